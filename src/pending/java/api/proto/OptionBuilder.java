/*
 * Builder typed as OptionOrBuilder; the constructor wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class OptionBuilder extends GeneratedMessageLite.Builder
		implements OptionOrBuilder
{
	public OptionBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

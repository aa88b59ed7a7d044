/*
 * Builder typed as ConfigOrBuilder; the constructor wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigBuilder extends GeneratedMessageLite.Builder
		implements ConfigOrBuilder
{
	public ConfigBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

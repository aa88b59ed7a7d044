/*
 * Builder typed as MethodOrBuilder; the constructor wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class MethodBuilder extends GeneratedMessageLite.Builder
		implements MethodOrBuilder
{
	public MethodBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

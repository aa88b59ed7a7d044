/*
 * Builder over GeneratedMessageLite.Builder typed as ProtoFieldOrBuilder; the constructor wraps
 * the given instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoFieldBuilder extends GeneratedMessageLite.Builder
		implements ProtoFieldOrBuilder
{
	public ProtoFieldBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

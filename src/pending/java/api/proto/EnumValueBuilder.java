/*
 * Builder over GeneratedMessageLite.Builder typed as EnumValueOrBuilder; the constructor wraps the
 * given instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class EnumValueBuilder extends GeneratedMessageLite.Builder
		implements EnumValueOrBuilder
{
	public EnumValueBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

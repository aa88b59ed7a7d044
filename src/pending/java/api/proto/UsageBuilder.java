/*
 * Builder typed as UsageOrBuilder; the constructor wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class UsageBuilder extends GeneratedMessageLite.Builder
		implements UsageOrBuilder
{
	public UsageBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

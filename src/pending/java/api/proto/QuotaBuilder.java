/*
 * Builder typed as QuotaOrBuilder; the constructor wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class QuotaBuilder extends GeneratedMessageLite.Builder
		implements QuotaOrBuilder
{
	public QuotaBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

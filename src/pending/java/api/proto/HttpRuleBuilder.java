/*
 * Builder over GeneratedMessageLite.Builder typed as HttpRuleOrBuilder; the constructor wraps the
 * given instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class HttpRuleBuilder extends GeneratedMessageLite.Builder
		implements HttpRuleOrBuilder
{
	public HttpRuleBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

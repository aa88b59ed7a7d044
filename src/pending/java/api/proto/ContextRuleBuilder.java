/*
 * Builder over GeneratedMessageLite.Builder typed as ContextRuleOrBuilder; the constructor wraps
 * the given instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ContextRuleBuilder extends GeneratedMessageLite.Builder
		implements ContextRuleOrBuilder
{
	public ContextRuleBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

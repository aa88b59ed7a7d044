/*
 * Builder over GeneratedMessageLite.Builder typed as BackendRuleOrBuilder; the constructor wraps
 * the given instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class BackendRuleBuilder extends GeneratedMessageLite.Builder
		implements BackendRuleOrBuilder
{
	public BackendRuleBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

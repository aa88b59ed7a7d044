/*
 * Builder over GeneratedMessageLite.Builder typed as AuthRuleOrBuilder; the constructor wraps the
 * given instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class AuthRuleSetBuilder extends GeneratedMessageLite.Builder
		implements AuthRuleOrBuilder
{
	public AuthRuleSetBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

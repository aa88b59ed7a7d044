/*
 * Builder over GeneratedMessageLite.Builder typed as SystemParameterRuleOrBuilder; the constructor
 * wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class SystemParameterRuleBuilder extends
		GeneratedMessageLite.Builder
		implements SystemParameterRuleOrBuilder
{
	public SystemParameterRuleBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

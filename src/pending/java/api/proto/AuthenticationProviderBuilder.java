/*
 * Builder over GeneratedMessageLite.Builder typed as AuthenticationOrBuilder; the constructor
 * wraps the given instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class AuthenticationProviderBuilder extends
		GeneratedMessageLite.Builder
		implements AuthenticationOrBuilder
{
	public AuthenticationProviderBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

/*
 * Builder over GeneratedMessageLite.Builder typed as ServiceConfigOrBuilder; the constructor wraps
 * the given instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ServiceConfigBuilder extends GeneratedMessageLite.Builder
		implements ServiceConfigOrBuilder
{
	public ServiceConfigBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

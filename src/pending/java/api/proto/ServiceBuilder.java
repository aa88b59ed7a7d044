/*
 * Builder typed as ServiceOrBuilder; the constructor wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ServiceBuilder extends GeneratedMessageLite.Builder
		implements ServiceOrBuilder
{
	public ServiceBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

/*
 * Builder over GeneratedMessageLite.Builder typed as MonitoringOrBuilder; the constructor wraps
 * the given instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class MonitoringBuilder extends GeneratedMessageLite.Builder
		implements MonitoringOrBuilder
{
	public MonitoringBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

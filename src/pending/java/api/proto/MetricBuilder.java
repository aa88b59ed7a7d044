/*
 * Builder typed as MetricOrBuilder; the constructor wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class MetricBuilder extends GeneratedMessageLite.Builder
		implements MetricOrBuilder
{
	public MetricBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

/*
 * Builder typed as LoggingOrBuilder; the constructor wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LoggingBuilder extends GeneratedMessageLite.Builder
		implements LoggingOrBuilder
{
	public LoggingBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

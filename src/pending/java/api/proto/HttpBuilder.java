/*
 * Builder typed as HttpOrBuilder; the constructor wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class HttpBuilder extends GeneratedMessageLite.Builder
		implements HttpOrBuilder
{
	public HttpBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

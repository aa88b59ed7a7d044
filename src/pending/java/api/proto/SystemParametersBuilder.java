/*
 * Thin builder over GeneratedMessageLite.Builder; the constructor hands the given message instance
 * to the superclass unchanged.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SystemParametersBuilder extends
		GeneratedMessageLite.Builder implements MessageLiteOrBuilder
{
	public SystemParametersBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

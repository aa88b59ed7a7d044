/*
 * Thin builder over GeneratedMessageLite.Builder; the constructor hands the given message instance
 * to the superclass.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigSourceBuilder extends GeneratedMessageLite.Builder
		implements MessageLiteOrBuilder
{
	public ConfigSourceBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

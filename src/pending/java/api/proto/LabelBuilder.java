/*
 * Thin builder over GeneratedMessageLite.Builder; the constructor hands the given message instance
 * to the superclass.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LabelBuilder extends GeneratedMessageLite.Builder
		implements MessageLiteOrBuilder
{
	public LabelBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

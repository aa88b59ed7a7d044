/*
 * Thin builder over GeneratedMessageLite.Builder; the constructor hands the given message instance
 * to the superclass unchanged.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ValueDescriptorBuilder extends
		GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	public ValueDescriptorBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}

/*
 * Protobuf-lite builder wrapping the given message through the superclass constructor; it declares
 * nothing else.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResultBuilderJ extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ResultBuilderJ(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}

/*
 * Protobuf-lite builder wrapping the given message through the superclass constructor; it declares
 * nothing else.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResultBuilderB extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ResultBuilderB(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}

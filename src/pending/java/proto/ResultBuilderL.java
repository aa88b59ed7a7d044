/*
 * Protobuf-lite builder wrapping the given message; unlike its siblings it implements
 * ResultOrBuilder.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ResultBuilderL extends GeneratedMessageLite.Builder implements ResultOrBuilder {
    public ResultBuilderL(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}

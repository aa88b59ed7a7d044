/*
 * Protobuf-lite builder that only hands the given message instance to
 * GeneratedMessageLite.Builder.
 */
package timezone;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ZoneIdBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ZoneIdBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}

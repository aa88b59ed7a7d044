/*
 * Protobuf-lite builder with no members of its own; all building behavior comes from the base
 * builder.
 */
package timezone;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ZoneDisplayBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ZoneDisplayBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}

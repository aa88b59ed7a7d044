/*
 * A concrete GeneratedMessageLite.Builder subclass, not an interface, built from the given message
 * instance with no other members.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ShelfOrBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ShelfOrBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}

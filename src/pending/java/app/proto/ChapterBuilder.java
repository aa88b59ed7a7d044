/*
 * A GeneratedMessageLite.Builder subclass seeded with the given message instance; it adds no
 * fields or methods.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ChapterBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ChapterBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}

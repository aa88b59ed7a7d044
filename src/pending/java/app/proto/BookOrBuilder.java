/*
 * Marker extending MessageLiteOrBuilder; adds no accessors of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BookOrBuilder extends MessageLiteOrBuilder {
}

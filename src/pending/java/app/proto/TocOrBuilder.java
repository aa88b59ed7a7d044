/*
 * Marker extending MessageLiteOrBuilder; it adds no accessors.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TocOrBuilder extends MessageLiteOrBuilder {
}

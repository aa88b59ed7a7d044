/*
 * Marker extending MessageLiteOrBuilder that declares no accessors of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChapterOrBuilder extends MessageLiteOrBuilder {}

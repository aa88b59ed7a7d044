/*
 * Marker interface over MessageLiteOrBuilder adding no methods; ResultBuilderL implements it.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ResultOrBuilder extends MessageLiteOrBuilder {
}

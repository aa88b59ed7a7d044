/*
 * Marker interface adding nothing beyond the MessageLiteOrBuilder it extends.
 */
package api.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MetricOrBuilder extends MessageLiteOrBuilder
{
}

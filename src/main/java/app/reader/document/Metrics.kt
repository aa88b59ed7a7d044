/*
 * A marker interface with no members; NoOpMetrics is its empty implementation.
 */
package app.reader.document

/** Metrics port of the reader's storage; [NoOpMetrics] records nothing. */
interface Metrics

object NoOpMetrics : Metrics

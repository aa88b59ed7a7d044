/*
 * Pairs a completion flag with an optional fingerprint string and validates neither.
 */
package app.reader.document

data class LegacyInitialCopyMarker(
    val completed: Boolean,
    val sourceVersionFingerprint: String?,
)

/*
 * Holds legacy preference values with a fingerprint of their source, which must not be blank.
 */
package app.reader2

import app.reader.LegacyPreferenceKey

data class LegacyReaderPreferencesSnapshot(
    val sourceFingerprint: String,
    val values: Map<LegacyPreferenceKey, ConfigValue>,
) {
    init {
        require(sourceFingerprint.isNotBlank()) { "Legacy preference fingerprint must not be blank" }
    }
}

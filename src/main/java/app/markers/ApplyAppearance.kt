/*
 * Data holder pairing reader appearance settings with an optional volume-key flag that defaults to
 * null.
 */
package app.markers

import app.reader2.ReaderAppearanceSettings

data class ApplyAppearance(
    val value: ReaderAppearanceSettings,
    val volumeKeysTurnPages: Boolean? = null,
)

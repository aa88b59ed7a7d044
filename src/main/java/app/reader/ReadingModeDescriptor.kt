/*
 * Pairs a reading mode with its label and description string resources, icon, speed and line-count
 * support flags, and optional chip.
 */
package app.reader

import androidx.annotation.StringRes
import reader.domain.model.ReadingMode

data class ReadingModeDescriptor(
    val mode: ReadingMode,
    @StringRes val label: Int,
    @StringRes val description: Int,
    val icon: ReadingModeIcon,
    val supportsSpeed: Boolean,
    val supportsLineCount: Boolean,
    val chip: ReadingModeChip? = null,
)

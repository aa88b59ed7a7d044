/*
 * Turns a snapshot of legacy reader settings into new ReaderPreferences. Each of five settings is
 * read on its own from the snapshot's map by checking the type of the stored value. The results
 * are gathered into one ReaderPreferencesMigration together with the keys that had to fall back.
 */
package app.utils

import app.reader2.BooleanValue
import app.reader2.IntValue
import app.reader.LegacyPreferenceKey
import app.reader2.LegacyReaderPreferencesSnapshot
import app.reader2.LineSpacing
import app.reader2.LongValue
import app.reader2.PageColor
import app.reader2.ReaderPreferences
import app.reader2.ReaderPreferencesMigration

/** Parsers of stored legacy values (moved here from CommonUtils.kt, where callers name them CommonParsers). */
object CommonParsers {
    /**
     * Every missing key falls back to a default without being reported. A value of the wrong type or
     * out of range also falls back, and its key is recorded as "invalid_legacy_<key>" in first-seen
     * order.
     */
    fun parseTextSettings(snapshot: LegacyReaderPreferencesSnapshot): ReaderPreferencesMigration {
        // A LinkedHashSet keeps keys in the order found and records each key only once, even when
        // it is reported twice.
        val invalidLegacyKeys = LinkedHashSet<String>()
        val values = snapshot.values

        // The font size index must be an int in 0..7. For example, 9 or a stored string both give
        // 2 and record invalid_legacy_font_size_index.
        val fontSizeIndex = when (val value = values[LegacyPreferenceKey.FONT_SIZE_INDEX]) {
            null -> 2
            is IntValue -> value.value.takeIf { it in 0..7 }
                ?: run {
                    addInvalidLegacyKey(invalidLegacyKeys, "font_size_index")
                    2
                }

            else -> {
                addInvalidLegacyKey(invalidLegacyKeys, "font_size_index")
                2
            }
        }
        // Line spacing is stored as a long, not an int, so an IntValue here counts as the wrong
        // type and falls back to NORMAL.
        val lineSpacingMode = when (val value = values[LegacyPreferenceKey.LINE_SPACING_MODE_ID]) {
            null -> LineSpacing.NORMAL
            is LongValue -> when (value.value) {
                0L -> LineSpacing.COMPACT
                1L -> LineSpacing.NORMAL
                2L -> LineSpacing.WIDE
                else -> {
                    addInvalidLegacyKey(invalidLegacyKeys, "line_spacing_mode_id")
                    LineSpacing.NORMAL
                }
            }

            else -> {
                addInvalidLegacyKey(invalidLegacyKeys, "line_spacing_mode_id")
                LineSpacing.NORMAL
            }
        }
        // Theme ints 0 to 4 map to page colours; any other int, such as 5, gives DEFAULT and is
        // recorded.
        val pageColor = when (val value = values[LegacyPreferenceKey.THEME]) {
            null -> PageColor.DEFAULT
            is IntValue -> when (value.value) {
                0 -> PageColor.DEFAULT
                1 -> PageColor.WHITE
                2 -> PageColor.BLACK
                3 -> PageColor.GRAY
                4 -> PageColor.SAND
                else -> {
                    addInvalidLegacyKey(invalidLegacyKeys, "theme")
                    PageColor.DEFAULT
                }
            }

            else -> {
                addInvalidLegacyKey(invalidLegacyKeys, "theme")
                PageColor.DEFAULT
            }
        }
        // Speed is clamped rather than rejected: 2000 becomes 1500 and 50 becomes 100, and only
        // then is the key recorded; 240 is kept as it is.
        val speed = when (val value = values[LegacyPreferenceKey.SPEED]) {
            null -> 240
            is IntValue -> value.value.coerceIn(100, 1500).also { clamped ->
                if (clamped != value.value) addInvalidLegacyKey(invalidLegacyKeys, "speed")
            }

            else -> {
                addInvalidLegacyKey(invalidLegacyKeys, "speed")
                240
            }
        }
        val doNotShowDialog = when (val value = values[LegacyPreferenceKey.DO_NOT_SHOW_DIALOG]) {
            null -> false
            is BooleanValue -> value.value
            else -> {
                // A value that is not a boolean records invalid_legacy_do_not_show and leaves the
                // dialog unconsumed.
                addInvalidLegacyKey(invalidLegacyKeys, "do_not_show")
                false
            }
        }

        return ReaderPreferencesMigration(
            ReaderPreferences(
                fontSizeIndex = fontSizeIndex,
                lineSpacing = lineSpacingMode,
                theme = pageColor,
                wordsPerMinute = speed,
                bookFormatDialogConsumed = doNotShowDialog,
            ),
            invalidLegacyKeys,
        )
    }

    /**
     * Prefixes the key with invalid_legacy_; adding a key that is already present leaves the set
     * unchanged.
     */
    fun addInvalidLegacyKey(keys: LinkedHashSet<String>, key: String) {
        keys.add("invalid_legacy_$key")
    }
}

/*
 * Keeps the reading text settings in private SharedPreferences and publishes them as LiveData. On
 * construction it copies the legacy values once, guarded by a migration flag. It then loads a font
 * size index clamped to the size table and looks up the line spacing mode by id, falling back to
 * SMALL. changeFontSize and setLineSpacingMode update the field, persist it with apply and
 * republish, and they skip all three when nothing changes.
 */
package reading

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal class ReadingTextSettings(context: Context) : TextSettingsSource {
    private val preferences = context.getSharedPreferences(
        PREFERENCES_NAME,
        Context.MODE_PRIVATE,
    )
    private val mutableState = MutableLiveData<ReadingTextConfiguration>()

    override val state: LiveData<ReadingTextConfiguration> = mutableState

    /**
     * Index into fontSizes, always kept within 0..7.
     */
    private var fontSizeIndex: Int
    private var lineSpacingMode: LineSpacingMode

    init {
        val legacyPreferences = context.getSharedPreferences(
            LEGACY_PREFERENCES_NAME,
            Context.MODE_PRIVATE,
        )
        // The flag is written in the same edit as the copied values, so the migration runs once.
        // Missing legacy keys fall back to index 3 and id 0.
        if (!preferences.getBoolean(LEGACY_MIGRATION_KEY, false)) {
            preferences.edit()
                .putInt(
                    FONT_SIZE_INDEX_KEY,
                    legacyPreferences.getInt(
                        LEGACY_FONT_SIZE_INDEX_KEY,
                        DEFAULT_FONT_SIZE_INDEX,
                    ),
                )
                .putLong(
                    LINE_SPACING_MODE_ID_KEY,
                    legacyPreferences.getLong(LEGACY_LINE_SPACING_MODE_ID_KEY, 0L),
                )
                .putBoolean(LEGACY_MIGRATION_KEY, true)
                .apply()
        }
        fontSizeIndex = preferences
            .getInt(
                FONT_SIZE_INDEX_KEY,
                DEFAULT_FONT_SIZE_INDEX,
            )
            .coerceIn(0, fontSizes.lastIndex)
        val savedLineSpacingId = preferences.getLong(LINE_SPACING_MODE_ID_KEY, 0L)
        // A saved id that matches no entry, including the default 0 when no mode has that id,
        // falls back to SMALL.
        lineSpacingMode = LineSpacingMode.entries.firstOrNull { mode ->
            mode.id == savedLineSpacingId
        } ?: LineSpacingMode.SMALL
        publishState()
    }

    override fun changeFontSize(direction: Int): Boolean {
        // Direction is a step count. From index 7, a step of +1 clamps back to 7, matches the
        // current index and returns false without saving.
        val updated = (fontSizeIndex + direction).coerceIn(0, fontSizes.size - 1)
        if (updated == fontSizeIndex) {
            return false
        }
        fontSizeIndex = updated
        preferences.edit().putInt(FONT_SIZE_INDEX_KEY, fontSizeIndex).apply()
        publishState()
        return true
    }

    override fun setLineSpacingMode(mode: LineSpacingMode) {
        if (lineSpacingMode == mode) {
            return
        }
        lineSpacingMode = mode
        preferences.edit().putLong(LINE_SPACING_MODE_ID_KEY, mode.id).apply()
        publishState()
    }

    /**
     * This sets mutableState.value directly, so callers must be on the main thread.
     */
    private fun publishState() {
        mutableState.value = ReadingTextConfiguration(
            fontSize = fontSizes[fontSizeIndex],
            lineSpacingMode = lineSpacingMode,
        )
    }

    private companion object {
        const val PREFERENCES_NAME = "reading_assessment_text_settings"
        const val LEGACY_PREFERENCES_NAME = "reader_settings"
        const val FONT_SIZE_INDEX_KEY = "font_size_index"
        const val LINE_SPACING_MODE_ID_KEY = "line_spacing_mode_id"
        const val LEGACY_MIGRATION_KEY = "legacy_reader_values_migrated"
        const val LEGACY_FONT_SIZE_INDEX_KEY = "font_size_index"
        const val LEGACY_LINE_SPACING_MODE_ID_KEY = "line_spacing_mode_id"
        /**
         * Index 3 selects 18f in fontSizes.
         */
        const val DEFAULT_FONT_SIZE_INDEX = 3
        val fontSizes = floatArrayOf(
            12f,
            14f,
            16f,
            18f,
            20f,
            22f,
            24f,
            26f,
        )
    }
}

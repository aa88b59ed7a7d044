/*
 * Builds the settings object for one exercise from the app's default shared preferences, and falls
 * back to values from the defaults objects when a key is absent. The single entry point,
 * getSettings, switches on the exercise and looks up each preference key from string resources. It
 * then reads and parses the stored values and passes them to that exercise's config constructor,
 * and each config is returned as an EntityId. Most numbers and enum choices are kept as strings
 * and parsed, while two durations are kept as longs. Nothing is cached: every call rereads the
 * resources and the preferences, so a changed setting is seen on the next call.
 */
package app.exercise.settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.annotation.StringRes
import app.data.convert.TrainingConverters
import app.data.mode.ComplexFieldConfig
import app.data.mode.ComplexityConfig
import app.data.mode.DurationConfig
import app.data.mode.FieldConfig
import app.data.mode.FieldTypeConfig
import app.data.mode.FlashOfWordsFieldType
import app.data.mode.FocusingFieldType
import app.data.mode.GreenDotConfig
import app.data.mode.GridConfig
import app.data.mode.LineOfSightFieldType
import app.data.mode.MathematicsComplexity
import app.data.mode.ModeConfig
import app.data.mode.TimeConfig
import app.data.mode.RunningWordsMode
import app.data.mode.MideLiaConfig
import app.data.mode.SpanConfig
import app.defaults.BackoffDefaults
import app.defaults.CountDefaults
import app.defaults.DelayDefaults
import app.defaults.DifficultyDefaults
import app.defaults.IntervalDefaults
import app.defaults.LevelDefaults
import app.defaults.LongTimeoutDefaults
import app.defaults.ModeDefaults
import app.defaults.RetryDefaults
import app.defaults.SequenceDefaults
import app.defaults.TimeoutDefaults
import exercise.Exercise
import app.template.EntityId
import com.ralvilin.alexander.ralvilin.R

/**
 * Holds the context only to resolve preference keys from its resources and to open the default
 * preferences below.
 */
class ExerciseSettingsProvider(val context: Context) {
    /**
     * Opened once at construction, and every branch of getSettings reads from this one store, so
     * two exercises given the same key text would share a single stored value.
     */
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Returns the config for the given exercise. It throws IllegalArgumentException for an
     * exercise without a branch, or for a stored enum value outside its table. A stored number
     * that is not a valid integer or long makes toInt or toLong throw NumberFormatException. A key
     * that holds a value of another type makes SharedPreferences throw ClassCastException.
     */
    fun getSettings(exercise: Exercise): EntityId {
        // Resolves a key's text from string resources, and is kept local so every branch uses the
        // same lookup.
        fun getString(@StringRes id: Int): String = context.resources.getString(id)
        return when (exercise) {
            Exercise.SCHULTE_TABLE -> {
                val rowCountKey: String = getString(R.string.schulte_table_settings_row_count_preference_key)
                val rowCountDefaultValue: Int = CountDefaults.defaultCount
                // If the key is missing, the default is turned into a string and parsed back, so a
                // default of 5 yields 5, while a stored "7" yields 7. The elvis throw runs only if
                // getString returns null despite the non-null default.
                val rowCount: Int = preferences.getString(rowCountKey, rowCountDefaultValue.toString())?.toInt()
                    ?: throw IllegalStateException("Default value must not be null")

                val columnCountKey: String = getString(R.string.schulte_table_settings_column_count_preference_key)
                val columnCountDefaultValue: Int = CountDefaults.defaultCountStep
                val columnCount: Int = preferences.getString(columnCountKey, columnCountDefaultValue.toString())?.toInt()
                    ?: throw IllegalStateException("Default value must not be null")

                val isFullscreenEnabledKey: String = getString(R.string.schulte_table_settings_fullscreen_mode_preference_key)
                // Boolean switches are stored as booleans rather than strings, and read as false
                // when never set.
                val isFullscreen: Boolean = preferences.getBoolean(isFullscreenEnabledKey, false)

                val isShuffleEnabledKey: String = getString(R.string.schulte_table_settings_shuffle_mode_preference_key)
                val isShuffleEnabled: Boolean = preferences.getBoolean(isShuffleEnabledKey, false)

                val isColoredEnabledKey: String = getString(R.string.schulte_table_settings_colored_mode_preference_key)
                val isColoredEnabled: Boolean = preferences.getBoolean(isColoredEnabledKey, false)

                // The argument order differs from the read order: shuffle and colored are passed
                // before fullscreen.
                MideLiaConfig(0, rowCount, columnCount, isShuffleEnabled, isColoredEnabled, isFullscreen)
            }
            Exercise.LINE_OF_SIGHT -> {
                val rowCountKey: String = getString(R.string.line_of_sight_settings_row_count_preference_key)
                val rowCountDefaultValue: Int = LevelDefaults.defaultLevel
                val rowCount: Int = preferences.getString(rowCountKey, rowCountDefaultValue.toString())?.toInt()
                    ?: throw IllegalStateException("Default value must not be null")

                val columnCountKey: String = getString(R.string.line_of_sight_settings_column_count_preference_key)
                val columnCountDefaultValue: Int = LevelDefaults.defaultStep
                val columnCount: Int = preferences.getString(columnCountKey, columnCountDefaultValue.toString())?.toInt()
                    ?: throw IllegalStateException("Default value must not be null")

                val fieldTypeKey: String = getString(R.string.line_of_sight_settings_field_type_preference_key)
                // The default level value goes through TrainingConverters so it is stored in the
                // same numeric form as the values that are matched below.
                val defaultLevelType: Int = TrainingConverters.fromLineOfSightFieldType(LevelDefaults.defaultLevelValue)
                val defaultValue: String = defaultLevelType.toString()
                val fieldTypeValue: String = preferences.getString(fieldTypeKey, defaultValue)
                    ?: throw IllegalStateException("Default value must not be null")
                // Only 0 and 1 are accepted, so a stored "1" gives EXTENDED, while "2", or a
                // converted default outside this range, throws.
                val fieldType: LineOfSightFieldType = when (fieldTypeValue.toInt()) {
                    0 -> LineOfSightFieldType.DEFAULT
                    1 -> LineOfSightFieldType.EXTENDED
                    else -> throw IllegalArgumentException("Unsupported Field Type with value $fieldTypeValue")
                }

                ComplexFieldConfig(0, rowCount, columnCount, fieldType)
            }
            Exercise.RUNNING_WORDS -> {
                val modeKey: String = getString(R.string.running_words_settings_mode_preference_key)
                val modeDefaultValue = SequenceDefaults.defaultSequence
                // Unlike the other enum settings, this default string comes from the value
                // property rather than an ordinal, so it must equal 0 or 1 to pass the table
                // below.
                val defaultValue: String = modeDefaultValue.value.toString()
                val modeValue: String = preferences.getString(modeKey, defaultValue)
                    ?: throw IllegalStateException("Default value must not be null")
                // A stored "0" maps to SEQUENCE and "1" maps to RANDOM, and anything else throws.
                val mode: RunningWordsMode = when (modeValue.toInt()) {
                    0 -> RunningWordsMode.SEQUENCE
                    1 -> RunningWordsMode.RANDOM
                    else -> throw IllegalArgumentException("Unsupported Mode with value $modeValue")
                }

                ModeConfig(0, mode)
            }
            Exercise.REMEMBER_NUMBERS -> {
                val durationKey: String = getString(R.string.remember_numbers_settings_duration_preference_key)
                val delayDefaultValue: Long = DelayDefaults.defaultDelay
                // This duration is read with getLong, so it must be stored as a long, and a string
                // under this key makes SharedPreferences throw ClassCastException.
                val duration: Long = preferences.getLong(durationKey, delayDefaultValue)

                TimeConfig(0, duration)
            }
            Exercise.REMEMBER_WORDS -> {
                val durationKey: String = getString(R.string.remember_words_settings_duration_preference_key)
                val delayDefaultValue: Long = BackoffDefaults.defaultDelay
                // Read as a long like the remember-numbers duration, unlike the string-stored
                // durations in the later branches.
                val duration: Long = preferences.getLong(durationKey, delayDefaultValue)

                DurationConfig(0, duration)
            }
            Exercise.FLASH_OF_WORDS -> {
                val durationKey: String = getString(R.string.flash_of_words_settings_duration_preference_key)
                val intervalDefaultValue: Long = IntervalDefaults.defaultInterval
                // Stored as a string and parsed with toLong, so "1500" becomes 1500L, and
                // non-digits or a value beyond the long range throw NumberFormatException.
                val duration: Long = preferences.getString(durationKey, intervalDefaultValue.toString())?.toLong()
                    ?: throw IllegalStateException("Default value must not be null")

                val fieldTypeKey: String = getString(R.string.flash_of_words_settings_field_type_preference_key)
                val defaultMode: FlashOfWordsFieldType = IntervalDefaults.defaultMode
                // The default is written as the enum's ordinal in text form, so it parses back
                // only if that ordinal is 0, 1 or 2 in the table below.
                val flashOfWordsDefaultValue: String = defaultMode.ordinal.toString()
                val fieldTypeValue: String = preferences.getString(fieldTypeKey, flashOfWordsDefaultValue)
                    ?: throw IllegalStateException("Default value must not be null")
                // Maps 0 to SINGLE, 1 to DOUBLE and 2 to TRIPLE, so a stored "2" gives TRIPLE and
                // a stored "3" throws.
                val fieldType: FlashOfWordsFieldType = when (fieldTypeValue.toInt()) {
                    0 -> FlashOfWordsFieldType.SINGLE
                    1 -> FlashOfWordsFieldType.DOUBLE
                    2 -> FlashOfWordsFieldType.TRIPLE
                    else -> throw IllegalArgumentException("Unsupported Field Type with value $fieldTypeValue")
                }

                FieldConfig(0, duration, fieldType)
            }
            Exercise.BLOCK_OF_WORDS -> {
                val durationKey: String = getString(R.string.block_of_words_settings_duration_preference_key)
                val timeoutDefaultValue: Long = TimeoutDefaults.defaultDelay
                val duration: Long = preferences.getString(durationKey, timeoutDefaultValue.toString())?.toLong()
                    ?: throw IllegalStateException("Default value must not be null")

                SpanConfig(0, duration)
            }
            Exercise.COLUMNS_OF_WORDS -> {
                val rowCountKey: String = getString(R.string.columns_of_words_settings_row_count_preference_key)
                // This grid reads three string-stored numbers: rows and columns as Int, and the
                // duration as Long.
                val rowCountDefaultValue: Int = RetryDefaults.defaultSize
                val rowCount: Int = preferences.getString(rowCountKey, rowCountDefaultValue.toString())?.toInt()
                    ?: throw IllegalStateException("Default value must not be null")

                val columnCountKey: String = getString(R.string.columns_of_words_settings_column_count_preference_key)
                val columnCountDefaultValue: Int = RetryDefaults.defaultStep
                val columnCount: Int = preferences.getString(columnCountKey, columnCountDefaultValue.toString())?.toInt()
                    ?: throw IllegalStateException("Default value must not be null")

                val durationKey: String = getString(R.string.columns_of_words_settings_duration_preference_key)
                val durationDefaultValue: Long = RetryDefaults.defaultTimeout
                val duration: Long = preferences.getString(durationKey, durationDefaultValue.toString())?.toLong()
                    ?: throw IllegalStateException("Default value must not be null")

                // The fourth argument is a fixed 1 and is not read from preferences.
                GridConfig(0, rowCount, columnCount, 1, duration)
            }
            Exercise.FOCUSING_OF_ATTENTION -> {
                val fieldTypeKey: String = getString(R.string.focusing_of_attention_settings_field_type_preference_key)
                val defaultMode = ModeDefaults.defaultMode
                // The default is written as an ordinal, so it parses back only if that ordinal is
                // 0 or 1.
                val defaultValue: String = defaultMode.ordinal.toString()
                val fieldTypeValue: String = preferences.getString(fieldTypeKey, defaultValue)
                    ?: throw IllegalStateException("Default value must not be null")
                val fieldType: FocusingFieldType = when (fieldTypeValue.toInt()) {
                    0 -> FocusingFieldType.CUP
                    1 -> FocusingFieldType.PYRAMID
                    else -> throw IllegalArgumentException("Unsupported Field Type with value $fieldTypeValue")
                }

                FieldTypeConfig(0, fieldType)
            }
            Exercise.GREEN_DOT -> {
                val durationKey: String = getString(R.string.green_dot_settings_duration_preference_key)
                val durationDefaultValue: Long = LongTimeoutDefaults.defaultTimeout
                val duration: Long = preferences.getString(durationKey, durationDefaultValue.toString())?.toLong()
                    ?: throw IllegalStateException("Default value must not be null")

                GreenDotConfig(0, duration)
            }
            Exercise.MATHEMATICS -> {
                val complexityKey: String = getString(R.string.mathematics_settings_complexity_preference_key)
                val defaultComplexity = DifficultyDefaults.defaultDifficulty
                val defaultValue: String = defaultComplexity.ordinal.toString()
                val complexityValue: String = preferences.getString(complexityKey, defaultValue)
                    ?: throw IllegalStateException("Default value must not be null")
                // Only 0 to 3 are accepted, so a stored "3" gives MIXED and "4" throws, and a
                // default ordinal outside that range fails the same way.
                val complexity: MathematicsComplexity = when (complexityValue.toInt()) {
                    0 -> MathematicsComplexity.EASY
                    1 -> MathematicsComplexity.MEDIUM
                    2 -> MathematicsComplexity.HARD
                    3 -> MathematicsComplexity.MIXED
                    else -> throw IllegalArgumentException("Unsupported Field Type with value $complexityValue")
                }

                ComplexityConfig(0, complexity)
            }
            else -> {
                // Any exercise not matched above lands here, so an exercise that needs settings
                // requires its own branch before this one.
                throw IllegalArgumentException("Settings is not implemented for training type $exercise")
            }
        }
    }
}

/*
 * Reads settings resources for two training modes at construction: a settings object is built for
 * each mode from the default shared preferences and the app resources, and is then dropped. Each
 * object looks up its preference key strings and evaluates the matching default values from
 * resources inside also blocks. The default values are discarded, because also returns the key,
 * and only the keys are passed on.
 */
package settings3

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.preference.PreferenceManager
import app.course3.StatsSink
import com.ralvilin.alexander.ralvilin.R
import v00.y_2
import v00.z_2

class TrainingSettingsLoader(context: Context) : StatsSink {

    init {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val resources = context.resources
        MideLiaSettings(sharedPreferences, resources)
        RunningWordsSettings(sharedPreferences, resources)
    }

    /**
     * ModeSettings has no members; it only gives both mode settings a common type.
     */
    abstract class ModeSettings {}

    class MideLiaSettings(preferences: SharedPreferences, resources: Resources) : ModeSettings() {

        // Default values are read from resources but not kept
        val preferenceKeys = z_2.i(
            resources.getString(
                R.string.schulte_table_settings_fullscreen_mode_preference_key
            ).also {
                resources.getBoolean(
                    R.bool.schulte_table_settings_fullscreen_mode_preference_default_value
                )
            },
            resources.getString(
                R.string.schulte_table_settings_row_count_preference_key
            ).also {
                // The row and column defaults are stored as strings and converted with toInt,
                // which throws NumberFormatException if the resource isn't a whole number.
                resources.getString(
                    R.string.schulte_table_settings_row_count_preference_default_value
                ).toInt()
            },
            resources.getString(
                R.string.schulte_table_settings_column_count_preference_key
            ).also {
                resources.getString(
                    R.string.schulte_table_settings_column_count_preference_default_value
                ).toInt()
            },
            resources.getString(
                R.string.schulte_table_settings_shuffle_mode_preference_key
            ).also {
                resources.getBoolean(
                    R.bool.schulte_table_settings_shuffle_mode_preference_default_value
                )
            },
            resources.getString(
                R.string.schulte_table_settings_colored_mode_preference_key
            ).also {
                resources.getBoolean(
                    R.bool.schulte_table_settings_colored_mode_preference_default_value
                )
            }
        )
    }

    class RunningWordsSettings(sharedPreferences: SharedPreferences, resources: Resources) : ModeSettings() {
        /**
         * Only the mode key is read for running words; its default string is looked up and dropped
         * in the same way.
         */
        val modes = y_2.c(
            resources.getString(
                R.string.running_words_settings_mode_preference_key
            ).also {
                resources.getString(
                    R.string.running_words_settings_mode_preference_default_value
                )
            }
        )
    }

}

/*
 * Supplies the next round's level from SharedPreferences, reading it afresh on every call so that
 * a newly stored level applies at once.
 */
package to

import android.content.SharedPreferences
import circleprogress.LevelParams

/** The circle counts and speed the next round starts with. */
interface LevelParamsProvider {
    fun levelParams(): LevelParams
}

/** Reads the level the drill stored last; 2 targets, 2 others and speed 7 until one is stored. */
class PreferencesLevelParamsProvider(val preferences: SharedPreferences) : LevelParamsProvider {
    /**
     * Missing keys fall back to the defaults; the values go to LevelParams in the order deselected
     * count, selected count, speed.
     */
    override fun levelParams() = LevelParams(
        preferences.getInt("circles_count_deselected_ver_4", 2),
        preferences.getInt("circles_count_selected_ver_4", 2),
        preferences.getFloat("circles_speed_ver_4", 7f),
    )
}

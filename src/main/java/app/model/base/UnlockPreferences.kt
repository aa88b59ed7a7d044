/*
 * Stores the unlocked item count and unlock time for ContentService in a private SharedPreferences
 * file named by the caller. Both values are read once at construction, defaulting to zero, and
 * reset wipes the file and the in-memory copies together.
 */
package app.model.base

import android.content.Context
import android.content.SharedPreferences

class UnlockPreferences(context: Context, preferencesName: String) :
    ContentService {

    val preferences: SharedPreferences =
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    override var unlockedItemCount: Int = preferences.getInt(KEY_FOR_UNLOCKED_COUNT, 0)

    override var unlockTimeMillis: Long = preferences.getLong(KEY_FOR_UNLOCK_TIME, 0L)

    /** Back to nothing unlocked (the profile's Clear data → Materials). */
    fun reset() {
        // clear removes every key in this file, not only the two below, and apply writes
        // asynchronously.
        preferences.edit().clear().apply()
        unlockedItemCount = 0
        unlockTimeMillis = 0L
    }

    companion object {
        private const val KEY_FOR_UNLOCKED_COUNT = "unlocked_item_count"
        private const val KEY_FOR_UNLOCK_TIME = "unlock_time_in_millis"
    }
}

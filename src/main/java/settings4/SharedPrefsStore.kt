/*
 * Wraps the app-private SharedPreferences file named "speed_reading", which is opened once when
 * the store is created.
 */
package settings4

import android.content.Context
import android.content.SharedPreferences

/**
 * Implementation of [PrefsStore] using actual [SharedPreferences].
 */
class SharedPrefsStore(context: Context) : PrefsStore {
    val prefs: SharedPreferences = context.getSharedPreferences("speed_reading", Context.MODE_PRIVATE)

    companion object
}

package app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class PreferencesStore(context: Context) : Preferences {

    /**
     * Uses the app-wide default preferences file, so keys are shared with the preference screens.
     */
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    companion object
}

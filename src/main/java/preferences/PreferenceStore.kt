package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's default shared preferences, where the settings screen keeps its values. */
object PreferenceStore {
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

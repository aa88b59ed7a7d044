/*
 * Returns the default SharedPreferences, the file that androidx.preference screens read and write
 * unless told otherwise.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** The app's default SharedPreferences, which the settings screens write. */
object PreferenceStore {
    fun get(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}

/*
 * Wraps a private SharedPreferences file, left null without a context.
 */
package app.prefs

import android.content.Context

class PreferencesStore(context: Context?) : PreferencesSource {

    val preferences = context?.getSharedPreferences("flash_of_words", Context.MODE_PRIVATE)

    companion object
}

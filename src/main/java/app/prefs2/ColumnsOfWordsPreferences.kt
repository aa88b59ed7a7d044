/*
 * Opens the private shared preferences file for this exercise; with a null context, prefs stays
 * null.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences

class ColumnsOfWordsPreferences(context: Context?) : PreferencesStore {

  companion object {

    private const val PREF_NAME = "columns_of_words"
  }

  val prefs: SharedPreferences? = context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
}

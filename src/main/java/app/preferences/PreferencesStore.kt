/*
 * Reads app preferences from the default shared preferences and answers the
 * MaterialsInformationService question of whether materials information is needed.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PreferencesStore(context: Context) : MaterialsInformationService {

    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Returns true when the key has never been stored.
     */
    override fun isNeedMaterialsInformation(): Boolean = prefs.getBoolean("is_need_materials_information", true)

    companion object
}

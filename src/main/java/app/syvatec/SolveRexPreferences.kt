/*
 * Reads and writes how many numbers are shown, kept in the "remember_numbers" preferences, with 4
 * before any save.
 */
package app.syvatec

import android.content.Context
import android.content.SharedPreferences

internal class SolveRexPreferences(context: Context?) : SolveRexStore {

    private var prefs: SharedPreferences? =
        context?.getSharedPreferences("remember_numbers", Context.MODE_PRIVATE)

    /**
     * After this, and when no context was given, get and set throw at their !!.
     */
    override fun clear() {
        prefs = null
    }

    override fun getShowingNumberCount(): Int {
        return prefs!!.getInt("showing_number_count", 4)
    }

    override fun setShowingNumberCount(count: Int) {
        prefs!!.edit().putInt("showing_number_count", count).apply()
    }
}

/*
 * Decides when a promo is shown by counting requests for one selected promo in its own preferences
 * file. Each shouldShowPromo call runs inside one edit transaction. A different promo id resets
 * the count and the shown flag, and calls below the limit increment the count. Only the call that
 * reaches the limit returns true, and it also sets the flag.
 */
package app.course3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

typealias PromoDataStore = DataStore<Preferences>

class PromoStore(context: Context) {
    private val dataStore: PromoDataStore = context.dataStore
    private val selectedPromoIdKey = intPreferencesKey("selected_promo_id")
    private val selectedPromoRequestCountKey = intPreferencesKey("selected_promo_request_count")
    private val selectedPromoShownKey = booleanPreferencesKey("selected_promo_shown")
    
    fun Preferences.getRequestCount() : Int = this[selectedPromoRequestCountKey] ?: 0

    suspend fun shouldShowPromo(promoId: Int, requestLimit: Int): Boolean {
        // A non-positive limit returns false without touching the store.
        if (requestLimit <= 0) return false

        var shown = false
        dataStore.edit {
            val selectedPromoId = it[selectedPromoIdKey]
            if (selectedPromoId == null || selectedPromoId != promoId) {
                it[selectedPromoIdKey] = promoId
                it[selectedPromoRequestCountKey] = 0
                it[selectedPromoShownKey] = false
            } else if (it[selectedPromoShownKey] == null) {
                it[selectedPromoShownKey] = it.getRequestCount() >= requestLimit
            }

            val requestCount = it.getRequestCount()

            // The count stops at the limit and never grows past it.
            if (it[selectedPromoShownKey] == false && requestCount < requestLimit)
                it[selectedPromoRequestCountKey] = requestCount + 1

            shown = it[selectedPromoShownKey] == false && it.getRequestCount() >= requestLimit
            if (shown) it[selectedPromoShownKey] = true
        }

        // With limit 3 and a fresh promo, the third call raises the count to 3 and returns true;
        // that call sets the shown flag, so later calls return false.
        return shown
    }

    companion object {
        private val Context.dataStore by preferencesDataStore("promo")
    }
}

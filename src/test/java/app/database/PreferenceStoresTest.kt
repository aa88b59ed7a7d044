/*
 * Checks that the SharedPreferences-backed stores from the Koin graph read and write the right
 * preference files. Each test writes through one side, either a store or the raw file by name, and
 * reads through the other. commit is used so the write has finished before the read.
 */
package app.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.base.UnlockPreferences
import app.settings3.ReadingPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import settings.SettingsManager

@RunWith(RobolectricTestRunner::class)
class PreferenceStoresTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Getters, so each test reads the Koin context and the application that are current for that
     * run.
     */
    private val koin get() = GlobalContext.get()
    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Opens a preference file directly by name, independent of any store.
     */
    private fun prefsOf(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun namedStoresWriteTheirOwnFiles() {
        // Values written through the two stores land in the files "speed_reading" and
        // "columns_of_words", as the raw reads below show.
        koin.get<settings4.SharedPrefsStore>().prefs.edit().putInt("speed", 300).commit()
        // This store's prefs are nullable, so the test asserts they are present with !!.
        koin.get<app.prefs2.ColumnsOfWordsPreferences>().prefs!!.edit().putLong("duration", 1500L).commit()
        assertEquals(300, prefsOf("speed_reading").getInt("speed", 0))
        assertEquals(1500L, prefsOf("columns_of_words").getLong("duration", 0L))
    }

    @Test
    fun readingPreferencesReadTheDefaultStore() {
        val store = koin.get<app.preferences.PreferencesStore>()
        // The SettingsManager from the graph is cast to ReadingPreferences, so the test fails if
        // the graph binds another type.
        val reading = koin.get<SettingsManager>() as ReadingPreferences
        // The value is written through the default store under the reading preferences' own key,
        // and the language getter then returns it.
        store.prefs.edit().putString(reading.languageKey, "de").commit()
        assertEquals("de", reading.language)
    }

    @Test
    fun unlockStoresReadTheirCounters() {
        // Both counters are written into the raw "brivarix" file before the named store is
        // resolved.
        prefsOf("brivarix").edit().putInt("unlocked_item_count", 3).putLong("unlock_time_in_millis", 42L).commit()
        val brivarix = koin.get<UnlockPreferences>(named("brivarix"))
        assertEquals(3, brivarix.unlockedItemCount)
        assertEquals(42L, brivarix.unlockTimeMillis)
        // The "rules_of_success" store keeps its own file, so nothing written above reaches it and
        // its count stays at the default 0.
        assertEquals(0, koin.get<UnlockPreferences>(named("rules_of_success")).unlockedItemCount)
    }
}

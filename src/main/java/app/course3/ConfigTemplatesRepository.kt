/*
 * Keeps one boolean flag in a Preferences DataStore file named "config_templates". isMigrated
 * reads the flag and setMigrated writes it. The store comes from a Context extension that is
 * backed by a delegate held in the companion object.
 */
package app.course3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

class ConfigTemplatesRepository(context: Context) {
    private val migrationKey = booleanPreferencesKey("config_templates_migration")
    private val dataStore: DataStore<Preferences> = context.dataStore

    suspend fun isMigrated(): Boolean {
        // first() takes the current snapshot and then stops collecting, so the call suspends only
        // until the stored preferences have been read once.
        val preferences = dataStore.data.first()
        // When the key has never been written, as on a fresh install, the flag reads as false.
        return preferences[migrationKey] ?: false
    }

    /** Records that the built-in templates are written; nothing clears the flag. */
    suspend fun setMigrated() {
        dataStore.edit { it[migrationKey] = true }
    }

    companion object {
        private val dataStoreDelegate = preferencesDataStore(
            name = "config_templates"
        )

        /**
         * The delegate lives in the companion object so every repository instance shares one
         * DataStore for this file name, because DataStore expects only one active instance per
         * file.
         */
        private val Context.dataStore by dataStoreDelegate
    }
}

/*
 * Provides a DataStore of Preferences as a read-only property delegate on Context, built on first
 * read and returned unchanged afterwards. Creation uses double-checked locking: the volatile field
 * is read without the lock, and only a miss enters the synchronized block, which checks again so
 * concurrent first reads build a single store. The store's file lives under the application's
 * files directory at datastore/<name>.preferences_pb.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferencesDelegate(
    private val name: String,
    private val factory: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * Volatile so a store published by one thread is seen by threads reading it outside the lock.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                // The application context is used so the store and its file lambda do not hold on
                // to the receiver Context.
                val applicationContext = thisRef.applicationContext
                cachedStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = factory,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = { File(applicationContext.filesDir, "datastore/$name.preferences_pb") },
                )
            }
            // Cannot be null here, since the field was set just above while the lock was held.
            cachedStore!!
        }
}

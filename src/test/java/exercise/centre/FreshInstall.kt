/*
 * Clears every key of the DataStore that ConfigTemplatesRepository keeps behind a private static
 * delegate field, reached by reflection.
 */
package exercise.centre

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.course3.ConfigTemplatesRepository
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadOnlyProperty

/**
 * The built-in templates' "written" flag lives in one DataStore per process, so it outlives a
 * test's app: tests that open a centre clear it again, leaving the next test a fresh install.
 */
// The delegate names its store itself; the property it is handed is not read.
private val storeName = "config_templates"

@Suppress("UNCHECKED_CAST")
fun clearBuiltInTemplatesFlag(context: Context) {
    val field = ConfigTemplatesRepository::class.java.getDeclaredField("dataStoreDelegate").apply { isAccessible = true }
    val delegate = field.get(null) as ReadOnlyProperty<Context, DataStore<Preferences>>
    // runBlocking returns only after the clearing edit has completed, so the next test starts from
    // an empty store.
    runBlocking { delegate.getValue(context.applicationContext, ::storeName).edit { it.clear() } }
}

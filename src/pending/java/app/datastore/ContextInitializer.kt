/*
 * Supplies a migration factory that ignores its context and always returns an empty list of
 * DataStore migrations.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

val ContextInitializer: (Context) -> List<DataMigration<Preferences>> = { emptyList() }

/*
 * Opens a Jetpack preferences DataStore named "single_training"; the constructor only touches the
 * context's delegated store, which the delegate creates on first access, and keeps no reference to
 * it.
 */
package settings3

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.course3.StatsListener

class SingleTrainingStore(context: Context) : StatsListener {

    init {
        context.dataStore
    }

    companion object {
        private val singleTrainingDataStore =
            preferencesDataStore(
                name = "single_training"
            )
        private val Context.dataStore by singleTrainingDataStore
    }
}

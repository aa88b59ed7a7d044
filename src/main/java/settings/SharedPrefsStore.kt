/*
 * PrefsStore implementation that holds SharedPreferences and an IO dispatcher, which defaults to
 * Dispatchers.IO.
 */
package settings

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class SharedPrefsStore(
    private val preferences: SharedPreferences,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PrefsStore {

    private companion object

}

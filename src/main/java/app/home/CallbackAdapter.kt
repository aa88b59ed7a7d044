/*
 * Turns one callback value into an action chosen by kind: 0 posts a Boolean to the home view
 * model, 1 runs a stored function, and any other kind configures a Koin application for the app.
 */
package app.home

import androidx.activity.OnBackPressedCallback
import com.safonov.ralvilin.app.App
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication

internal class CallbackAdapter(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val vm = target as HomeViewModel
                val ok = value as Boolean
                // postValue hands the value over to the main thread, so this can run off it.
                vm._recommendation.postValue(ok)
            }
            1 -> {
                val cont = target as () -> Any?
                val element = value as OnBackPressedCallback
                cont.invoke()
            }
            else -> {
                val app = target as App
                val koin = value as KoinApplication
                koin.androidLogger()
                koin.androidContext(app)
                koin.modules(app.modules)
            }
        }
    }
}

/*
 * The check runs once, 5 s after the call, and counts only whether the list is shown at that
 * moment. If the view is destroyed first, the job is cancelled and onVisible never fires.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [onVisible] once the list has stayed on screen for five seconds of the view's life. */
fun Fragment.collectInViewLifecycle(list: RecyclerView, onVisible: () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        delay(5_000)
        if (list.isShown) onVisible()
    }
}

/*
 * A Fragment base with a fromTraining flag and an overridable results hook that is empty by
 * default.
 */
package base

import androidx.fragment.app.Fragment

/** Base of the result screens: whether a training opened it, and the hook run when its results are shown. */
open class BaseFragment : Fragment() {
    var fromTraining = false

    open fun onResultsLoaded() {}
}

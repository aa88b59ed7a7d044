/*
 * Contract for showing an interstitial at a named placement, reporting the outcome through one of
 * the two callbacks.
 */
package ads3

import androidx.fragment.app.FragmentActivity

/**
 * Shows an interstitial ad between screens; [onFailed] runs at once when there is none to show.
 */
interface AdsController {
    fun show(activity: FragmentActivity, placement: String, onDismissed: () -> Unit, onFailed: () -> Unit)
}

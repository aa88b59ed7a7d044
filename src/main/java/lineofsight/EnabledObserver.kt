/*
 * Enables or disables the fragment's action button to match the published flag.
 */
package lineofsight

import androidx.lifecycle.Observer

class EnabledObserver(private val fragment: LineOfSightFragment) : Observer<Boolean> {

    override fun onChanged(enabled: Boolean) {
        fragment.binding.actionButton.isEnabled = enabled
    }
}

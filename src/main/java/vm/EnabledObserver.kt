/*
 * Applies the view model's enabled flag to the concentration view, so touches reach the view only
 * while it is enabled.
 */
package vm

import androidx.lifecycle.Observer

class EnabledObserver(private val fragment: ConcentrationFragment) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        fragment.binding.concentrationView.isEnabled = t
    }
}

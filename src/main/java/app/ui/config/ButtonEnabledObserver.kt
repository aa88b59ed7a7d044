/*
 * Copies each value of the view model's ready flag onto the fragment's action button.
 */
package app.ui.config

import androidx.lifecycle.Observer

class ButtonEnabledObserver(private val fragment: RunningWordsFragment) : Observer<Boolean> {

    override fun onChanged(enabled: Boolean) {
        fragment.binding.actionButton.isEnabled = enabled
    }
}

/*
 * Writes each emitted text, null included, into the fragment's label view.
 */
package dn

import androidx.lifecycle.Observer

class TitleObserver(private val owner: GreenDotFragment) : Observer<CharSequence?> {
    override fun onChanged(t: CharSequence?) {
        owner.binding.labelView.text = t
    }
}

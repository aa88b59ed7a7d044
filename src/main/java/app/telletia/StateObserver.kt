/*
 * Puts each colored-word event into the fragment's detail view: its name resource becomes the text
 * and its value resource is resolved to a color, using the binding set by onCreateView.
 */
package app.telletia

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

internal class StateObserver(
    private val fragment: TelleTiaFragment
) : Observer<TelleTiaViewModel.ShowColoredWordEvent> {

    override fun onChanged(wordContentEvent: TelleTiaViewModel.ShowColoredWordEvent) {
        fragment.binding.detailView.apply {
            setText(wordContentEvent.nameRes)
            setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    wordContentEvent.valueRes
                )
            )
        }
    }
}

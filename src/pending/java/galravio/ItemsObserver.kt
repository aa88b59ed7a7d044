package galravio

import androidx.lifecycle.Observer

internal class ItemsObserver(private val fragment: GalraVioFragment) : Observer<List<String>> {
    override fun onChanged(t: List<String>) {
        fragment.binding.gridLayout.apply {
            // Every cell is reset to the default colours and enabled before the new words are
            // shown, so states from the previous round are cleared.
            itemsBackgroundColor = fragment.colorsLazy
            itemsTextColor = fragment.sessionValueOne
            itemsEnable = true
            setItems(t)
        }
        fragment.animator.start()
    }
}

package app.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class ReaderComposeFragment : Fragment() {
    @JvmField
    val contentState = ReaderStateHolder()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle rather than the default, so
        // it follows the view, not the window.
        setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The same contentState instance outlives each recreated view, so state survives view
            // recreation while the fragment stays.
            ReaderContent(contentState = contentState)
        }
    }
}

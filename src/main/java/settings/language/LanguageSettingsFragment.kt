/*
 * Shows the language setting screen as Compose content inside a fragment. The screen's state comes
 * from a Koin-provided LanguageViewModel, and user events are sent back to its dispatch method.
 */
package settings.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.ralvilin.alexander.ralvilin.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageSettingsFragment : Fragment() {
    private val viewModel: LanguageViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as ActionBarActivity).showActionBar()
        (activity as ActionBarActivity).setActionBarTitle(R.string.settings_language_title)
        // The host must be an ActionBarActivity, since both casts above throw otherwise. The
        // screenRootStyle theme attribute supplies the view's default style.
        return ComposeView(requireContext(), null, R.attr.screenRootStyle).apply {
            setContent {
                // collectAsState recomposes the content each time uiState emits.
                LanguageContent(Modifier, viewModel.uiState.collectAsState().value, viewModel::dispatch)
            }
        }
    }

    companion object
}

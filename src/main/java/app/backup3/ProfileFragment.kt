/*
 * Hosts the profile screen as a Compose view inside the legacy activity shell. On creation it sets
 * the action bar title and back button and shows the bottom navigation bar, then renders
 * ProgressScreen, themed by the system dark-mode setting, with a BackupViewModel obtained through
 * Koin.
 */
package app.backup3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import com.ralvilin.alexander.ralvilin.R
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.Modifier
import app.ui.theme.AppTypography.AppTheme
import app.ui5.ProgressScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : Fragment() {

    /**
     * Resolved lazily by Koin and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    private val viewModel by viewModel<BackupViewModel>()

    /**
     * The host activity must be both an ActionBarActivity and a BottomNavigationBarActivity, or
     * the casts below throw ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as ActionBarActivity).setActionBarTitle(R.string.profile)
        (activity as ActionBarActivity).showBackButton()
        (activity as BottomNavigationBarActivity).showBottomNavigationBar()
        return ComposeView(requireContext(), null, R.attr.screenRootStyle).apply {
            this.setContent {
                AppTheme(isSystemInDarkTheme()) { ProgressScreen(Modifier, viewModel) }
            }
        }
    }

    companion object
}

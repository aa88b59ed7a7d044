/*
 * Hosts the profile settings screen as a Compose view inside the current activity, backed by a
 * Koin-provided ProfileViewModel. The fragment sets the action bar title and back button, then
 * renders ReminderScreen with the activity as its reminder host. It refreshes the language in the
 * shared state whenever it resumes.
 */
package app.profile3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.reminder.ReminderScreen
import app.reminder2.ReminderHost as ReminderListener
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import app.ui.theme.AppTypography
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.navigation.FragmentNavigator
import routing.SettingsRouterImpl
import com.ralvilin.alexander.ralvilin.R
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : Fragment() {

    /**
     * The lambda becomes the view model's onClose, which runs on OnLanguageClick and opens the
     * language settings screen.
     */
    private val viewModel by viewModel<ProfileViewModel> {
        parametersOf({ SettingsRouterImpl(get<FragmentNavigator>()).showLanguageSettings() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as ActionBarActivity).showBackButton()
        (activity as ActionBarActivity).setActionBarTitle(R.string.profile_settings)

        // Null when the activity does not offer debug recommendations; then onBack is null and no
        // debug panel is drawn.
        val composedDebugRecommendationsOrNull = (activity as? DebugRecommendationsHost)
        return ComposeView(requireContext(), null, R.attr.screenRootStyle).apply {
            setContent {
                AppTypography.AppTheme(false) {
                    ReminderScreen(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        host = requireActivity() as ReminderListener,
                        onBack = composedDebugRecommendationsOrNull?.let { it::showDebugRecommendations }
                    )
                    composedDebugRecommendationsOrNull?.DebugRecommendations()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The language is changed on a separate screen, so it is read again on each return and
        // pushed into the state the screen draws from.
        val currentLanguage = viewModel.getCurrentSettingsDataUseCase.readSettings().languageCode
        viewModel.state.update { it.copy(currentLanguage = currentLanguage) }
    }

    companion object
}

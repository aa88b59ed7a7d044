/*
 * Hosts a Compose forecast screen whose ViewModel is created by Koin with the training id taken
 * from the fragment arguments. The screen redraws from the ViewModel's state flow, and a
 * LoadForecast event triggers fetchForecast. The host activity's action bar is hidden while this
 * fragment is resumed and shown again when it pauses.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.activity.ActionBarHost
import app.activity.BottomNavHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ComposeHostFragment : Fragment() {

    /**
     * requireArguments throws if no bundle was set, and getLong returns 0 when the key is absent.
     */
    private val trainingId by lazy { requireArguments().getLong("training_id") }

    private val viewModel: ForecastViewModel by viewModel { parametersOf(trainingId) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as ActionBarHost).setupActionBar()
        (activity as BottomNavHost).setupBottomNavigationBar()
        return ComposeView(requireContext()).apply {
            setContent {
                ComposativeTheme {
                    ForecastsScreen(
                        viewModel.state.collectAsState().value,
                        onEvent = {
                            when (it) {
                                is ForecastEvent.LoadForecast -> viewModel.fetchForecast()
                            }
                        },
                        navController = findNavController()
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as ActionBarHost).showActionBar()
    }

    override fun onResume() {
        super.onResume()
        (activity as ActionBarHost).hideActionBar()
    }

    companion object
}

/*
 * Hosts the statistics screen in a fragment. It reads an exercise id from its arguments, resolves
 * the exercise and renders a Compose view whose view model Koin builds with that exercise as its
 * parameter.
 */
package app.lambda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.ui.theme.AppTypography
import exercise.Exercise
import app.activity.BottomNavHost
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class StatisticsFragment : Fragment() {

    companion object
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (activity as? BottomNavHost)?.onChildScreenOpened()
        // requireArguments throws when the fragment was created without arguments.
        val key = requireArguments().getLong("exercise_id")
        val exercise = Exercise.fromId(key)
        return ComposeView(requireContext()).apply {
              setContent {
                AppTypography.AppTheme(false) {
                    // The view model receives the exercise as its constructor parameter
                    val parameters = remember(exercise.ordinal) { { parametersOf(exercise) } }
                    val viewModel = getViewModel<StatisticsViewModel>(parameters = parameters)
                    statisticsScreen(viewModel)
                }
            }
        }
    }
}

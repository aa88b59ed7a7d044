/*
 * Hosts the exercise centre screen. The exercise travels in the fragment arguments, is read back
 * lazily and is passed to a Koin-built ExerciseCentreViewModel. onCreateView first configures the
 * host activity's action bar, title and bottom navigation, then returns a Compose view that
 * renders ExerciseCentre with that view model. The activity must implement ActionBarHost,
 * SingleActivity and BottomNavHost, or the casts throw.
 */
package exercise.centre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ralvilin.alexander.ralvilin.R
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import exercise.Exercise
import app.callback.titleOf
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import app.activity.ActionBarHost
import app.activity.BottomNavHost
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

public class ExerciseCentreFragment : Fragment() {
    public companion object {
        fun newInstance(exercise: Exercise) = ExerciseCentreFragment().apply {
            arguments = bundleOf("exercise" to exercise)
        }
    }
    /**
     * Despite its name this holds the Exercise, deserialized from the "exercise" argument that
     * newInstance writes; a fragment without arguments makes requireArguments throw.
     */
    private val viewModelLazy: Lazy<Exercise> = lazy {
    requireArguments().getSerializable("exercise") as Exercise
}
    /**
     * Built without locking; it is first read inside setContent, when ExerciseCentre is composed.
     */
    private val stateLazy: Lazy<ExerciseCentreViewModel> = lazy(mode =
            LazyThreadSafetyMode.NONE)
{
    // The view model receives the exercise of this screen as its parameter
    getViewModel<ExerciseCentreViewModel>(parameters = { parametersOf(viewModelLazy.value) })
}

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val act = (getActivity() as ActionBarHost)
        act.setupActionBar()
        val exercise = viewModelLazy.value
        val title = titleOf(exercise)
        (getActivity() as SingleActivity).setActionBarTitle(title)
        (getActivity() as BottomNavHost).setupBottomNavigation()
        // The third argument applies the screenRootStyle theme attribute as the view's default
        // style.
        return ComposeView(requireContext(), null, R.attr.screenRootStyle).apply {
            setContent {
                ExerciseCentre(stateLazy.value)
            }
        }
    }
}

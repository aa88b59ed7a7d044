/*
 * Builds the exercise preparation screen: newInstance packs the exercise id, optional config and
 * set ids and the fullscreen flag into fragment arguments, lazy properties read them back, and
 * Koin's viewModel factory receives them. onCreateView sets up the host activity's action bar and
 * bottom navigation, then returns a ComposeView hosting PrepareScreen with the view model's
 * callback as onStart.
 */
package prepare

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ralvilin.alexander.ralvilin.R
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import exercise.Exercise
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.activity.ActionBarHost
import app.activity.BottomNavHost
import app.callback.titleOf

class PrepareFragment : Fragment() {

    companion object {
        fun newInstance(
            exercise: Exercise,
            configId: Long?,
            setId: Long?,
            isSingleMode: Boolean,
        ) = PrepareFragment().apply {
            arguments = Bundle().apply {
                putLong("exercise_id", exercise.id)
                // Null ids are stored as 0L because a Bundle long cannot hold null; the lazy
                // readers turn 0L back into null, so a real id of 0 would also read back as null.
                putLong("config_id", configId ?: 0L)
                putLong("set_id", setId ?: 0L)
                putBoolean("fullscreen_mode_config", isSingleMode)
            }
        }
    }

    private val exercise: Exercise by lazy {
        val id = requireArguments().getLong("exercise_id")
        // Throws NoSuchElementException if no Exercise has the stored id.
        Exercise.values().first { it.id == id }
    }
    private val configId: Long? by lazy {
        requireArguments().getLong("config_id").takeIf { it != 0L }
    }
    private val setId: Long? by lazy {
        requireArguments().getLong("set_id").takeIf { it != 0L }
    }
    private val isSingleMode: Boolean by lazy {
        requireArguments().getBoolean("fullscreen_mode_config")
    }

    /**
     * Koin receives the values in this order: exercise, configId, setId, isSingleMode.
     */
    private val model: PrepareViewModel by viewModel {
        parametersOf(exercise, configId, setId, isSingleMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The host activity must be an ActionBarHost, an ActionBarActivity and a BottomNavHost, or
        // the casts below throw ClassCastException.
        Log.d("PrepareFragment", "onCreateView")
        (activity as ActionBarHost).setupActionBar()
        (activity as ActionBarActivity).setActionBarTitle(titleOf(exercise))
        (activity as BottomNavHost).setupBottomNavigation()
        // In fullscreen mode the action bar goes.
        if (isSingleMode) {
            (activity as ActionBarActivity).hideActionBar()
        }
        return ComposeView(requireContext(), null, R.attr.screenRootStyle).apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, rather than
            // disposing it when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PrepareScreen(
                    onStart = model.callback
                )
            }
        }
    }
}

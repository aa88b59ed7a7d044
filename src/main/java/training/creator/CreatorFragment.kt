/*
 * Shows the training creator as a Compose view driven by CreatorViewModel, which gets a flag taken
 * from the "rewarded" argument. While its view exists, it watches the parent fragment manager's
 * back stack. When another fragment covers its container and later leaves, it asks the view model
 * to show the exercise sheet again. On pause and on resume it adjusts the host's action bar and
 * bottom navigation, so the host activity must implement both activity types or the casts throw.
 */
package training.creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ralvilin.alexander.ralvilin.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.training.OnAddExerciseButtonClick
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreatorFragment: Fragment() {

    companion object

    private val viewModel by viewModel<CreatorViewModel> {
        // The flag is false when there are no arguments or the "rewarded" key is absent.
        parametersOf(arguments?.getBoolean("rewarded") == true)
    }

    /** Set while a screen (the template settings the sheet opened) lies over the creator. */
    private var covered = false

    /** Back on top, the creator shows its exercise sheet again as it was left (its selector). */
    private val onBackStackChanged = FragmentManager.OnBackStackChangedListener {
        // findFragmentById(id) returns the fragment now shown in this fragment's container. Any
        // other result, or a detached creator, marks the creator as covered.
        if (!isAdded || parentFragmentManager.findFragmentById(id) !== this) covered = true
        else if (covered) {
            covered = false
            // This intent shows the selector that the view model stored before it hid the sheet
            // for the template settings.
            viewModel.onIntent(OnAddExerciseButtonClick)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding the listener here and removing it in onDestroyView pairs each registration with a
        // removal. Without that, a view recreated from the back stack would add another listener,
        // and a listener could outlive its view.
        parentFragmentManager.addOnBackStackChangedListener(onBackStackChanged)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentFragmentManager.removeOnBackStackChangedListener(onBackStackChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext(), null, R.attr.screenRootStyle).apply {
            setContent {
                CreatorContent(viewModel = viewModel)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as ActionBarActivity).hideActionBar()
        (activity as BottomNavigationBarActivity).hideBottomNavigationBar()
    }

    override fun onResume() {
        super.onResume()
        (activity as ActionBarActivity).updateActionBar()
        (activity as BottomNavigationBarActivity).hideBottomNavigationBar()
    }
}

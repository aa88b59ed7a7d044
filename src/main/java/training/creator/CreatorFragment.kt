package training.creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ralvilin.alexander.ralvilin.R
import androidx.fragment.app.Fragment
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Expects to be hosted by an activity that implements both ActionBarActivity and
 * BottomNavigationBarActivity; the casts in onPause and onResume throw otherwise.
 */
class CreatorFragment: Fragment() {

    companion object

    private val viewModel by viewModel<CreatorViewModel> {
        parametersOf(this)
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

    /**
     * Leaving the screen hides both bars again; the bottom navigation stays hidden while this
     * screen is resumed too.
     */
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

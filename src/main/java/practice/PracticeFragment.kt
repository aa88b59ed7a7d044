/*
 * Hosts the practice Compose screen in a fragment and turns every effect from PracticeViewModel
 * into a delayed request to add a training.
 */
package practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PracticeFragment : Fragment() {

    private val viewModel: PracticeViewModel by viewModel()

    companion object {
        fun newInstance() = PracticeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as SingleActivity).apply {
            // The host activity must be a SingleActivity, and both casts here throw otherwise.
            setActionBarTitle(R.string.practice)
            showActionBar()
            showBottomNavigationBar()
        }
        (activity as SingleActivity).showStatusBar()
        return ComposeView(requireContext()).apply {
            setContent {
                Screen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lifecycleOwner = viewLifecycleOwner
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again for each new view.
        lifecycleOwner.lifecycleScope.launch {
            // The emitted value is ignored, so any effect leads to requestAddTraining(true).
            viewModel.effect.asSharedFlow().collect {
                // Re-request the add-training flow once the view is resumed again
                lifecycleOwner.lifecycleScope.launch {
                    // The inner launch leaves the collector free for further effects while this
                    // one waits, and withResumed runs the block at once if the view is already
                    // resumed.
                    lifecycleOwner.withResumed {
                        viewModel.requestAddTraining(true)
                    }
                }
            }
        }
    }

}

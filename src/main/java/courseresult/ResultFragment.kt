/*
 * Hosts the course result screen in Compose. It shows the action bar with a back button and the
 * result title, hides the bottom navigation bar, and renders ResultsHost inside the app theme with
 * a CourseResultViewModel from Koin. newInstance places the course result id in the arguments
 * under ARG_COURSE_RESULT_ID.
 */
package courseresult

import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import analytics.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import base.BaseFragment
import app.theme.ColorTokens
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.theme.AppTypography
import app.ui4.ResultsHost

class ResultFragment : BaseFragment() {

    companion object {
        private const val ARG_COURSE_RESULT_ID = "course_result_id"

        fun newInstance(courseResultId: Long): ResultFragment {
            val fragment = ResultFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_COURSE_RESULT_ID, courseResultId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val lazyViewModel: ScreenTracker by inject()

    /**
     * Every activity cast below needs the host to be a SingleActivity that is also an
     * ActionBarActivity and a BottomNavigationBarActivity; otherwise the cast throws
     * ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ((activity as ActionBarActivity) as SingleActivity).showActionBar()
        ((activity as ActionBarActivity) as SingleActivity).showBackButton()

        val title = getString(R.string.result)
        ((activity as ActionBarActivity) as SingleActivity).supportActionBar
            ?.title = title
        ((activity as BottomNavigationBarActivity) as SingleActivity).hideBottomNavigationBar()

        // This variable is local to this call and captured by the click lambda. Each tag click
        // overwrites it, and each new view starts it at null.
        var lastTag: Any? = null

        // R.attr.screenRootStyle is passed to the ComposeView as its default style attribute.
        return ComposeView(requireContext(), null, R.attr.screenRootStyle).apply {
            setContent {
                AppTypography.AppTheme(false) {
                   // getViewModel is called during composition, and Koin returns the same
                   // fragment-scoped view model on every recomposition.
                   ResultsHost(
                       viewModel = this@ResultFragment.getViewModel<CourseResultViewModel>(),
                       onTagClicked = { tag ->
                           lastTag = tag
                       },
                       modifier = Modifier.background(
                           ColorTokens.shapes.current.background,
                           RectangleShape
                       )
                   )
                }
            }
        }
    }

}

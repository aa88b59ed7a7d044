/*
 * Shows a finished reading assessment: the fragment inflates its layout, binds the three result
 * cards by hand, and registers observers on the view model's four LiveData values under the view
 * lifecycle. Results arrive asynchronously, and each observer writes into requireBinding, which is
 * valid only between onCreateView and onDestroyView. The view model is built with the duration
 * argument, so that argument selects which stored result is loaded.
 */
package app.reading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import analytics.ScreenTracker
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R
import databinding.ResultBinding
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReadingAssessmentResultFragment : Fragment() {

    val tracker: ScreenTracker by inject()
    /**
     * Throws if the fragment was created without its "reading_assessment_id" argument (the result to show); read lazily so arguments
     * are set first.
     */
    val duration: Long by lazy { arguments?.getLong("reading_assessment_id")!! }
    /**
     * Koin passes duration as the view model's constructor parameter, which triggers the lazy
     * argument read on first access.
     */
    private val viewModel: ReadingAssessmentViewModel by viewModel {
        parametersOf(duration)
    }
    var binding: ResultBinding? = null
    /**
     * Throws IllegalArgumentException when read before the view is built or after onDestroyView
     * has cleared binding.
     */
    val requireBinding: ResultBinding
        get() = requireNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ((activity as BottomNavigationBarActivity) as SingleActivity).hideBottomNavigationBar()
        val view = inflater.inflate(R.layout.reading_assessment_result_fragment, container, false)
        // id of the child view being looked up, reported when it is missing
        var id = R.id.comprehended_message_view_stub
        val stub = view.findViewById<View>(R.id.comprehended_message_view_stub) as ViewStub?
        if (stub != null) {
            // id is updated before each lookup, so the exception below names the first view that
            // was missing.
            id = R.id.comprehended_result_layout
            val comprehendedView = view.findViewById<View>(R.id.comprehended_result_layout)
            if (comprehendedView != null) {
                val comprehendedLayout = ResultBinding.bind(comprehendedView)
                id = R.id.current_result_layout
                val currentView = view.findViewById<View>(R.id.current_result_layout)
                if (currentView != null) {
                    val currentLayout = ResultBinding.bind(currentView)
                    id = R.id.fastest_result_layout
                    val fastestView = view.findViewById<View>(R.id.fastest_result_layout)
                    if (fastestView != null) {
                        val fastestLayout = ResultBinding.bind(fastestView)
                        binding = ResultBinding(view as LinearLayout, stub, comprehendedLayout, currentLayout, fastestLayout)
                        viewModel.lowComprehensionResult.observe(viewLifecycleOwner, ReadingAssessmentObserver(this))

                        ((requireBinding.currentResultLayout as ResultBinding).comprehendedResultLayout as TextView).visibility = View.INVISIBLE
                        ((requireBinding.currentResultLayout as ResultBinding).fastestResultLayout as TextView).setText(R.string.reading_assessment_current_result)

                        // the completion event is logged only once
                        val sent = Ref.BooleanRef()
                        // Observers tied to viewLifecycleOwner are removed when the view lifecycle
                        // is destroyed, before onDestroyView clears binding, so their
                        // requireBinding calls do not hit a cleared binding.
                        viewModel.currentResult.observe(viewLifecycleOwner, CurrentResultObserver(this, sent))
                        viewModel.fastestResult.observe(viewLifecycleOwner, FastestResultObserver(this))
                        viewModel.feedback.observe(viewLifecycleOwner, ComprehendedResultObserver(this))

                        return requireBinding.root as LinearLayout
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view tree be freed while the fragment instance
        // itself stays alive.
        binding = null
    }

    companion object
}

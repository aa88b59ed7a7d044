/*
 * Shows the results of one training as a list. The training id comes from the fragment arguments
 * and is passed to a view model created by Koin, and that view model is bound to an inflated
 * results layout. Each list that the view model's trainingSummary emits replaces the adapter's
 * rows and then calls onResultsLoaded; the first list also reports the screen to analytics.
 * onCreateView also updates the host activity's action bar and hides its bottom navigation bar.
 */
package app.ralvilin.trainingresult

import analytics.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.LinearSpacingDecoration
import app.ui.binding.ResultsBinding
import app.ui.util.attachAnalyticsListener
import base.BaseFragment
import com.ralvilin.alexander.ralvilin.R
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import training.ui.TrainingResultAdapter
import app.ui.binding.TrainingResultBinding2

class ZenbeTiaResultFragment : BaseFragment() {

    /**
     * Koin passes trainingId to the constructor. Both delegates are lazy, so the arguments are
     * first read when setViewModel touches the view model.
     */
    private val viewModel: ZenbeTiaResultViewModel by viewModel { parametersOf(trainingId) }

    private val analytics: ScreenTracker by inject()

    /**
     * requireArguments() throws when no arguments were set, and getLong returns 0 when
     * "exercise_set_result_id" is absent.
     */
    private val trainingId: Long by lazy { requireArguments().getLong("exercise_set_result_id") }

    private lateinit var binding: ResultsBinding

    /**
     * The host activity must be both an ActionBarActivity and a BottomNavigationBarActivity, or
     * the casts below throw ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as ActionBarActivity).updateActionBar()

        (activity as ActionBarActivity).showBackButton()

        (activity as BottomNavigationBarActivity).hideBottomNavigationBar()

        binding = TrainingResultBinding2(null, inflater.inflate(R.layout.standalone_training_result_fragment, container, false))

        binding.setViewModel(viewModel)
        // Lets LiveData expressions in the layout refresh while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        val itemDecoration =
            LinearSpacingDecoration(requireContext().resources.getDimensionPixelSize(R.dimen.layout_offset_medium), 0, 0)
        val adapter = TrainingResultAdapter()

        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
        binding.listView.addItemDecoration(itemDecoration)

        // The flag is local to this call, so it starts false again whenever the view is recreated,
        // and the new view reports once more.
        var analyticsSent = false
        viewModel.trainingSummary.observe(viewLifecycleOwner, Observer { items ->
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()

            // The screen is reported only for the first result delivered to this view
            if (!analyticsSent) {
                analyticsSent = true
                attachAnalyticsListener(
                    analytics,
                    "training",
                    trainingId,
                    mapOf(
                        "source_section" to "practice",
                        "training_mode" to "standalone"
                    )
                )
            }
            onResultsLoaded()
        })

        return binding.root
    }

    companion object
}

/*
 * Sets up the result screen for one training session. It adjusts the host activity's bars and
 * binds the layout to a view model keyed by the session id. It then prepares a spaced vertical
 * list. Two observers drive the view from there: one fills the list and reports the screen to
 * analytics, and the other adds a trophy icon to the title. Both observers read this fragment's
 * public fields, so those must be set before either observer fires.
 */
package app.exercise.result

import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import analytics.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import app.ui.binding.ExerciseResultsBinding
import com.ralvilin.alexander.ralvilin.R
import app.ui.binding.ScrollableListBinding
import app.decoration.LinearSpacingDecoration
import training.ui.TrainingResultAdapter
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import storage.Dao

class ExerciseResultFragment : BaseFragment() {

    val analyticsLazy: Lazy<ScreenTracker> = inject()

    val practiceLazy: Lazy<Dao> = inject()
    /**
     * The parameter lambda runs on first access in onCreateView, when sessionIdLazy, declared
     * below, is already initialized.
     */
    val viewModel: MelsaRelViewModel by viewModel { parametersOf(sessionIdLazy.value) }
    val sessionIdLazy = lazy {
        // Throws if the fragment has no arguments, and getLong gives 0 when the key is absent.
        requireArguments().getLong(ARG_SESSION_ID)
    }

    /**
     * Set in onCreateView, and TrophyIconObserver reads it, so it must not be touched before the
     * view exists.
     */
    lateinit var binding: ScrollableListBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as ActionBarActivity).updateActionBar()
        (activity as ActionBarActivity).showBackButton()
        val actionBarActivity = activity as ActionBarActivity
        val titleValue = getString(R.string.result)
        (actionBarActivity as SingleActivity).supportActionBar?.title = titleValue
        (activity as BottomNavigationBarActivity).hideBottomNavigationBar()
        // attachToRoot is false, so the inflated view is returned without being added to the
        // container.
        binding = ExerciseResultsBinding(null, inflater.inflate(R.layout.course_exercise_set_result_fragment, container, false))
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.loaded.observe(viewLifecycleOwner, TrophyIconObserver(this))
        val padding = requireContext().resources.getDimensionPixelSize(R.dimen.layout_offset_medium)
        val decoration = LinearSpacingDecoration(padding, 0, 0)
        val adapter = TrainingResultAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(decoration)
        // Makes sure the result screen is reported only once per view
        val scoreTracked = Ref.BooleanRef()
        // The flag is created anew in each onCreateView, so a recreated view can report again.
        viewModel.exercises.observe(viewLifecycleOwner, ResultListObserver(adapter, this, scoreTracked))
        return binding.root
    }

    companion object {
        private const val ARG_SESSION_ID = "exercise_set_result_id"
    }
}

package app.telletia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.decoration.GridSpacingDecoration
import app.exercise3.ExerciseBaseFragment
import app.ui.binding.ResultsBaseBinding
import app.ui4.AnswerAdapter
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TelleTiaFragment : ExerciseBaseFragment() {

    override val viewModel: TelleTiaViewModel by viewModel {
        // The result is null only when the fragment has no arguments. newInstance always stores a
        // value and writes 0 for a null id.
        parametersOf(arguments?.getLong("set_id"))
    }

    lateinit var binding: ResultsBaseBinding

    /**
     * Set in onCreate so the resume right after creation does not start a session. Later resumes
     * do start one.
     */
    private var skipNextResume = false

    override val flowState: Exercise =
        Exercise.COLOR_CONFUSION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again after recreation, so the first resume after a configuration change
        // is also skipped.
        skipNextResume = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.color_confusion_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed. This
        // keeps events from reaching a stale binding.
        viewModel.wordLiveData.observe(
            viewLifecycleOwner,
            StateObserver(this)
        )
        val adapter =
            AnswerAdapter(
                layoutId = sessionValueTen,
                allId = sessionValueEleven,
                matchId = sessionValueSix,
                zeroId = sessionValueThree,
                readId = sessionValueZero,
                verdictId = sessionValueTwo
            ) { value ->
                viewModel.answerQuestion()
            }
        // The layout manager and the spacing decoration must share this span count, or the offsets
        // will not line up with the columns.
        val spanCount = 2
        val spacing = resources.getDimensionPixelSize(R.dimen.layout_offset_medium)
        val decoration = GridSpacingDecoration(spanCount, spacing, false, 0)
        binding.resultsList.apply {
            this.layoutManager = GridLayoutManager(this@TelleTiaFragment.context, spanCount)
            overScrollMode = View.OVER_SCROLL_NEVER
            this.adapter = adapter
            this.addItemDecoration(decoration)
        }
        viewModel.scoreLiveData.observe(
            viewLifecycleOwner,
            StringListObserver(
                adapter,
                this
            )
        )
        viewModel.statusLiveData.observe(
            viewLifecycleOwner,
            ResultObserver(adapter)
        )
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed rather than
            // when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BackgroundColor)
                ) {
                    TopSlideBar()

                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        ConfusionGridScreenContent(viewModel)
                    }
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        // The launch runs in viewModelScope, so the session is not cancelled when the fragment
        // pauses. Each resume that is not skipped starts another runSession.
        viewModel.viewModelScope.launch {
            viewModel.runSession()
        }
    }

    companion object {

        fun newInstance(setId: Long?) = TelleTiaFragment().apply {
            arguments = Bundle().apply {
                // A null id is stored as 0 because a Bundle long cannot hold null.
                putLong("set_id", setId ?: 0)
            }
        }
    }
}

/*
 * Runs the reading assessment: the text is shown one page at a time, then up to five shuffled
 * questions replace it. fitText sets the remaining text and leaves LineFitRunnable to cut it to
 * the page. Next drops the part shown and refits the rest. The stage live data switches between
 * showing the text and showing the questions.
 */
package assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ReadingAssessmentExerciseFragmentBinding
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import quiz.Question
import reading.TextSettingsSource

/** The reading assessment itself: the text, page by page, then its questions. */
class AssessmentExerciseFragment : Fragment() {

    private var bindingOrNull: ReadingAssessmentExerciseFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span requireNotNull throws.
     */
    val binding get() = requireNotNull(bindingOrNull)
    val viewModel: AssessmentExerciseViewModel by viewModel()
    private val textSettings: TextSettingsSource by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingOrNull = ReadingAssessmentExerciseFragmentBinding.inflate(inflater, container, false)
        // One counter shared by both observers and fitText.
        val state = Ref.IntRef()
        val adapter = AnswerAdapter(AssessmentCallback(this, 2))
        binding.answersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.answersRecyclerView.adapter = adapter
        viewModel.wordCountLiveData.observe(viewLifecycleOwner, AnswerListObserver(adapter))
        viewModel.exerciseLiveData.observe(viewLifecycleOwner, QuestionTextObserver(state, binding.nextButton, this, binding.questionTextView, binding.textView))
        textSettings.state.observe(viewLifecycleOwner, SpeedModeObserver(binding.questionTextView, binding.textView, state, binding.nextButton, this))
        viewModel.stateLiveData.observe(viewLifecycleOwner) { stage ->
            val reading = stage == AssessmentStage.READING
            binding.textView.visibility = if (reading) View.VISIBLE else View.GONE
            binding.nextButton.visibility = if (reading) View.VISIBLE else View.GONE
            binding.questionsLayout.visibility = if (reading) View.GONE else View.VISIBLE
            // Entering the question stage calls AssessmentCallback with the number of questions
            // picked.
            if (!reading) AssessmentCallback(this, 0)(viewModel.questions.size)
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { question ->
            binding.questionTextView.text = question
            AssessmentCallback(this, 1)(viewModel.pageCount + 1)
        }
        binding.nextButton.setOnClickListener { onNextClick(binding.textView) }
        return binding.root
    }

    /** Next: the part shown is read; the rest follows, or, when none is left, the questions. */
    fun onNextClick(textView: TextView) {
        val viewModel = viewModel
        val length = textView.text.length
        val string = viewModel.exerciseLiveData.value
        // Acts only while reading, resumed and attached, and only when the shown length is between
        // 1 and the text's length, so the cut below stays within the text.
        if (string != null && viewModel.isResumed && viewModel.isViewAttached &&
            viewModel.stateLiveData.value == AssessmentStage.READING && 1 <= length && length <= string.length
        ) {
            // The shown part counts as read: with "abc def ghi" and "abc def" shown, the next page
            // is "ghi" after trimming.
            val remaining = string.subSequence(length, string.length).trim()
            if (remaining.isNotEmpty()) {
                viewModel.exerciseLiveData.value = remaining
            } else {
                // Picks up to five questions at random, each with its answers reshuffled; if fewer
                // exist, all are used.
                viewModel.questions = viewModel.exercise.questions.shuffled().take(5).map { Question(it.text, it.answers.shuffled()) }
                viewModel.stateLiveData.value = AssessmentStage.QUESTIONS
                viewModel.updateReadingTimer()
                // The question and its answer list at index pageCount are published for display.
                viewModel.resultLiveData.value = viewModel.questions[viewModel.pageCount].text
                viewModel.wordCountLiveData.value = viewModel.questions[viewModel.pageCount].answers.map { it.text }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isResumed also gates onNextClick, so Next does nothing while the fragment is paused.
        viewModel.isResumed = true
        viewModel.updateReadingTimer()
    }

    override fun onPause() {
        super.onPause()
        viewModel.isResumed = false
        viewModel.updateReadingTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not held; binding throws until the next
        // onCreateView.
        bindingOrNull = null
    }

    companion object {
        /** Shows as much of the text still to read as fits the page; LineFitRunnable cuts it to the page. */
        fun fitText(state: Ref.IntRef, button: Button, fragment: AssessmentExerciseFragment, titleView: TextView, bodyView: TextView) {
            // Nothing is fitted until the text is set.
            val text = fragment.viewModel.exerciseLiveData.value ?: return
            // The page's height is known only after its first layout.
            if (bodyView.height == 0) {
                // Retries with the same arguments once the view has been laid out.
                bodyView.doOnNextLayout { fitText(state, button, fragment, titleView, bodyView) }
                return
            }
            // Each fit takes a fresh index from the shared counter and hands it to its
            // LineFitRunnable.
            val lineIndex = ++state.element
            bodyView.text = text
            // The height passed excludes vertical padding, so only the text area is measured.
            OneShotPreDrawListener.add(
                bodyView,
                LineFitRunnable(bodyView, state, lineIndex, bodyView, bodyView.height - bodyView.paddingTop - bodyView.paddingBottom, text, button, text, fragment)
            )
        }
    }
}

/*
 * Hosts the running-words drill: it inflates the layout, builds a two-column grid of answer
 * options and connects four view model streams to small observer classes that update the views.
 * Word events drive the running text view, the word list fills the grid, result events colour the
 * outcome and the ready flag drives the action button. A tap on an option goes back to the view
 * model's onAnswer with the tapped position. The binding is created in onCreateView and every
 * observer reads it, so it must be set before any of them fire.
 */
package app.ui.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.decoration.GridSpacingDecoration
import exercise.Exercise
import app.exercise3.ExerciseBaseFragment
import app.ui.binding.RunningWordsBinding
import app.ui4.AnswerAdapter
import com.ralvilin.alexander.ralvilin.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RunningWordsFragment : ExerciseBaseFragment() {

    override val flowState = Exercise.RUNNING_WORDS

    override val viewModel: RunningWordsViewModel by viewModel {
        // Koin passes both ids from the arguments as constructor parameters. newInstance always
        // writes set_id, so it arrives as 0 rather than null when no set was given.
        parametersOf(requireArguments().getLong("config_id"), requireArguments().getLong("set_id"))
    }

    /**
     * These are lazy, so the colours are resolved on first use in onCreateView, when the fragment
     * is already attached.
     */
    val answerTextColor by lazy { getGridItemTextColor() }
    val answerBackgroundColor by lazy { getGridItemsDefaultBackgroundColor() }

    fun successColor() = getGridItemSelectedTextColor()
    fun successBackgroundColor() = getGridItemSelectedBackgroundColor()
    fun errorColor() = getGridItemNotSelectedTextColor()
    fun errorBackgroundColor() = getGridItemNotSelectedBackgroundColor()
    fun neutralColor() = getGridItemTextColor()

    lateinit var binding: RunningWordsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = RunningWordsBinding(null, inflater.inflate(R.layout.running_words_fragment, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // Set up the list
        val adapter = AnswerAdapter(
            answerBackgroundColor,
            answerTextColor,
            successBackgroundColor(),
            successColor(),
            errorBackgroundColor(),
            errorColor()
        ) { viewModel.onAnswer(it) }

        // Two columns lay the six answer options out in three rows.
        val columns = 2
        val rowSpacing = resources.getDimensionPixelSize(R.dimen.layout_offset_medium)
        val decorator = GridSpacingDecoration(
            columns,
            rowSpacing,
            false,
            0
        )

        binding.recyclerView.layoutManager = GridLayoutManager(context, columns)
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(decorator)

        // Each observer is tied to the view lifecycle, so it stops receiving updates when the view
        // is destroyed and is registered again in the next onCreateView.
        viewModel.wordEvents.observe(viewLifecycleOwner, WordEventObserver(this))

        viewModel.wordList.observe(viewLifecycleOwner, WordListObserver(adapter, this))

        viewModel.resultEvents.observe(viewLifecycleOwner, ResultObserver(adapter, this))

        viewModel.isReady.observe(viewLifecycleOwner, ButtonEnabledObserver(this))

        return binding.root
    }

    companion object {

        fun newInstance(configId: Long, setId: Long?): RunningWordsFragment {
            val fragment = RunningWordsFragment()
            val args = Bundle()
            args.putLong("config_id", configId)
            // A bundle long cannot hold null, so a missing set id is stored as 0.
            args.putLong("set_id", setId ?: 0L)
            fragment.arguments = args
            return fragment
        }
    }
}

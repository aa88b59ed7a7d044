/*
 * Shows a preview title and description that fade out, then reveals an exercise board whose word
 * cells come from one of three layouts picked by the view model's content type. onCreateView
 * builds the binding, links it to the ExerciseCardModel and creates the fade animator, which it
 * hands to the parent's previewAnimator. Each contentType emission inflates the matching layout
 * into frameContainer, refills itemTextViewList and starts the fade. Only when the fade ends is
 * the board made visible and the model resumed. blankVisible empties the cells, and boardPartData
 * goes to an ExerciseTextBinder built on this fragment.
 */
package animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import app.data.mode.FlashOfWordsFieldType
import app.ui.binding.CardItemBinding
import app.ui.binding.ProgressPreviewBinding
import app.exercise3.ContinueDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FlashOfWordsFragment : ContinueDialogFragment() {

    companion object {

        /**
         * A null setId is stored as 0, and the viewModel delegate maps 0 back to null, so a real
         * set id of 0 reaches the model as null.
         */
        fun newInstance(configId: Long, setId: Long?): FlashOfWordsFragment {
            val fragment = FlashOfWordsFragment()

            val bundle = Bundle()
            bundle.putLong("config_id", configId)
            bundle.putLong("set_id", setId ?: 0L)

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException;
     * AnimatorUpdateHandler type 0 also reads its rows.
     */
    lateinit var binding: CardItemBinding


    /**
     * Lazy, so it is first read when the view model is created; requireArguments throws unless
     * arguments were set, as newInstance does.
     */
    val configId by lazy { requireArguments().getLong("config_id") }


    override val flowState: Exercise
        get() = Exercise.FLASH_OF_WORDS

    /**
     * Built from the two arguments that newInstance stored, with a set id of 0 passed on as null.
     */
    override val viewModel: ExerciseCardModel by viewModel { parametersOf(configId, requireArguments().getLong("set_id").takeIf { it != 0L }) }


    override
    fun onCreateView(inflater: LayoutInflater,
                     container: ViewGroup?,
                     savedInstanceState: Bundle?): View? {

        // Inflated with attachToRoot false; the fragment framework attaches the returned root to
        // the container.
        val b = ProgressPreviewBinding(null, inflater.inflate(R.layout.flash_of_words_fragment, container, false))
        binding = b.apply {
            // Ties layout data binding to the view lifecycle, so bound LiveData stops driving the
            // views once the view is destroyed.
            this.setLifecycleOwner(viewLifecycleOwner)
            this.setCardModel(viewModel)
        }

        // Fades both preview texts from fully visible to hidden over 2.5 seconds.
        ValueAnimator.ofFloat(1f, 0f).apply {
            // Stored on the parent so its own code can start or cancel the preview; the content
            // type observer starts it once the config is in.
            this@FlashOfWordsFragment.previewAnimator = this
            duration = 2500
            addUpdateListener { animator ->
                binding.titleTextView.alpha = animator.animatedValue as Float
                binding.descriptionTextView.alpha = animator.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // INVISIBLE keeps the preview's space, so the board does not shift.
                    binding.titleTextView.visibility = View.INVISIBLE
                    binding.descriptionTextView.visibility = View.INVISIBLE
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.frameContainer.visibility = View.VISIBLE
                    binding.labelLayout.visibility = View.VISIBLE
                    // Resume only after the board is visible; a tap on it pauses behind the
                    // continue dialog.
                    setClickAction(binding.frameContainer, viewModel::onResume, viewModel::finish)
                    // If the fragment is not resumed when the fade ends, this call is skipped and
                    // the model stays paused.
                    if (isResumed) viewModel.onResume()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // Runs on every contentType emission; each run builds a new item list, inflates into
        // frameContainer with attachToRoot true and starts the fade again.
        val setOptionsListener = Observer<FlashOfWordsFieldType> { contentType ->

            itemTextViewList = ArrayList()

            val inflater = requireActivity().layoutInflater

            // Branches on ordinal, so reordering the FlashOfWordsFieldType constants changes which layout
            // each type gets. Ordinal 2 gives 12 items, 1 gives 8 and 0 gives 4.
            when (contentType.ordinal) {

                2 -> {

                    val root = inflater.inflate(R.layout.flash_words_content_type_1, binding.frameContainer, true)

                    with (itemTextViewList) {
                        add(root.findViewById<View>(R.id.item_1_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_2_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_3_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_4_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_5_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_6_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_7_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_8_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_9_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_10_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_11_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_12_text_view) as TextView)
                    }
                }

                1 -> {

                    val root = inflater.inflate(R.layout.flash_words_content_type_2, binding.frameContainer, true)

                    with (itemTextViewList) {
                        add(root.findViewById<View>(R.id.item_1_text_view) as TextView) ; add(root.findViewById<View>(R.id.item_2_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_3_text_view) as TextView) ; add(root.findViewById<View>(R.id.item_4_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_5_text_view) as TextView) ; add(root.findViewById<View>(R.id.item_6_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_7_text_view) as TextView) ; add(root.findViewById<View>(R.id.item_8_text_view) as TextView)
                    }
                }

                0 -> {

                    val root = inflater.inflate(R.layout.flash_words_content_type_3, binding.frameContainer, true)

                    with (itemTextViewList) {
                        add(root.findViewById<View>(R.id.item_1_text_view) as TextView) ; add(root.findViewById<View>(R.id.item_2_text_view) as TextView)
                        add(root.findViewById<View>(R.id.item_3_text_view) as TextView) ; add(root.findViewById<View>(R.id.item_4_text_view) as TextView)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // Starting the fade here means the cells already exist when onAnimationEnd reveals the
            // board.
            previewAnimator.start()
        }

        viewModel.contentType.observe(viewLifecycleOwner, setOptionsListener)


        // True blanks every cell; false leaves the current text in place.
        val clearViewListener = Observer<Boolean> { clear ->

            if (clear)
                // Relies on contentType having emitted first, because itemTextViewList is only
                // assigned in that observer.
                itemTextViewList.forEach { it.text = "" }
        }

        viewModel.blankVisible.observe(viewLifecycleOwner, clearViewListener)


        // The binder gets the fragment itself, so it can reach views such as the binding and cells
        // after they are set up.
        viewModel.boardPartData.observe(viewLifecycleOwner, ExerciseTextBinder(this))

        // Hidden until the fade ends; INVISIBLE keeps their size, so the layout does not jump when
        // they appear.
        binding.contentLayout.visibility = View.INVISIBLE
        binding.frameContainer.visibility = View.INVISIBLE
        binding.labelLayout.visibility = View.INVISIBLE

        return binding.root
    }

    /**
     * Filled in layout order from item_1, so index i holds cell i + 1; its size is 12, 8 or 4
     * depending on the content type.
     */
    lateinit var itemTextViewList: ArrayList<TextView>
}

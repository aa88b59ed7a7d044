package animation

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import app.data.mode.ContentType
import app.ui.binding.CardItemBinding
import app.exercise3.ContinueDialogFragment
import o5.BindingUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FlashOfWordsFragment : ContinueDialogFragment() {

    companion object {

        fun newInstance(configId: Long, setId: Long?): FlashOfWordsFragment {
            val fragment = FlashOfWordsFragment()

            val bundle = Bundle()
            bundle.putLong("config_id", configId)
            // A null set id is stored as 0, so the view model cannot tell a missing set from a set
            // id of 0.
            bundle.putLong("set_id", setId ?: 0L)

            fragment.arguments = bundle

            return fragment
        }
    }

    lateinit var binding: CardItemBinding


    val configId by lazy { requireArguments().getLong("config_id") }


    override
    override val flowState: Exercise
        get() = Exercise.FLASH_OF_WORDS

    override
    /**
     * Reads arguments lazily, so the view model must not be created before newInstance has set the
     * bundle.
     */
    val viewModel: ExerciseCardModel by viewModel { parametersOf(configId, requireArguments().getLong("set_id")) }


    override
    fun onCreateView(inflater: LayoutInflater,
                     container: ViewGroup?,
                     savedInstanceState: Bundle?): View? {

        val b = BindingUtils.inflate(inflater, R.layout.flash_of_words_fragment, container, false) as CardItemBinding
        binding = b.apply {
            this.setLifecycleOwner(viewLifecycleOwner)
            this.setCardModel(viewModel)
        }

        // Fades both rows from fully visible to hidden over 2.5 seconds; type code 0 routes each
        // frame to this fragment's rows.
        ValueAnimator.ofFloat(1f, 0f).apply {
            // Stored on the parent so its own code can start or cancel the preview; nothing here
            // starts it.
            this@FlashOfWordsFragment.previewAnimator = this
            duration = 2500
            addUpdateListener(AnimatorUpdateHandler(this@FlashOfWordsFragment, 0))
            addListener(AnimationStateListener(this@FlashOfWordsFragment, 0))
        }

        // Rebuilds the list on each emission so it holds only the views of the layout just
        // inflated.
        val setOptionsListener = Observer<ContentType> { contentType ->

            itemTextViewList = ArrayList()

            val inflater = requireActivity().layoutInflater

            // Branches on ordinal, so reordering the ContentType constants changes which layout
            // each type gets. Ordinal 2 gives 12 items, 1 gives 8 and 0 gives 4.
            when (contentType.ordinal) {

                2 -> {

                    // Attaches to frameContainer without removing earlier children, so a second
                    // emission leaves the previous layout's views in place.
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
        }

        // This observer must be registered before the text and clear observers, because they read
        // itemTextViewList and fail if it is still uninitialised.
        viewModel.contentType.observe(viewLifecycleOwner, setOptionsListener)


        viewModel.exerciseListener.observe(viewLifecycleOwner, ExecutionListener(this))


        val clearViewListener = Observer<Boolean> { clear ->

            if (clear)
                // Clears only the views inflated by the latest content type.
                itemTextViewList.forEach { it.text = "" }
        }

        viewModel.clearView      .observe(viewLifecycleOwner, clearViewListener)


        viewModel.spanText.observe(viewLifecycleOwner, ExerciseTextBinder(this))

        // Hidden at creation; code outside this method must make them visible again.
        binding.setOptions.visibility = View.INVISIBLE
        binding.frameContainer.visibility = View.INVISIBLE
        binding.infoLayout.visibility = View.INVISIBLE

        return binding.root
    }

    lateinit var itemTextViewList: ArrayList<TextView>
}

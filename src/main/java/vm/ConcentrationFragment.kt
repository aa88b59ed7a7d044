/*
 * Hosts the concentration exercise screen. It inflates the layout and binds it to a view model
 * that Koin creates with the set id from the arguments. It forwards first-finger touches to the
 * view, and gives CirclesObserver and EnabledObserver the state and colours they need. The view
 * model's circles and enabled data drive what the view draws and whether it takes input. After a
 * pause, the next resume gives the view a fresh challenge, because pausing stops the round in the
 * view model.
 */
package vm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import app.ui.binding.ConcentrationBaseBinding
import app.ui.binding.ConcentrationBinding
import app.exercise3.ExerciseBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ConcentrationFragment : ExerciseBaseFragment() {
    private val concentrationViewModel: ConcentrationViewModel by viewModel {
        // newInstance always stores a Long, so a null id reaches the view model only if the
        // arguments bundle is missing entirely.
        parametersOf(arguments?.getLong(KEY_SET_ID))
    }
    lateinit var binding: ConcentrationBaseBinding
    /**
     * This flag is set by pauseExercise and consumed by the next onResume, so a plain resume with
     * no pause before it does not reset the view.
     */
    private var shouldRefresh = false

    override val viewModel: ConcentrationViewModel
        get() = concentrationViewModel

    override val flowState: Exercise = Exercise.CONCENTRATION

    override fun pauseExercise() {
        super.pauseExercise()
        shouldRefresh = true
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            // Posting defers the reset until the view's message queue runs, so it happens after
            // any pending layout.
            binding.concentrationView.post { refreshView() }
            shouldRefresh = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The apply block runs before binding is assigned. So nothing inside it may go through
        // fragment.binding synchronously; it only touches the local receiver and registers
        // observers.
        binding = ConcentrationBinding(null, inflater.inflate(R.layout.concentration_fragment, container, false)).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(concentrationViewModel)
            // Setting the challenge is posted so the view has been attached and sized before it
            // gets one.
            concentrationView.post {
                concentrationView.setChallenge(ConcentrationChallenge())
            }
            val defaultShapeColor = ContextCompat.getColor(requireContext(), R.color.concentration_default_shape_color)
            concentrationViewModel.circles.observe(viewLifecycleOwner, CirclesObserver(this@ConcentrationFragment, defaultShapeColor))
            concentrationViewModel.enabled.observe(viewLifecycleOwner, EnabledObserver(this@ConcentrationFragment))
            concentrationView.setOnTouchListener { v, event ->
                val action = event.actionMasked
                // Only the first finger down is forwarded. For that event actionIndex is 0. Extra
                // fingers arrive as ACTION_POINTER_DOWN and are ignored.
                if (action == MotionEvent.ACTION_DOWN) {
                    val originalPointer = event.actionIndex
                    val pointerId = event.getPointerId(originalPointer)
                    concentrationView.onTouch(pointerId, event)
                }
                // Every event is consumed and reported as a click, including moves and releases
                // that are not forwarded.
                v.performClick()
                true
            }
        }
        return binding.root
    }

    fun levelColor() = ContextCompat.getColor(requireContext(), R.color.concentration_level_color)

    fun selectedColor() = ContextCompat.getColor(requireContext(), R.color.concentration_selected_color)

    fun deselectedColor() = ContextCompat.getColor(requireContext(), R.color.concentration_deselected_color)

    private fun refreshView() {
        binding.concentrationView.setChallenge(ConcentrationChallenge())
        binding.concentrationView.invalidate()
    }

    companion object {
        private const val KEY_SET_ID = "set_id"

        fun newInstance(setId: Long?): ConcentrationFragment {
            val fragment = ConcentrationFragment()
            val bundle = Bundle()
            // A null id is stored as 0, so the argument always exists.
            bundle.putLong(KEY_SET_ID, setId ?: 0L)
            fragment.arguments = bundle
            return fragment
        }
    }
}

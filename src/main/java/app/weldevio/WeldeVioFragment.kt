/*
 * Hosts the remember-words exercise screen. It reads a config id and an optional set id from its
 * arguments and gets its view model from Koin with those values. In onCreateView it inflates the
 * layout and links each view-model LiveData to one observer that updates the bound views. The base
 * fragment reaches the view model and the exercise kind through the two overridden properties.
 */
package app.weldevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.exercise3.ExerciseBaseFragment
import app.ui.binding.WeldeVioBaseBinding
import app.ui.binding.WeldeVioBinding
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WeldeVioFragment : ExerciseBaseFragment() {

    private val configId by lazy { requireArguments().getLong("config_id") }

    private val weldeVioViewModel: WeldeVioViewModel by viewModel {
        // A stored set id of 0 becomes null again; newInstance writes 0 when no set id is given.
        parametersOf(configId, requireArguments().getLong("set_id").takeIf { it != 0L })
    }

    lateinit var binding: WeldeVioBaseBinding

    companion object {
        fun newInstance(configId: Long, setId: Long?): WeldeVioFragment {
            return WeldeVioFragment().apply {
                arguments = Bundle().apply {
                    putLong("config_id", configId)
                    putLong("set_id", setId ?: 0)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WeldeVioBinding(null, inflater.inflate(R.layout.remember_words_fragment, parent, false))
        // The observers use viewLifecycleOwner, so each observation ends when its view is
        // destroyed and a recreated view starts with only its own observers.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.setViewModel(weldeVioViewModel)
        // binding is assigned before any observer is registered, because observers read
        // fragment.binding and LiveData may deliver a current value at once.
        weldeVioViewModel.saveError.observe(this.viewLifecycleOwner, WordsListObserver(this))
        weldeVioViewModel.isSaving.observe(this.viewLifecycleOwner, WordsGridObserver(this))
        weldeVioViewModel.progress.observe(this.viewLifecycleOwner, AnswerButtonObserver(this))
        weldeVioViewModel.isBackEnabled.observe(this.viewLifecycleOwner, GridVisibilityObserver(this))
        weldeVioViewModel.isLoading.observe(this.viewLifecycleOwner, GridFadeObserver(this))
        weldeVioViewModel.words.observe(this.viewLifecycleOwner, GridEnabledObserver(this))
        weldeVioViewModel.isFinished.observe(this.viewLifecycleOwner, AnimationClearObserver(this))
        return binding.root
    }

    override val viewModel: WeldeVioViewModel
        get() = weldeVioViewModel

    override val flowState: Exercise = Exercise.REMEMBER_WORDS
}

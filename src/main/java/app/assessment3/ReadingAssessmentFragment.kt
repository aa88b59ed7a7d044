/*
 * Shows a chart of past reading assessments with a start button, a cooldown card and a loading
 * indicator. onCreateView adjusts the host activity's bars, inflates the binding, passes a
 * Japanese-locale flag to the view model and ties each observer to the view lifecycle. The binding
 * exists only between onCreateView and onDestroyView, and ChartDataObserver reads it through
 * binding, which throws outside that window. Chart colours are resolved lazily from theme
 * attributes once per fragment instance. The host activity must be both an ActionBarActivity and a
 * BottomNavigationBarActivity, or the casts fail.
 */
package app.assessment3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import app.databinding.ReadingAssessmentCentreFragmentBinding
import app.screen.Screen
import analytics.ScreenTracker
import app.reader.screens.UiUtils
import com.ralvilin.alexander.ralvilin.R
import java.util.Locale
import org.koin.android.ext.android.inject
import routing.ReadingAssessmentRouter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReadingAssessmentFragment : Fragment(), Screen {

    private var bindingOrNull: ReadingAssessmentCentreFragmentBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    val binding get() = requireNotNull(bindingOrNull)

    /**
     * Resolved on first use from the current theme; the properties below pick values by position
     * in the returned collection.
     */
    private val chartColors by lazy {
        UiUtils.resolveColorAttrs(
            requireContext(),
            R.attr.colorPrimary,
            R.attr.colorSecondary,
            android.R.attr.textColorPrimary,
            android.R.attr.textColorSecondary
        )
    }
    /**
     * Positions follow the attribute order above: primary for speed, secondary for comprehension,
     * primary text for text, secondary text for accent.
     */
    val speedColor by lazy { chartColors[0] }
    val comprehensionColor by lazy { chartColors[1] }
    val textColor by lazy { chartColors[2] }
    val accentColor by lazy { chartColors[3] }

    private val viewModel: AssessmentViewModel by viewModel()
    private val preferences: ScreenTracker by inject()
    private val router: ReadingAssessmentRouter by inject()

    fun applyLanguage() {
        // Only the first locale is checked, and comparing language codes lets any Japanese
        // regional variant count.
        val currentLocale = resources.configuration.locales[0]
        viewModel.setJapaneseLocale(currentLocale.language == Locale.JAPANESE.language)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as ActionBarActivity).updateActionBar()
        (activity as ActionBarActivity).setActionBarTitle(R.string.reading_assessment)
        (activity as BottomNavigationBarActivity).hideBottomNavigationBar()
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        bindingOrNull = ReadingAssessmentCentreFragmentBinding.inflate(inflater, container, false)


        applyLanguage()
        // Observers tied to viewLifecycleOwner stop receiving updates once the view is destroyed,
        // so they never reach a null binding.
        viewModel.results.observe(viewLifecycleOwner, ChartDataObserver(this))
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer { isLoading: Boolean ->
                binding.chartProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        )

        binding.startButton.setOnClickListener { viewModel.onAdRequested(false) }

        binding.startButton.setText(R.string.reading_assessment_start)

        binding.cooldownPremiumButton.setOnClickListener { router.onPremiumPressed() }

        // Remembers the last shown cooldown text between emissions.
        var lastCooldownText: String? = null
        viewModel.cooldownText.observe(viewLifecycleOwner, Observer { cooldownText: String? ->
            binding.cooldownCard.visibility = if (cooldownText != null) View.VISIBLE else View.GONE
            // lastCooldownText is local to onCreateView, so it restarts at null with every new
            // view, and an identical repeated emission skips rewriting the text.
            if (cooldownText != lastCooldownText) {
                binding.cooldownTimerTextView.text = cooldownText
                lastCooldownText = cooldownText
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        bindingOrNull = null
    }

}

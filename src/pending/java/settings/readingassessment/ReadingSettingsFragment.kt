/*
 * Shows the reading settings screen. It sets the host activity's title and navigation, inflates
 * the layout, and wires the three line spacing icons and the font size buttons to the settings
 * source held by the view model. Changes come back through the view model's state, which
 * LineSpacingObserver applies to the preview text and the icons. The host activity must implement
 * both ActionBarHost and BottomNavHost, or the casts throw ClassCastException. The binding exists
 * only between onCreateView and onDestroyView.
 */
package settings.readingassessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.activity.ActionBarHost
import app.activity.BottomNavHost
import app.exercise3.WindowInsetsPaddingListener
import com.ralvilin.alexander.ralvilin.R
import databinding.ReadingSettingsFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import reading.LineSpacingMode

class ReadingSettingsFragment : Fragment() {
    private val viewModel: ReadingSettingsViewModel by viewModel()
    private var _binding: ReadingSettingsFragmentBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException when this is read outside the view's
     * lifetime.
     */
    val binding get() = requireNotNull(_binding)
    /**
     * Must be initialised before the observer first runs, because the observer deselects it.
     */
    lateinit var selectedLineSpacingModeView: ImageView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as ActionBarHost).setTitleRes(R.string.reading_assessment_settings)
        (activity as ActionBarHost).setupHomeButton()
        (activity as BottomNavHost).setupBottomNavigation()
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.reading_assessment_settings_fragment, container, false)
        _binding = ReadingSettingsFragmentBinding.bind(view).apply {
            // Starts on the small icon so the observer's first deselect has a view to act on.
            selectedLineSpacingModeView = lineSpacingSmallImageView
            // Observing with viewLifecycleOwner ties delivery to the view, matching the binding's
            // lifetime.
            viewModel.settingsData.observe(viewLifecycleOwner, LineSpacingObserver(this@ReadingSettingsFragment))
            lineSpacingSmallImageView.setOnClickListener {
                viewModel.settingsManager.lineSpacingMode = LineSpacingMode.SMALL
            }
            lineSpacingMediumImageView.setOnClickListener {
                viewModel.settingsManager.lineSpacingMode = LineSpacingMode.MEDIUM
            }
            lineSpacingLargeImageView.setOnClickListener {
                viewModel.settingsManager.lineSpacingMode = LineSpacingMode.LARGE
            }
            // Each tap assigns a relative delta of -1 or +1, not an absolute font size.
            decreaseImageView.setOnClickListener {
                viewModel.settingsManager.fontSizeDelta = -1f
            }
            increaseImageView.setOnClickListener {
                viewModel.settingsManager.fontSizeDelta = 1f
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window insets are applied as padding, using the host activity's top and bottom inset
        // flags.
        ViewCompat.setOnApplyWindowInsetsListener(view,
            WindowInsetsPaddingListener(
                2,
                (activity as ActionBarHost).hasTopInset,
                (activity as BottomNavHost).hasBottomInset
            )
        )
    }
}

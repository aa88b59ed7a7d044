/*
 * Applies each emitted reading text configuration to the settings fragment. It sets the preview
 * text size in sp and a line spacing multiplier, then moves the selected state from the previously
 * highlighted spacing icon to the icon for the new mode. It reads the fragment's binding, which
 * throws once the view is destroyed, so it must only receive values while the view exists.
 */
package settings.readingassessment

import android.util.TypedValue
import androidx.lifecycle.Observer
import reading.LineSpacingMode
import reading.ReadingTextConfiguration

class LineSpacingObserver(private val fragment: ReadingSettingsFragment) : Observer<ReadingTextConfiguration> {
    override fun onChanged(value: ReadingTextConfiguration) {
        // SMALL, MEDIUM and LARGE scale the line height by 1, 1.25 and 1.5, and the added extra
        // spacing stays 0.
        val spacingMultiplier = when (value.lineSpacingMode) {
            LineSpacingMode.SMALL -> 1f
            LineSpacingMode.MEDIUM -> 1.25f
            LineSpacingMode.LARGE -> 1.5f
        }
        fragment.binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, value.fontSize)
        fragment.binding.textView.setLineSpacing(0f, spacingMultiplier)
        // The old icon is deselected before the field is reassigned, so exactly one spacing icon
        // stays selected.
        fragment.selectedLineSpacingModeView.isSelected = false
        fragment.selectedLineSpacingModeView = when (value.lineSpacingMode) {
            LineSpacingMode.SMALL -> fragment.binding.lineSpacingSmallImageView
            LineSpacingMode.MEDIUM -> fragment.binding.lineSpacingMediumImageView
            LineSpacingMode.LARGE -> fragment.binding.lineSpacingLargeImageView
        }
        fragment.selectedLineSpacingModeView.isSelected = true
    }
}

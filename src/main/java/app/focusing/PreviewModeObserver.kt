/*
 * Fills the preview title and picture for the observed field type, CUP or PYRAMID, and then starts
 * the owner's fade animator; when the fade ends, the preview texts are hidden and the picture is
 * shown.
 */
package app.focusing

import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R
import app.data.mode.FocusingFieldType

class PreviewModeObserver(private val owner: FocusingFragment) : Observer<FocusingFieldType> {

    override fun onChanged(value: FocusingFieldType) {
        when (value) {
            FocusingFieldType.CUP -> {
                owner.binding.titleView.text = owner.getString(R.string.focusing_of_attention_cup_preview_title)
                owner.binding.iconView.setImageResource(R.drawable.focusing_of_attention_cup)
            }
            FocusingFieldType.PYRAMID -> {
                owner.binding.titleView.text = owner.getString(R.string.focusing_of_attention_pyramid_preview_title)
                owner.binding.iconView.setImageResource(R.drawable.focusing_of_attention_pyramide)
            }
        }
        // Runs after either branch, so each new field type value restarts the fade.
        owner.previewAnimator.start()
    }
}

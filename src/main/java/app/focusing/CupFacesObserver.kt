/*
 * Swaps the fragment's icon for the faces picture whenever the observed field type is CUP, and
 * leaves the icon unchanged for every other value.
 */
package app.focusing

import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R
import app.data.mode.FocusingFieldType

class CupFacesObserver(private val owner: FocusingFragment) : Observer<FocusingFieldType> {

    override fun onChanged(value: FocusingFieldType) {
        when (value) {
            FocusingFieldType.CUP -> {
                owner.binding.iconView.setImageResource(R.drawable.focusing_of_attention_faces)
            }
            else -> Unit
        }
    }
}

package animation

import android.widget.TextView

import androidx.lifecycle.Observer

class ExerciseTextBinder(val host: FlashOfWordsFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Only ExerciseCardModel.BoardPart values are expected, and any other type throws
        // ClassCastException; items must hold at least four entries, card 2 filling views 8 to 11.
        val update = value as ExerciseCardModel.BoardPart
        val cardIndex = update.index
        val textList = update.items
        var textListIndex = 0

        // Each card owns four consecutive text views
        for (i in (cardIndex * 4) until ((cardIndex + 1) * 4)) {
            val textView: TextView = host.itemTextViewList[i]
            textView.text = textList[textListIndex++] as CharSequence
        }
    }
}

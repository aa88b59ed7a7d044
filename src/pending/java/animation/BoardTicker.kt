package animation

import android.os.Handler
import androidx.lifecycle.n0_2
import listutils.CollectionOps
import listutils.Lists
import app.data.mode.FieldConfig

class BoardTicker(private val owner: ExerciseCardModel) : Runnable {
    override fun run() {
        val handler: Handler = owner.handler
        val blankVisible: n0_2<Boolean> = owner.blankVisible
        // Returns without reposting, so the loop stays stopped until this runnable is posted
        // again.
        if (owner.isPaused) {
            return
        }
        if (owner.isBlank) {
            owner.isBlank = false
            blankVisible.j(true)
            // blank gap
            handler.postDelayed(this, 200)
            return
        }
        owner.isBlank = true
        blankVisible.j(false)
        // Each step reshuffles the full list, so a word can reappear in the next part.
        val data: ExerciseCardModel.BoardPart = ExerciseCardModel.BoardPart(owner.partIndex, Lists.take(CollectionOps.shuffled(owner.words), 4))
        owner.boardPartData.j(data)
        owner.onStep()
        val next: Int = ++owner.partIndex
        val config: FieldConfig = owner.config
        // Part numbers wrap, so a maxPartIndex of 3 gives the sequence 0, 1, 2, 3, 0.
        if (next > config.board.maxPartIndex) {
            owner.partIndex = 0
        }
        handler.postDelayed(this, owner.tickDelayMs)
    }
}

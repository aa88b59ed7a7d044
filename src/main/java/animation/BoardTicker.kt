/*
 * Runs as a main-thread loop that reposts itself, alternating a 200 ms blank gap with a card of
 * four shuffled words, switched by the owner's isBlank flag; while the owner is paused it returns
 * without reposting.
 */
package animation

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import app.data.mode.FieldConfig

class BoardTicker(private val owner: ExerciseCardModel) : Runnable {
    override fun run() {
        val handler: Handler = owner.handler
        val blankVisible: MutableLiveData<Boolean> = owner.blankVisible
        if (owner.isPaused) {
            return
        }
        if (owner.isBlank) {
            owner.isBlank = false
            blankVisible.value = true
            // blank gap
            handler.postDelayed(this, 200)
            return
        }
        owner.isBlank = true
        blankVisible.value = false
        val data: ExerciseCardModel.BoardPart = ExerciseCardModel.BoardPart(owner.partIndex, owner.words.shuffled().take(4))
        owner.boardPartData.value = data
        // Refreshed on every card, so a speed change applies from the next delay: speed 120 gives
        // 60000 / 120 * 4 = 2000 ms.
        owner.updateTickDelay()
        val next: Int = ++owner.partIndex
        val config: FieldConfig = owner.config
        // Part numbers wrap at the field type's last card: TRIPLE (ordinal 2) gives 0, 1, 2, 0.
        if (next > config.fieldType.ordinal) {
            owner.partIndex = 0
        }
        handler.postDelayed(this, owner.tickDelayMs)
    }
}

/*
 * Records a running-words run as a TimeRange with a count, correct and wrong tallies, and the
 * ModeConfig used, reported as Exercise.RUNNING_WORDS.
 */
package training.result

import app.data.mode.ModeConfig
import time.Configured
import time.ProgressModel
import time.TimeRange
import exercise.Exercise

class RunningWordsResult(
    startMillis: Long = 0,
    endMillis: Long,
    override val count: Int,
    val correct: Int,
    val wrong: Int,
    override val config: ModeConfig,
) : TimeRange(startMillis, endMillis), ProgressModel, Configured {

    override val unit: Exercise get() = Exercise.RUNNING_WORDS

    /**
     * Compares runtime classes, so null gives false through the safe call. After TimeRange's
     * check, correct, wrong and config must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as RunningWordsResult
        if (correct != other.correct) return false
        if (wrong != other.wrong) return false
        if (config != other.config) return false
        return true
    }

    /**
     * The tallies go in as their own Int values, while the config contributes only the hash of
     * config.id rather than the whole config.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + correct
        result = 31 * result + wrong
        result = 31 * result + config.id.hashCode()
        return result
    }
}

/*
 * Records a WeldeVio run as a TimeRange with a count and the DurationConfig used, reported as
 * Exercise.REMEMBER_WORDS, and declares no equals or hashCode of its own.
 */
package training.result

import app.data.mode.DurationConfig
import time.Configured
import time.ProgressModel
import time.TimeRange
import exercise.Exercise

class WeldeVioResult(
    startMillis: Long = 0,
    endMillis: Long,
    override val count: Int,
    override val config: DurationConfig,
) : TimeRange(startMillis, endMillis), ProgressModel, Configured {
    override val unit: Exercise get() = Exercise.REMEMBER_WORDS
}

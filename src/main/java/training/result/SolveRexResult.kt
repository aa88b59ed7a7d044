/*
 * Records a SolveRex run as a TimeRange with a count and the TimeConfig used, reported as
 * Exercise.REMEMBER_NUMBERS, and declares no equals or hashCode of its own.
 */
package training.result

import app.data.mode.TimeConfig
import time.Configured
import time.ProgressModel
import time.TimeRange
import exercise.Exercise

class SolveRexResult(
    startMillis: Long = 0,
    endMillis: Long,
    override val count: Int,
    override val config: TimeConfig,
) : TimeRange(startMillis, endMillis), ProgressModel, Configured {
    override val unit: Exercise get() = Exercise.REMEMBER_NUMBERS
}

/*
 * Compares an incoming TimeRange's start millis with the other source's current one and writes the
 * match to mutableConfigId; caseIndex 0 checks mutableFinishStatus, any other index
 * mutableCanFinish.
 */
package app.training.tasks

import time.TimeRange

class ChangedValueUpdater(
    val viewModel: ExerciseViewModel,
    val caseIndex: Int
) : (TimeRange?) -> Unit {
    override fun invoke(value: TimeRange?) {
        when (caseIndex) {
            0 -> {
                val finishStatus = viewModel.mutableFinishStatus.value
                // A null finishStatus gives false; otherwise a null value also gives false.
                viewModel.mutableConfigId.value =
                    finishStatus != null && value?.getStartMillis() == finishStatus.getStartMillis()
            }

            else -> {
                // Unlike case 0, two nulls compare equal here, which gives true.
                viewModel.mutableConfigId.value =
                    value?.getStartMillis() == viewModel.mutableCanFinish.value?.getStartMillis()
            }
        }
    }
}

/*
 * Turns the per-answer speeds of a running-words run into one stored result.
 */
package app.domain.usecase

import app.data.mode.ModeConfig
import app.exercise4.SaveExerciseResultUseCase
import training.result.RunningWordsResult
import kotlin.math.max

/**
 * Saves a running-words run from the speed reached after each answer: its max and average speed,
 * and a score that grows with the average speed and with how close it came to the max.
 */
class SaveRunningWordsResultUseCase(private val saveExerciseResultUseCase: SaveExerciseResultUseCase) {
    suspend operator fun invoke(speeds: IntArray, config: ModeConfig) {
        val averageSpeed = speeds.average().toInt()
        val maxSpeed = speeds.maxOrNull() ?: 100
        // Speeds 300 and 500 give average 400 and max 500: 400/600 − 1 + 400/500 ≈ 0.467, times 60
        // is 28; an empty array gives average 0 and max 100, so −60 is clamped to 0.
        val score = max(0, (60 * (averageSpeed / (10.0 * 60) - 1 + averageSpeed / maxSpeed.toDouble())).toInt())
        val result = RunningWordsResult(
            endMillis = System.currentTimeMillis(),
            count = score,
            correct = maxSpeed,
            wrong = averageSpeed,
            config = config,
        )
        saveExerciseResultUseCase(result, config.id)
    }
}

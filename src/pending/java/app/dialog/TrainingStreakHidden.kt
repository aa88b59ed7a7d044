/*
 * Data-free TrainingStreakState case, the counterpart of ShowTrainingStreak.
 */
package app.dialog

object TrainingStreakHidden : TrainingStreakState()

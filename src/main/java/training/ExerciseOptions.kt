package training

import exercise.Exercise

// Параметры тренировки, включенные пользователем
class ExerciseOptions(
    val exercise: Exercise,
    val configId: Long = 0L,
    var isEnabled: Boolean = false
)

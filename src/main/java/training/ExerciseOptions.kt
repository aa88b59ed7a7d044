package training

import exercise.Exercise

// Параметры тренировки, включенные пользователем
class ExerciseOptions(
    exercise: Exercise,
    configId: Long = 0L,
    var isEnabled: Boolean = false
)

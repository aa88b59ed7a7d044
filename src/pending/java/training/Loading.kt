package training

// Тренировка загружается и нужно подождать
object Loading : TrainingState()

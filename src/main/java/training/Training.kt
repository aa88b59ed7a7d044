package training

// Упражнения тренировки.
data class Training(
    val id: Long,
    val entries: List<TrainingEntry>
)

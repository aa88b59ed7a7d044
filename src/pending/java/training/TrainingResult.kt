package training

// Этот класс содержит ссылку для извлечения информации об упражнениях
data class TrainingResult(
    val id: Long = 0L,
    val trainingId: Long,
    val timeInMillis: Long,
    val exerciseResultIds: List<Long>,
    val score: Int
)

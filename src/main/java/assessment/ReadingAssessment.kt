package assessment

/** One reading-assessment run: when, the reading speed, and the answers given. */
data class ReadingAssessment(
    val id: Long = 0,
    val timeInMillis: Long,
    val speed: Int,
    val answerCount: Int,
    val trueAnswerCount: Int,
    val languageCode: String?,
)

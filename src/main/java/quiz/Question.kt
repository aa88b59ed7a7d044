package quiz

/** A question on the assessment text, with its answers. */
data class Question(val text: String, val answers: List<Answer>)

/** One answer of a question; [isCorrect] marks the right one. */
data class Answer(val text: String, val isCorrect: Boolean)

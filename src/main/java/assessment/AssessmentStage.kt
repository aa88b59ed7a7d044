package assessment

/** The assessment's two steps: reading the text, then answering the questions. */
enum class AssessmentStage { READING, QUESTIONS }

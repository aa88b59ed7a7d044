package app.model

/** A word's answer state in the remember-words drill: not answered yet, answered right or wrong. */
enum class WordState { DEFAULT, TRUE_ANSWER, FALSE_ANSWER }

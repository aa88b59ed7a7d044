package app.progress

/** What the user can choose to clear from the profile: books, exercise results, materials, the reading assessment. */
enum class ClearOption { BOOK, EXERCISE_RESULTS, MATERIALS, READING_ASSESSMENT }

/*
 * Names the drills; id asks ExerciseIdMapper on every read. statisticsConfigLayout and
 * statisticsConfigBinding map ten of them and throw for the rest.
 */
package exercise

/** The 16 drills; the launcher and the stored ids depend on this order. */
enum class Exercise {
    MATHEMATICS,
    BLOCK_OF_WORDS,
    FLASH_OF_WORDS,
    FOCUSING_OF_ATTENTION,
    EVEN_NUMBERS,
    PAIRS_OF_WORDS,
    GREEN_DOT,
    LINE_OF_SIGHT,
    CONCENTRATION,
    RUNNING_WORDS,
    REMEMBER_NUMBERS,
    REMEMBER_WORDS,
    COLUMNS_OF_WORDS,
    SCHULTE_TABLE,
    COLOR_CONFUSION,
    FIGURE_SEARCH,
    ;

    /** The id the exercise is stored under. */
    val id: Long get() = app.exercise2.ExerciseIdMapper.getExerciseId(this)
}

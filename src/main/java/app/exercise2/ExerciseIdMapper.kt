/*
 * Translates between numeric exercise ids and Exercise values in both directions. The two when
 * blocks hold the same sixteen pairs, so converting an id from 1 to 16 into an Exercise and back
 * gives the starting id.
 */
package app.exercise2

import exercise.Exercise

object ExerciseIdMapper {

    /**
     * Ids run from 1 to 16. Any other value, such as 0 or 17, throws IllegalArgumentException
     * instead of returning a default.
     */
    fun getExerciseById(id: Long): Exercise = when (id) {
        1L -> Exercise.SCHULTE_TABLE
        2L -> Exercise.REMEMBER_NUMBERS
        3L -> Exercise.LINE_OF_SIGHT
        4L -> Exercise.RUNNING_WORDS
        5L -> Exercise.PAIRS_OF_WORDS
        6L -> Exercise.EVEN_NUMBERS
        7L -> Exercise.GREEN_DOT
        8L -> Exercise.MATHEMATICS
        9L -> Exercise.CONCENTRATION
        10L -> Exercise.FOCUSING_OF_ATTENTION
        11L -> Exercise.REMEMBER_WORDS
        12L -> Exercise.COLOR_CONFUSION
        13L -> Exercise.COLUMNS_OF_WORDS
        14L -> Exercise.BLOCK_OF_WORDS
        15L -> Exercise.FLASH_OF_WORDS
        16L -> Exercise.FIGURE_SEARCH
        else -> throw IllegalArgumentException("Unsupported exercise with id: $id")
    }

    /**
     * With no else branch, the compiler requires a case for every Exercise. A new constant
     * therefore needs a branch here as well as a matching id in getExerciseById.
     */
    fun getExerciseId(exercise: Exercise): Long = when (exercise) {
        Exercise.SCHULTE_TABLE -> 1L
        Exercise.LINE_OF_SIGHT -> 3L
        Exercise.RUNNING_WORDS -> 4L
        Exercise.REMEMBER_NUMBERS -> 2L
        Exercise.PAIRS_OF_WORDS -> 5L
        Exercise.EVEN_NUMBERS -> 6L
        Exercise.GREEN_DOT -> 7L
        Exercise.MATHEMATICS -> 8L
        Exercise.CONCENTRATION -> 9L
        Exercise.FOCUSING_OF_ATTENTION -> 10L
        Exercise.REMEMBER_WORDS -> 11L
        Exercise.COLUMNS_OF_WORDS -> 13L
        Exercise.COLOR_CONFUSION -> 12L
        Exercise.BLOCK_OF_WORDS -> 14L
        Exercise.FLASH_OF_WORDS -> 15L
        Exercise.FIGURE_SEARCH -> 16L
    }
}

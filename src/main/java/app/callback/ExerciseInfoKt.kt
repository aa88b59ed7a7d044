/*
 * Maps each Exercise constant to its chart metrics, primary metric, icon and title resource ids,
 * and to timer, accuracy and word flags. Every mapping is a when over all constants with no else
 * branch, so a new Exercise constant fails compilation until each function here handles it. The
 * two private lazy maps precompute metricsOf and primaryMetricOf for all constants the first time
 * they are read.
 */
@file:JvmName("ExerciseInfoKt")
package app.callback

import app.callback.Metric.*
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import exercise.Exercise.*

const val NONE = 0

/**
 * Built once, on first read, by calling metricsOf for every Exercise constant.
 */
private val metricsByExercise by lazy { Exercise.values().associateWith(::metricsOf) }

/**
 * Same lazy precomputation, keyed by every constant, using primaryMetricOf.
 */
private val primaryMetricByExercise by lazy { Exercise.values().associateWith(::primaryMetricOf) }

/**
 * Does nothing at run time; listing every constant with an empty branch makes the compiler flag
 * this function when the enum gains a constant.
 */
fun checkExercise(exercise: Exercise) {
  when (exercise) {
    SCHULTE_TABLE,
    LINE_OF_SIGHT,
    RUNNING_WORDS,
    REMEMBER_NUMBERS,
    PAIRS_OF_WORDS,
    EVEN_NUMBERS,
    GREEN_DOT,
    MATHEMATICS,
    CONCENTRATION,
    COLUMNS_OF_WORDS,
    BLOCK_OF_WORDS,
    FLASH_OF_WORDS,
    FOCUSING_OF_ATTENTION,
    REMEMBER_WORDS,
    COLOR_CONFUSION,
    FIGURE_SEARCH,
    -> {
      // Nothing to do.
    }
  }
}

/**
 * Returns one or two metrics per exercise, and for every constant the first element equals
 * primaryMetricOf, e.g. SCHULTE_TABLE gives [SCORE, TIME_INVERTED] and SCORE; keep the two tables
 * in step.
 */
fun metricsOf(exercise: Exercise): List<Metric> {
  return when (exercise) {
    SCHULTE_TABLE -> listOf(SCORE, TIME_INVERTED)
    LINE_OF_SIGHT -> listOf(SCORE, ACCURACY)
    RUNNING_WORDS -> listOf(SCORE, SPEED)
    // Grouped branches share one result, so both remember exercises chart SCORE only.
    REMEMBER_NUMBERS,
    REMEMBER_WORDS -> listOf(SCORE)
    PAIRS_OF_WORDS -> listOf(SCORE)
    EVEN_NUMBERS -> listOf(SCORE)
    GREEN_DOT -> listOf(TIME)
    CONCENTRATION -> listOf(SCORE)
    MATHEMATICS -> listOf(SCORE)
    COLOR_CONFUSION -> listOf(SCORE)
    FIGURE_SEARCH -> listOf(SCORE)
    // Together with GREEN_DOT and FLASH_OF_WORDS, these are the five exercises whose only metric
    // is TIME.
    COLUMNS_OF_WORDS,
    BLOCK_OF_WORDS,
    FOCUSING_OF_ATTENTION -> listOf(TIME)
    FLASH_OF_WORDS -> listOf(TIME)
  }
}

/**
 * SCORE for eleven exercises and TIME for the five whose metricsOf list holds only TIME.
 */
fun primaryMetricOf(exercise: Exercise): Metric {
  return when (exercise) {
    SCHULTE_TABLE -> SCORE
    LINE_OF_SIGHT -> SCORE
    RUNNING_WORDS -> SCORE
    REMEMBER_NUMBERS -> SCORE
    PAIRS_OF_WORDS -> SCORE
    EVEN_NUMBERS -> SCORE
    GREEN_DOT -> TIME
    MATHEMATICS -> SCORE
    CONCENTRATION -> SCORE
    COLUMNS_OF_WORDS -> TIME
    BLOCK_OF_WORDS -> TIME
    FLASH_OF_WORDS -> TIME
    FOCUSING_OF_ATTENTION -> TIME
    REMEMBER_WORDS -> SCORE
    COLOR_CONFUSION -> SCORE
    FIGURE_SEARCH -> SCORE
  }
}

/**
 * Returns an R.drawable id, one per constant, not a loaded image.
 */
fun iconOf(exercise: Exercise): Int {
  return when (exercise) {
    SCHULTE_TABLE -> R.drawable.exercise_schulte_table_icon
    LINE_OF_SIGHT -> R.drawable.exercise_line_of_sight_icon
    RUNNING_WORDS -> R.drawable.exercise_running_words_icon
    REMEMBER_NUMBERS -> R.drawable.exercise_remember_numbers_icon
    PAIRS_OF_WORDS -> R.drawable.exercise_pairs_of_words_icon
    EVEN_NUMBERS -> R.drawable.exercise_even_numbers_icon
    GREEN_DOT -> R.drawable.exercise_green_dot_icon
    MATHEMATICS -> R.drawable.exercise_mathematics_icon
    CONCENTRATION -> R.drawable.exercise_concentration_icon
    COLUMNS_OF_WORDS -> R.drawable.exercise_columns_of_words_icon
    BLOCK_OF_WORDS -> R.drawable.exercise_block_of_words_icon
    FLASH_OF_WORDS -> R.drawable.exercise_flash_of_words_icon
    FOCUSING_OF_ATTENTION -> R.drawable.exercise_focusing_of_attention_icon
    REMEMBER_WORDS -> R.drawable.exercise_remember_words_icon
    COLOR_CONFUSION -> R.drawable.exercise_color_confusion_icon
    FIGURE_SEARCH -> R.drawable.exercise_figure_search_icon
  }
}

/**
 * Returns an R.string id rather than text, so the title has to be resolved through Android
 * Resources to be shown.
 */
fun titleOf(exercise: Exercise): Int {
  return when (exercise) {
    SCHULTE_TABLE -> R.string.schulte_table_title
    LINE_OF_SIGHT -> R.string.line_of_sight_title
    RUNNING_WORDS -> R.string.running_words_title
    REMEMBER_NUMBERS -> R.string.remember_numbers_title
    PAIRS_OF_WORDS -> R.string.pairs_of_words_title
    EVEN_NUMBERS -> R.string.even_numbers_title
    GREEN_DOT -> R.string.green_dot_title
    MATHEMATICS -> R.string.mathematics_title
    CONCENTRATION -> R.string.concentration_title
    COLUMNS_OF_WORDS -> R.string.columns_of_words_title
    BLOCK_OF_WORDS -> R.string.block_of_words_title
    FLASH_OF_WORDS -> R.string.flash_of_words_title
    FOCUSING_OF_ATTENTION -> R.string.focusing_of_attention_title
    REMEMBER_WORDS -> R.string.remember_words_title
    COLOR_CONFUSION -> R.string.color_confusion_title
    FIGURE_SEARCH -> R.string.figure_search_title
  }
}

/**
 * Eleven exercises report true and five report false; the answer comes only from this table.
 */
fun hasTimer(exercise: Exercise): Boolean {
  return when (exercise) {
    SCHULTE_TABLE,
    LINE_OF_SIGHT,
    RUNNING_WORDS,
    REMEMBER_NUMBERS,
    GREEN_DOT,
    MATHEMATICS,
    COLUMNS_OF_WORDS,
    BLOCK_OF_WORDS,
    FLASH_OF_WORDS,
    FOCUSING_OF_ATTENTION,
    REMEMBER_WORDS -> true
    PAIRS_OF_WORDS,
    EVEN_NUMBERS,
    CONCENTRATION,
    COLOR_CONFUSION,
    FIGURE_SEARCH -> false
  }
}

/**
 * False for exactly the five exercises whose metricsOf is TIME only, so a new exercise needs
 * matching entries in both tables.
 */
fun hasAccuracy(exercise: Exercise): Boolean {
  return when (exercise) {
    SCHULTE_TABLE,
    LINE_OF_SIGHT,
    RUNNING_WORDS,
    REMEMBER_NUMBERS,
    PAIRS_OF_WORDS,
    EVEN_NUMBERS,
    MATHEMATICS,
    CONCENTRATION,
    REMEMBER_WORDS,
    COLOR_CONFUSION,
    FIGURE_SEARCH -> true
    GREEN_DOT,
    BLOCK_OF_WORDS,
    FLASH_OF_WORDS,
    FOCUSING_OF_ATTENTION,
    COLUMNS_OF_WORDS -> false
  }
}

/**
 * Follows this table rather than the constant names: SCHULTE_TABLE and MATHEMATICS give true,
 * while PAIRS_OF_WORDS and BLOCK_OF_WORDS give false.
 */
fun isWordBased(exercise: Exercise): Boolean {
  return when (exercise) {
    SCHULTE_TABLE,
    LINE_OF_SIGHT,
    RUNNING_WORDS,
    REMEMBER_NUMBERS,
    MATHEMATICS,
    COLUMNS_OF_WORDS,
    FLASH_OF_WORDS,
    FOCUSING_OF_ATTENTION,
    REMEMBER_WORDS -> true
    PAIRS_OF_WORDS,
    EVEN_NUMBERS,
    GREEN_DOT,
    CONCENTRATION,
    BLOCK_OF_WORDS,
    COLOR_CONFUSION,
    FIGURE_SEARCH -> false
  }
}

/*
 * Stores one course result's timestamp and score, with an id defaulting to 0.
 */
package app.training.data

data class CourseResult(val id: Long = 0, val timeInMillis: Long, val score: Int)

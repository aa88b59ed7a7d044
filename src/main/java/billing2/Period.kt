/*
 * Pairs a count with a unit, such as one month, forming a billing period.
 */
package billing2

data class Period(val value: Int, val granularity: ExerciseLabelType)

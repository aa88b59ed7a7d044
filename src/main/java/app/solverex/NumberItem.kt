/*
 * Pairs a number's text with its display state; both fields are mutable.
 */
package app.solverex

data class NumberItem(
    var value: String,
    var state: NumberState = NumberState.DEFAULT
)

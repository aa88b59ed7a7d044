/*
 * Holds a number as text plus a flag telling whether it is even.
 */
package number

data class NumberModel(
    val number: String,
    val isEvenNumber: Boolean,
)

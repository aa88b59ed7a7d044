/*
 * Keyboard digits; each constant's value is its declared position.
 */
package digits

/** A key of the remember-numbers keyboard; its value is the digit it types. */
enum class Digit {
    ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE;

    fun value(): Int = ordinal
}

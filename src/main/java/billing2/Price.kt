/*
 * Holds a price amount with optional display text; free is true only at exactly 0.0.
 */
package billing2

data class Price(val priceAmount: Double, val formatterPrice: String?) {
    val free = priceAmount == 0.0
}

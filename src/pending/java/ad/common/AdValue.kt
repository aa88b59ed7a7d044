package ad.common

/**
 * An object representing the estimated monetary value of an ad impression.
 *
 * @property precisionType The PrecisionType of [valueMicros].
 * @property valueMicros The estimated value of an impression, in micros of the [currencyCode].
 * @property currencyCode The estimated value's currency code.
 * @constructor Creates an [AdValue] with the [precisionType], [valueMicros] and [currencyCode].
 */
public class AdValue(
  public val precisionType: PrecisionType,
  public val valueMicros: Long,
  public val currencyCode: String,
) {
  /**
   * Values are equal only when precision type, micros and currency code all match; the same amount
   * in another currency is unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdValue) return false

    if (precisionType != other.precisionType) return false
    if (valueMicros != other.valueMicros) return false
    if (currencyCode != other.currencyCode) return false

    return true
  }

  /**
   * Uses the 31 * result form over the same three fields as equals.
   */
  override fun hashCode(): Int {
    var result = precisionType.hashCode()
    result = 31 * result + valueMicros.hashCode()
    result = 31 * result + currencyCode.hashCode()
    return result
  }

  override fun toString(): String {
    return "AdValue(precisionType=$precisionType, valueMicros=$valueMicros, " +
      "currencyCode=$currencyCode)"
  }
}

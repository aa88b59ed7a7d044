package ad.common

import fi.p_2
import annotations.b_2

/** The object containing details about an error. */
class AdError2(
  @b_2("Code") private val code: Int,
  @b_2("Message") private val message: String,
  @b_2("Domain") private val domain: String,
) :
  AdException() {

  /** Returns the error code of this [AdError2]. */
  fun getCode(): Int? {
    return code
  }

  /** Returns the domain of this [AdError2]. The domain is the origin of the error. */
  fun getDomain(): String {
    return domain
  }

  /** Returns the error message of this [AdError2]. */
  fun getMessage(): String {
    return message
  }

  /**
   * Equality compares code, message and domain only, so errors built with the same three values
   * are equal; hashCode mixes the same fields to stay consistent with it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdError2) return false
    if (code != other.code) return false
    if (message != other.message) return false
    if (domain != other.domain) return false

    return true
  }

  override fun hashCode(): Int {
    var result = code
    result = result * 31 + message.hashCode()
    result = result * 31 + domain.hashCode()
    return result
  }

  /** Serializes this error to JSON. */
  override fun toString(): String {
    // Each call configures a new serializer, so the JSON output comes from the fields tagged with
    // their display keys.
    val builder = p_2()
    builder.k = fi.k.e
    builder.g = true
    return builder.a().j(this)
  }

  companion object
}

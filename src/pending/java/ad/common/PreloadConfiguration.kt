package ad.common

/**
 * Configuration settings used to preload ads.
 *
 * @property request The [AdRequest2] that will be used for ad preloading.
 * @property bufferSize The maximum number of ads to keep in preloading storage, or null if
 *   unspecified.
 * @constructor Creates a [PreloadConfiguration] with the specified [request] and [bufferSize].
 */
class PreloadConfiguration(
  val request: AdRequest2,
  val bufferSize: Int?,
) {
  /**
   * Constructs a [PreloadConfiguration] with the specified [request].
   *
   * @param request The [AdRequest2] that will be used for ad preloading.
   */
  constructor(request: AdRequest2) : this(request, null)

  /**
   * Two configurations are equal when their requests are equal and their buffer sizes match, with
   * null only matching null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreloadConfiguration) return false
    if (request != other.request) return false
    if (bufferSize != other.bufferSize) return false

    return true
  }

  override fun hashCode(): Int {
    // A null buffer size hashes as 0, so a request with a null size hashes to request.hashCode() *
    // 31.
    return request.hashCode() * 31 + (bufferSize?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "PreloadConfiguration(request=$request, bufferSize=$bufferSize)"
  }
}

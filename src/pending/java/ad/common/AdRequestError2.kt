package ad.common

/** An error about an ad request, holding its message. */
class AdRequestError2(code: ErrorCode, message: String) : AdException() {

  /** The error message. */
  val message: String = message
}

/*
 * Error for full-screen content that holds a code, a message and an optional mediation error, with
 * equality and hashing over those three fields.
 */
package ad.common

class FullScreenContentError(
    val code: AdErrorCode,
    val message: String,
    val mediationAdError: AdError2?
): AdException() {
    override fun toString(): String {
        return "FullScreenContentError(code=$code, message=$message, mediationAdError=$mediationAdError)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullScreenContentError) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (mediationAdError != other.mediationAdError) return false

        return true
    }

    /**
     * Fields are combined with multiplier 31, and a null mediationAdError adds 0, so equal errors
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (mediationAdError?.hashCode() ?: 0)
        return result
    }
}

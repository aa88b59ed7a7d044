/*
 * An error that carries a SignalCode and a message, where equality and hashing depend on both
 * values.
 */
package app.signal

import ad.common.AdException

class SignalError(val code: SignalCode, val message: String) : AdException() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SignalError) return false

        if (code != other.code) return false

        return message == other.message

    }

    /**
     * Mixes the code's hash, times 31, with the message's hash, so equal errors always give equal
     * hashes.
     */
    override fun hashCode() = (31 * code.hashCode())
        .plus(message.hashCode())

    override fun toString() = "SignalError(code=$code, message=$message)"

}

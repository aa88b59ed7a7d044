/*
 * Wraps one string; as a plain class, its equality is by identity.
 */
package app.signal

class SignalString(
    val value: String
)

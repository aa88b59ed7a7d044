/*
 * A single-method condition, so callers can pass a lambda as the check.
 */
package common

/** Whether a message may be put up now. */
fun interface ConditionProvider {
    fun isMet(): Boolean
}

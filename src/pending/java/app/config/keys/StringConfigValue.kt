/*
 * Wraps a String as a ConfigValue whose equality, hash and text form all come from that string.
 */
package app.config.keys

class StringConfigValue(override val value: String) : ConfigValue<String> {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // StringConfigValue is final, so only another StringConfigValue can compare equal.
        if (other !is StringConfigValue) {
            return false
        }
        if (!value.equals(other.value)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = value.hashCode()

    /**
     * Returns the raw string with no wrapping.
     */
    override fun toString(): String = value
}

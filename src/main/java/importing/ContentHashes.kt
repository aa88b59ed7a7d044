/*
 * matches needs the whole string to fit, so a value passes only with exactly 64 lowercase hex
 * characters. Uppercase or a trailing newline fails, and validate then throws
 * IllegalArgumentException.
 */
package importing

/** The content-hash format of import records: a lowercase SHA-256 hex digest. */
object ContentHashes {
    private val sha256Hex = Regex("[0-9a-f]{64}")

    fun isValidContentHashHex(value: String): Boolean = sha256Hex.matches(value)
}

/** Manifest field checks: each hash must be a lowercase SHA-256 hex digest. */
object Sha256Check {
    fun validate(field: String, value: String) {
        require(ContentHashes.isValidContentHashHex(value)) { "Manifest $field must be a lowercase SHA-256 hex digest" }
    }
}

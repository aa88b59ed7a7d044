package importing

/**
 * Sample of a source used to detect its format.
 *
 * @property bytes Observed bytes of the source.
 * @property displayName User-visible source name.
 * @property mediaTypeHint Optional MIME type hint.
 */
class FormatProbe(
    val bytes: ByteArray,
    val displayName: String,
    val mediaTypeHint: String? = null,
) {
    /**
     * A null hint means no hint, so a present hint must carry text; blank values are rejected
     * rather than treated as absent.
     */
    init {
        require(displayName.isNotBlank()) { "Format probe displayName must not be blank" }
        mediaTypeHint?.let { require(it.isNotBlank()) { "Format probe mediaTypeHint must not be blank" } }
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is FormatProbe &&
                bytes == other.bytes &&
                displayName == other.displayName &&
                mediaTypeHint == other.mediaTypeHint)

    /**
     * Hashes the byte contents, so two probes with equal bytes, name and hint hash alike even when
     * they hold different array instances.
     */
    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (mediaTypeHint?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every sampled byte, so the text grows with the sample size.
     */
    override fun toString(): String =
        "FormatProbe(bytes=${bytes.contentToString()}, displayName=$displayName, mediaTypeHint=$mediaTypeHint)"
}

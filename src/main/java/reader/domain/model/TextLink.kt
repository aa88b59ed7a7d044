/*
 * Pairs a link target with an optional title that must not be blank when present, so
 * TextLink(target, "  ") throws IllegalArgumentException.
 */
package reader.domain.model


@kotlinx.serialization.Serializable
public data class TextLink(
    public val target: reader.domain.model.LinkTarget,
    public val title: String? = null,
) {
    init {
        require(title == null || title.isNotBlank()) { "Link title must not be blank" }
    }

    /**
     * Slot 0 holds the LinkTarget serializer; slot 1, for title, is null.
     */
    public companion object {
        // Serializers of the properties that need one, created on first use.
        @Suppress("UNCHECKED_CAST")
        val lazySerializers: Array<Lazy<kotlinx.serialization.KSerializer<Any?>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { reader.domain.model.LinkTarget.serializer() as kotlinx.serialization.KSerializer<Any?> },
            null,
        )
    }

}

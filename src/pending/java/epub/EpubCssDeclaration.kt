package epub

/**
 * A property with its raw or normalized value text.
 */
internal data class EpubCssDeclaration(
    val property: String,
    val value: String,
)

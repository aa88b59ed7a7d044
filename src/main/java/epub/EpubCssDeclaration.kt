/*
 * Holds one CSS property name and its value, as a rule declares it.
 */
package epub

data class EpubCssDeclaration(
    val property: String,
    val value: String,
)

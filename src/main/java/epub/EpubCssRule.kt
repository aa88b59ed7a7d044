/*
 * One kept style rule: supported selectors sharing their supported declarations.
 */
package epub

data class EpubCssRule(
    val selectors: List<String>,
    val declarations: List<EpubCssDeclaration>,
)

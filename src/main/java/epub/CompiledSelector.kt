/*
 * Bundles a target compound selector, its ancestor chain and an integer specificity.
 */
package epub

data class CompiledSelector(
    val target: CompoundSelector,
    val ancestors: List<AncestorSelector>,
    val specificity: Int
)

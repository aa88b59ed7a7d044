/*
 * Pairs a compound selector with a flag marking a direct-child relation.
 */
package epub

data class AncestorSelector(
    val compound: CompoundSelector,
    val directChild: Boolean
)

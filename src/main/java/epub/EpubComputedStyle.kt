/*
 * Wraps a map from style property names to their string values.
 */
package epub

data class EpubComputedStyle(
    val properties: Map<String, String>
)

/*
 * Caps on stylesheet size and counts. Construction throws IllegalArgumentException when any cap is
 * zero or negative.
 */
package epub

public data class EpubCssLimits(
    val maxBytes: Int = 512 * 1024,
    val maxRules: Int = 4_096,
    val maxSelectorsPerRule: Int = 64,
    val maxDeclarationsPerRule: Int = 256,
) {
    init {
        require(maxBytes > 0 && maxRules > 0 && maxSelectorsPerRule > 0 && maxDeclarationsPerRule > 0)
    }
}

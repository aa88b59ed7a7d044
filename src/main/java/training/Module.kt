/*
 * Pairs a Training with its repeat count and a premium flag.
 */
package training

data class Module(
    val training: Training,
    val repeatCount: Int,
    val isPremium: Boolean = false
)

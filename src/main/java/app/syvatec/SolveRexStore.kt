/*
 * Reads, writes and clears one stored count; storage and defaults belong to the implementation.
 */
package app.syvatec

/** The remember-numbers drill's stored sequence length. */
interface SolveRexStore {
    fun getShowingNumberCount(): Int
    fun setShowingNumberCount(count: Int)
    fun clear()
}

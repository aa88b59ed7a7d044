/*
 * Supplies the 26 uppercase Latin letters from A to Z, each as a one-character string.
 */
package alphabet

/** The letters the line-of-sight drill shows in its target cells (its description: "find the changed letters"). */
class LineOfSightAlphabet : AlphabetSource {

    fun getAlphabet(): List<String> = ('A'..'Z').map { it.toString() }
}

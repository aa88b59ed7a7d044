/*
 * Source of the word pairs for the pairs-of-words drill.
 */
package app.galravio

import app.pair.WordPair

/** The word pairs of the pairs-of-words drill: pairs of one word twice, and pairs of two different words. */
interface GalraVioProvider {
    fun loadPairs(): List<WordPair>

    fun parseUniqueItems(): List<WordPair>
}

/*
 * Exposes a word pool as a single read-only list property.
 */
package app.callback

/** The words the word drills draw from. */
interface WordList {
    val words: List<String>
}

/*
 * Pairs a word with its display state, DEFAULT unless given.
 */
package app.model

data class WordItem(val value: String, val state: WordState = WordState.DEFAULT)

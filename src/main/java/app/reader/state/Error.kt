/*
 * Reader state carrying a code string, set by ReaderViewModel from a Failure.
 */
package app.reader.state

data class Error(val code: String) : ReaderState

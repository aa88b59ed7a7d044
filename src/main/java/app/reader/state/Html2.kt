/*
 * ReaderTextContent case wrapping a string, told apart from PlainText only by type.
 */
package app.reader.state

data class Html(val value: String) : ReaderTextContent

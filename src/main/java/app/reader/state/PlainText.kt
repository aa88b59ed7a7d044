/*
 * ReaderTextContent case wrapping a string, told apart from Html only by type.
 */
package app.reader.state

data class PlainText(val value: String) : ReaderTextContent

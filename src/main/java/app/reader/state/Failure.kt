/*
 * Load result carrying a code string, which ReaderViewModel turns into Error.
 */
package app.reader.state

data class Failure(val code: String) : PublicationLoadResult

/*
 * A ParseResult variant that carries an ImportError and nothing else.
 */
package app.reader.document

import importing.ImportError

data class Failed(val error: ImportError) : ParseResult

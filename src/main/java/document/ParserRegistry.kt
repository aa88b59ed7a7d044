package document

import app.reader.document.PublicationParser
import reader.domain.model.PublicationFormat

/** Port: the set of format parsers the import pipeline chooses from. */
interface ParserRegistry {
    /** The parser for [format], or null when none is registered. */
    fun getParser(format: PublicationFormat): PublicationParser?
}

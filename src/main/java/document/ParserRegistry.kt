package document

/** Port: the set of format parsers the import pipeline chooses from. */
interface ParserRegistry

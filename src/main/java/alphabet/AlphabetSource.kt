package alphabet

/** A source of the symbols a drill shows. */
interface AlphabetSource

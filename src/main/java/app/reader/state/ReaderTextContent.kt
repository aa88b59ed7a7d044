package app.reader.state

/** A publication's text as given (PlainText, Html). */
sealed interface ReaderTextContent

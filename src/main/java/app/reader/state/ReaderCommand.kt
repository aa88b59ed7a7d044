package app.reader.state

/** One-shot commands of the publication details screen (StartReading, RequestDelete). */
sealed interface ReaderCommand

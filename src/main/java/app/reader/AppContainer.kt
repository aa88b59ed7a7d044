package app.reader

/** The reader's service container; the screens and view models take it and reach its services. */
interface AppContainer {
    /** Every format parser an import chooses from. */
    val parserRegistry: PublicationParserRegistry

    // part readercore: the reading session
    /** Stores a completed guidance hint with the reader settings. */
    suspend fun persistCompletion(completion: app.markers.PersistCompletion)
}

package app.reader

import app.document.DisplaySettings
import app.document.DocumentState
import app.document.UserSettings

/**
 * The id picks which builder runs, so one class can stand in for two separate suspend functions.
 */
class ReaderSuspendLambda(
    private val owner: DocumentParser,
    private val id: Int,
) : suspend (DocumentState, DisplaySettings, UserSettings) -> Any? {

    // Id 0 builds from the whole state, any other id only from its document.
    override suspend fun invoke(
        state: DocumentState,
        display: DisplaySettings,
        user: UserSettings,
    ): Any? = when (id) {
        // Only this branch sees the full state; other ids get just the document.
        0 -> owner.buildState(state, display, user)
        else -> owner.buildDocumentState(state.document, display, user)
    }
}

/*
 * Routes flow values into the view model by kind. Kind 0 treats each value as a Library and copies
 * it into uiState. Any other kind treats values as ReaderCommands and sends navigation events. A
 * value of the wrong type fails its cast.
 */
package app.reader

import kotlinx.coroutines.flow.FlowCollector
import library.ClosePublication
import reader.library.state.Library
import reader.library.state.OpenPublicationDetails
import library.ReaderCommand

class ReaderEventCollector(
    private val owner: ReaderViewModel,
    private val kind: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val library = value as Library
                owner.uiState.value = owner.uiState.value.copy(library = library)
            }
            else -> when (val command = value as ReaderCommand) {
                is OpenPublicationDetails -> owner.events.send(OpenDetailsDestination(command.publicationId))
                ClosePublication -> owner.events.send(CloseReader)
            }
        }
    }
}

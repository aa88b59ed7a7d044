/*
 * Loads a publication through PublicationLoader and publishes the outcome as reader state, turning
 * user actions into commands on a buffered channel. State is first seeded from an optional initial
 * publication, then init starts a load whose result replaces it. Each reload cancels the previous
 * job before launching another.
 */
package app.reader.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import reader.content.ContentDetails
import reader.domain.model.Publication
import reader.domain.model.PublicationId

class ReaderViewModel(
    val publicationId: PublicationId,
    val loader: PublicationLoader,
    val scope: CoroutineScope,
    initialPublication: Publication? = null,
    initialProgress: Int? = null,
) {
    /**
     * With an initial publication, content shows at once at initialProgress or index 0, and
     * progressLoaded is false when no progress was given; without one the state starts as
     * AccessPolicy.
     */
    val state: MutableStateFlow<ReaderState> = MutableStateFlow(
        initialPublication?.let { publication ->
            Content(
                details = ContentDetails(
                    publication = publication,
                    currentIndex = initialProgress ?: 0,
                ),
                progressLoaded = initialProgress != null,
            )
        } ?: AccessPolicy,
    )

    val commands: Channel<ReaderCommand> = Channel(Channel.BUFFERED)

    var job: Job? = null
    val uiState: StateFlow<ReaderState> = state
    val commandFlow: Flow<ReaderCommand> = commands.receiveAsFlow()

    init {
        reload()
    }

    /**
     * trySend never suspends, so when the channel buffer is full the command is not queued.
     */
    fun onAction(action: ReaderAction) {
        when (action) {
            Close -> commands.trySend(ExecutionListener)
            Read -> commands.trySend(StartReading(publicationId))
            Reload -> reload()
            Delete -> commands.trySend(RequestDelete(publicationId))
        }
    }

    // Restarts loading; content already on screen stays visible meanwhile.
    fun reload() {
        // Any other state, such as Error or DamagedState, goes back to AccessPolicy before
        // loading.
        if (state.value !is Content) {
            state.value = AccessPolicy
        }
        job?.cancel()
        job = scope.launch {
            // The Found branch leaves progressLoaded at its default of true, and a null progress
            // maps to index 0.
            state.value = when (val result = loader.load(publicationId)) {
                is Found -> Content(
                    details = ContentDetails(
                        publication = result.publication,
                        currentIndex = result.progress?.index ?: 0,
                    ),
                )
                is DamagedPublication -> DamagedState(result.publication)
                is Failure -> Error(result.code)
            }
        }
    }
}

/*
 * Picks a suspend block for the reader view model by kind: 0 forwards repository state into
 * stateFlow, 1 passes repository events to the runtime, any other value starts the scheduler.
 */
package app.reader

private fun ReaderViewModel.ReaderCollector(kind: Int): suspend () -> Unit =
    when (kind) {
        0 -> {
            suspend {
                repository.state.collect { source ->
                    stateFlow.update(source, runtime)
                }
            }
        }

        1 -> {
            suspend {
                repository.events.collect { event ->
                    runtime.handleReaderEvent(event)
                }
            }
        }

        else -> {
            suspend {
                (container as AppContainerImpl).services.scheduler.start()
            }
        }
    }

/*
 * Adds an offset to the saved speed for a pace unit, clamps it and runs a retrying settings sync,
 * all under one lock.
 */
package app.reader

import app.dispatch.RetryingInvoker
import kotlinx.coroutines.sync.withLock

suspend fun syncUnitLambda(container: ReaderViewModel, unit: reader.domain.model.PaceUnit, baseValue: Int) {
    container.syncLock.withLock {
        // The cast throws if the container is another implementation.
        val container = container.container as AppContainerImpl
        val readerSettings = container.settings.loadReaderSettings()
        val baseSpeed = when (unit) {
            reader.domain.model.PaceUnit.WORDS -> readerSettings.wordsPerMinute
            reader.domain.model.PaceUnit.CHARACTERS -> readerSettings.charactersPerMinute
        }
        // For example, a saved 250 plus -20 gives 230 before clamping.
        val variezed = baseSpeed + baseValue
        // Keep the adjusted speed inside the range allowed for this unit
        val newValue = variezed.coerceIn(speedRange(unit, baseSpeed))
        val invoker = RetryingInvoker(unit, newValue)
        container.settings.runSync(invoker)
    }
}

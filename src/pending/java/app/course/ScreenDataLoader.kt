/*
 * Loads promo, calendar and remote data on behalf of CourseViewModel, writing the results into its
 * state or into a MutableState supplied by the caller.
 */
package app.course

import androidx.compose.runtime.snapshotFlow
import app.backup2.ProfileTrainer
import app.training2.TrainingRepository
import app.ui.reader.CalendarState
import androidx.compose.runtime.MutableState
import app.logging.ErrorLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged

class ScreenDataLoader(
    private val viewModel: CourseViewModel,
) {
    suspend fun loadPromo() {
        val promoData = viewModel.getPromoDataUseCase()
        viewModel._uiState.value = promoData
    }

    suspend fun loadCalendar(
        imageCollector: CalendarState,
        state: MutableState,
    ) {
        // snapshotFlow re-reads the calendar whenever snapshot state it touches changes;
        // distinctUntilChanged drops repeats, and collection runs until the caller's coroutine is
        // cancelled.
        snapshotFlow { imageCollector.collectCalendar() }
            .distinctUntilChanged()
            .collect { state.add(it) }
    }

    suspend fun loadRemote(
        syncer: ProfileTrainer,
        remotePromoStore: TrainingRepository,
    ) {
        try {
            syncer.runExclusive { remotePromoStore.ensureRemotePromoLoaded() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}

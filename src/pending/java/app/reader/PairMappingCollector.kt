/*
 * Forwards each reader session state downstream as a pair: the reading mode, and whether playback
 * is currently a PhaseStarted value. All other fields are dropped.
 */
package app.reader

import kotlinx.coroutines.flow.FlowCollector
import reader.domain.model.ReadingMode
import app.markers.PhaseStarted

class PairMappingCollector(
    val downstream: FlowCollector<Pair<ReadingMode, Boolean>>,
) : FlowCollector<ReaderSessionUiState> {
    override suspend fun emit(value: ReaderSessionUiState) {
        val mode = value.mode
        val playback = value.playback
        downstream.emit(Pair(
                first = mode,
                second = playback is PhaseStarted,
            ))
    }
}

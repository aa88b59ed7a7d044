/*
 * Tracks progress through a training's ordered sets and saves one timing per set in
 * SharedPreferences, where a timing of 0 marks a set not yet done. The constructor restores the
 * current set from the stored timings. recordResult stores a result and advances, and reset clears
 * everything. Each change is saved and republished through progressState as Ready(total,
 * position).
 */
package progress

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.readTimings
import preferences.writeTimings
import training.ExerciseOptions
import training.Loading
import training.Training
import training.TrainingEntry
import training.TrainingState
import training.TrainingState.Ready
import utils.HashUtils

@Suppress("NAME_SHADOWING")
class SetProgressRepository(
    private val sharedPreferences: SharedPreferences,
    private val training: Training
) : ProgressRepository {

    companion object {
        private fun timingsKey(trainingId: Long) = HashUtils.prefixed(trainingId, "exercise_set_")
    }

    private val sets = training.entries

    private val totalSetCount = sets.size
    /**
     * Stored timings are used only when their length matches the set count, and init discards any
     * other length.
     */
    private var timings = readTimings(sharedPreferences, timingsKey(training.id), LongArray(totalSetCount))
    /**
     * Index of the set to play next; it is null once every set has a timing.
     */
    private var selectedIndex: Int?
    private val progressState = MutableStateFlow<TrainingState>(Loading)
    private val finishedState = MutableStateFlow(false)

    private var position = 0

    init {
        // Example: stored [40, 0, 0] gives index 1, position 1 and finishedState true, which here
        // only means some set is done. Stored [40, 35, 20] has no zero, so position becomes 3.
        if (timings.size == totalSetCount) {
            val index = timings.indexOf(0)
            if (index == -1) {
                selectedIndex = null
                position = totalSetCount
                finishedState.value = true
            } else {
                selectedIndex = index
                position = selectedIndex!!
                finishedState.value = selectedIndex!! > 0
            }
        } else {
            timings = LongArray(totalSetCount)
            selectedIndex = 0
            finishedState.value = false
        }
        progressState.value = Ready(totalSetCount, position)
    }

    override fun recordResult(result: Long) {
        // A result that arrives after the last set is dropped.
        val index = selectedIndex ?: return
        if (index < totalSetCount - 1) {
            selectedIndex = index + 1
            position = index + 1
        } else {
            selectedIndex = null
            position = totalSetCount
        }
        progressState.value = Ready(totalSetCount, position)
        timings[index] = result
        // apply saves in the background, and the in-memory array has already been updated by this
        // point.
        sharedPreferences.edit()
            .writeTimings(timingsKey(training.id), timings)
            .apply()
    }

    override fun reset() {
        timings.fill(0)
        selectedIndex = 0
        finishedState.value = false
        position = 0
        progressState.value = Ready(totalSetCount, position)
        sharedPreferences.edit()
            .writeTimings(timingsKey(training.id), timings)
            .apply()
    }

    override fun getCurrentSet(): TrainingEntry {
        // Asking for a set after completion restarts at set 0 but keeps the recorded timings.
        val index = selectedIndex ?: run {
            selectedIndex = 0
            finishedState.value = false
            // Position is reset before the state is emitted, so the state carries set 0.
            position = 0
            progressState.value = Ready(totalSetCount, position)
            sharedPreferences.edit().writeTimings(timingsKey(training.id), timings).apply()
            return sets[0]
        }
        return sets[index]
    }

    override fun getSetResults(): ArrayList<ExerciseOptions> {
        val results = ArrayList<ExerciseOptions>(totalSetCount)
        for (ndx in training.entries.indices) {
            results.add(ExerciseOptions(sets[ndx].exercise, timings[ndx]))
        }
        // Only the current set is switched on, and after completion none is.
        selectedIndex?.let { results[it].isEnabled = true }
        return results
    }

    override fun getTimings(): List<Long> {
        // The in-memory timings are passed as the default value.
        return readTimings(sharedPreferences, timingsKey(training.id), timings)
            .let {
                when (it.size) {
                    0 -> emptyList()
                    1 -> listOf(it[0])
                    else -> it.toList()
                }
            }
    }

    override fun getTraining(): Training = training

    override fun getProgressState() = progressState
}

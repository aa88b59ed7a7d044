/*
 * Derives course screen state from three sources. The course progress store and the built-in plan
 * list give the current training state, and recording an exercise result advances repeats and
 * plans in that store. Stored drill results, reduced to distinct local dates, feed the calendar
 * and streak flows. The promo pair offers nothing and keeps shown ids in a set it holds.
 */
package usecase

import app.course3.CourseStore
import app.training.data.CourseItem
import app.training3.DataSource
import app.data.result.ScoreResultEntity
import app.training.data.CalendarData
import app.training.data.PromoData
import app.training.data.TrainingState
import app.training.data.TrainingStreakData
import app.settings.holders.SettingsReader
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import storage.Dao

/**
 * The course state from the stored course progress and the built-in plans (app.training3): a
 * finished course shows its result; otherwise the current plan's exercises, with as many done as
 * results recorded for this repeat.
 */
class GetCourseStateFlowUseCase(private val courseStore: CourseStore, private val plans: DataSource) {
    operator fun invoke(): Flow<TrainingState> = courseStore.courseFlow.map {
        if (it.isCourseCompleted) return@map TrainingState.Completed(it.courseResultId)
        val module = plans.getById(it.currentCourseTrainingId)
        // trainingNumber is the plan's 1-based position in getItems, so the third item gives 3 and
        // a plan missing from the list gives 0. Each exercise is tagged with its index.
        // nextExerciseIndex is the number of results stored for this repeat, so two stored results
        // point at the third exercise.
        TrainingState.InProgress(
            trainingNumber = plans.getItems().indexOf(module) + 1L,
            currentRepeatCount = it.currentTrainingCompletionRepeatCount,
            maxRepeatCount = it.maxTrainingCompletionRepeatCount,
            trainingData = module.training.entries.mapIndexed { i, entry -> CourseItem.ExerciseItem(entry.exercise, i) },
            isPremiumRequired = module.isPremium,
            trainingId = module.training.id,
            nextExerciseIndex = it.trainingExerciseResultsIds.size,
        )
    }
}

/**
 * Records a course exercise's result: once every exercise of the training is done the repeat is
 * counted, and after the training's last repeat the course moves to the next plan, or is completed
 * after the last one.
 */
class SaveCourseProgressUseCase(private val courseStore: CourseStore, private val plans: DataSource) {
    suspend operator fun invoke(resultId: Long) {
        courseStore.addExerciseResult(resultId)
        val data = courseStore.readState()
        val module = plans.getById(data.currentCourseTrainingId)
        // The result was stored before the state was read, so it is already counted here; with 5
        // entries, the fifth result is the first to pass.
        if (data.trainingExerciseResultsIds.size < module.training.entries.size) return
        courseStore.completeRepeat()
        // data was read before completeRepeat, so this compares the old count plus one. With a
        // maximum of 3, old counts 0 and 1 return here, and only the third finished repeat (old
        // count 2) moves on.
        if (data.currentTrainingCompletionRepeatCount + 1 < data.maxTrainingCompletionRepeatCount) return
        val items = plans.getItems().filterIsInstance<training.Module>()
        // The successor is searched among Module items only and starts with its own repeat count.
        // After the last module, getOrNull gives null and the course is completed with this
        // result's id.
        val next = items.getOrNull(items.indexOf(module) + 1)
        if (next != null) courseStore.startTraining(next.training.id, next.repeatCount) else courseStore.completeCourse(resultId)
    }
}

/** The days on which drill results were stored, newest last. */
private fun Dao.trainedDays(): Flow<List<LocalDate>> = observeAllRecords().map { rows ->
    (rows as List<*>).filterIsInstance<ScoreResultEntity>()
        .map { Instant.ofEpochMilli(it.timeInMillis).atZone(ZoneId.systemDefault()).toLocalDate() }
        .distinct().sorted()
}

/** The calendar: the first day of the week from the settings (Monday or Sunday) and the days trained. */
class GetCalendarDataFlowUseCase(private val dao: Dao, private val settings: SettingsReader) {
    /**
     * Settings are read again on each emission of trained days, so a changed week start shows only
     * once the stored results change.
     */
    operator fun invoke(): Flow<CalendarData?> = dao.trainedDays().map {
        CalendarData(if (settings.readSettings().isWeekStartOnMonday) DayOfWeek.MONDAY else DayOfWeek.SUNDAY, it)
    }
}

/** The streak of consecutive trained days: the current one (ending today or yesterday) and the longest. */
class GetStreakDataFlowUseCase(private val dao: Dao) {
    operator fun invoke(): Flow<TrainingStreakData> = dao.trainedDays().map { days ->
        val today = LocalDate.now()
        var max = 0
        var run = 0
        // Days are distinct and sorted, so run grows on each next-day step and resets to 1 on a
        // gap; 1, 2, 3, 5 gives runs 1, 2, 3, 1 and max 3.
        days.forEachIndexed { i, day ->
            run = if (i > 0 && days[i - 1].plusDays(1) == day) run + 1 else 1
            max = maxOf(max, run)
        }
        val last = days.lastOrNull()
        // run ends at the last trained day and counts as current only if that day is today or
        // yesterday; a last day two days back gives 0 while max stays.
        val current = if (last == today || last == today.minusDays(1)) run else 0
        TrainingStreakData(current, max, last == today)
    }
}

/** The promo to show; the remote promo loader (app.training2.RemotePromoLoader) is not in the build, so there is none. */
class GetPromoDataUseCase {
    suspend operator fun invoke(): PromoData? = null
}

/** Records a promo as shown, so it is not offered again. */
class MarkPromoShownUseCase(private val shown: MutableSet<Int> = mutableSetOf()) {
    suspend operator fun invoke(id: Int) {
        // Ids go into the set passed in, or into a new one per instance; adding an id twice
        // changes nothing.
        shown += id
    }
}

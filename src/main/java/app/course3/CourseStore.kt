/*
 * Keeps course progress in a preferences DataStore and exposes it both as flows and as one-shot
 * reads. Writes run inside edit transactions, and reads go through the readCourse and buildState
 * extensions, which fill missing keys with the constructor defaults. The reward mark stores the
 * "trainingId:repeatCount" of a workout. Starting a training, completing a repeat, completing the
 * course and clearing all remove that mark, so it can only match the workout it was written for.
 * courseState emits the current workout only while it carries a matching mark.
 */
package app.course3

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.training.data.CourseWorkoutId
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import storage.FlowSource

typealias CourseDataStore = DataStore<Preferences>

class CourseStore(
    private val dataStore: CourseDataStore,
    val defaultCourseId: Long,
    val defaultMaxRepeatCount: Int
) : FlowSource<CourseWorkoutId?> {
    constructor(
        context: Context,
        defaultCourseId: Long,
        defaultMaxRepeatCount: Int,
    ) : this(context.dataStore, defaultCourseId, defaultMaxRepeatCount)

    val courseMigratedKey = booleanPreferencesKey("is_course_migrated")
    val isCompletedKey = booleanPreferencesKey("is_completed")
    val courseResultIdKey = longPreferencesKey("course_result_id")
    val currentCourseTrainingIdKey = longPreferencesKey("current_course_training_id")
    val trainingExerciseResultsIdsKey =
        stringPreferencesKey("training_exercise_results_ids")
    val currentRepeatCountKey = intPreferencesKey("current_training_completion_repeat_count")
    val maxRepeatCountKey = intPreferencesKey("max_training_completion_repeat_count")
    val rewardedWorkoutKey = stringPreferencesKey("rewarded_workout")
    val lastRestoreIdKey = stringPreferencesKey("last_restore_id")

    // Emits a rebuilt CourseData for every DataStore change, even when the course fields did not
    // change.
    val courseFlow = CourseFlow(dataStore.data, this)
    // Consecutive equal values are dropped, so writes to unrelated keys do not re-emit the same
    // workout or repeat a null.
    val courseState = CourseIdFlow(dataStore.data, this).distinctUntilChanged()

    override fun getUpdates() = courseState

    // Marks the workout as rewarded if it is still the current one; true when the mark is stored.
    override suspend fun collect(item: CourseWorkoutId): Boolean {
        // The current workout is checked and marked inside one transaction. A stale item, for
        // example one whose repeat count completeRepeat has already advanced, leaves the data
        // unchanged.
        val prefs = dataStore.edit {
            if (it.readCourse() == item) {
                it[rewardedWorkoutKey] = formatKey(item)
            }
        }
        // Checking the snapshot that edit returns gives false both for a stale item and when the
        // stored workout no longer matches.
        return prefs.readCourse() == item && prefs[rewardedWorkoutKey] == formatKey(item)
    }

    // A completed course reads as null. Otherwise missing keys fall back to defaultCourseId and
    // repeat 0, so an empty store gives (defaultCourseId, 0).
    fun Preferences.readCourse(): CourseWorkoutId? {
        return if (this[isCompletedKey] == true) null else CourseWorkoutId(
            this[currentCourseTrainingIdKey] ?: defaultCourseId,
            this[currentRepeatCountKey] ?: 0
        )
    }

    suspend fun readState() = dataStore.data.first().buildState()

    /** Appends one exercise result id to the current repeat's comma-joined list. */
    suspend fun addExerciseResult(resultId: Long) {
        // A stored "4,7" plus 9 becomes "4,7,9". An absent or empty value starts from an empty
        // list and gives "9".
        dataStore.edit { it[trainingExerciseResultsIdsKey] = (it[trainingExerciseResultsIdsKey].parseIds() + resultId).joinToString(",") }
    }

    /** Counts one more completed repeat of the current training and starts a fresh result list. */
    suspend fun completeRepeat() {
        // Dropping the mark leaves the new repeat unrewarded, so a rewarded (5,2) becomes an
        // unrewarded (5,3). The count is not checked against the max repeat count here.
        dataStore.edit {
            it.remove(rewardedWorkoutKey)
            it[currentRepeatCountKey] = (it[currentRepeatCountKey] ?: 0) + 1
            it[trainingExerciseResultsIdsKey] = ""
        }
    }

    /** Starts a new course training with its repeat limit. */
    suspend fun startTraining(trainingId: Long, maxRepeatCount: Int) {
        // The repeat count resets to 0 and the mark is dropped, so the new training starts
        // unrewarded.
        dataStore.edit {
            it.remove(rewardedWorkoutKey)
            it[currentCourseTrainingIdKey] = trainingId
            it[maxRepeatCountKey] = maxRepeatCount
            it[currentRepeatCountKey] = 0
        }
    }

    /** Marks the course completed, with its result id. */
    suspend fun completeCourse(resultId: Long) {
        // With the completed flag set, readCourse returns null, so courseState emits null from
        // then on.
        dataStore.edit {
            it.remove(rewardedWorkoutKey)
            it[isCompletedKey] = true
            it[courseResultIdKey] = resultId
        }
    }

    // An absent flag reads as false.
    suspend fun isCourseMigrated() = dataStore.data.first()[courseMigratedKey] == true

    suspend fun readLastRestoreId() = dataStore.data.first()[lastRestoreIdKey]

    /** Drops the course progress; the last restore id stays. */
    suspend fun clearCourses() {
        // After this, reads fall back to the defaults: the current workout becomes
        // (defaultCourseId, 0).
        dataStore.edit { prefs ->
            listOf(courseMigratedKey, isCompletedKey, courseResultIdKey, currentCourseTrainingIdKey, trainingExerciseResultsIdsKey,
                currentRepeatCountKey, maxRepeatCountKey, rewardedWorkoutKey).forEach { prefs.remove(it) }
        }
    }

    // A missing result id becomes -1 and a missing max becomes defaultMaxRepeatCount. Every built
    // state is logged.
    fun Preferences.buildState(): CourseData {
        return CourseData(
            this[isCompletedKey] ?: false,
            this[courseResultIdKey] ?: -1,
            this[currentCourseTrainingIdKey] ?: defaultCourseId,
            (this[trainingExerciseResultsIdsKey]).parseIds(),
            this[currentRepeatCountKey] ?: 0,
            this[maxRepeatCountKey] ?: defaultMaxRepeatCount,
        ).also { Log.i("courseManager", it.toString()) }
    }

    // Null or "" gives an empty list. "4,7" gives [4, 7]. A segment that is not a number makes
    // toLong throw.
    fun String?.parseIds() = if (this.isNullOrEmpty()) {
        arrayListOf()
    } else {
        this.split(',').mapTo(arrayListOf()) { it.toLong() }
    }

    companion object{
        /**
         * The delegate keeps a single DataStore backed by the preferences file named "course".
         */
        private val Context.dataStore by preferencesDataStore("course")

        /**
         * Training 5 at repeat 2 gives "5:2". The same string is used to write the mark and to
         * compare against it.
         */
        fun formatKey(workout : CourseWorkoutId) = "${workout.trainingId}:${workout.repeatCount}"
    }
}

/*
 * Checks through the app's Koin graph how SaveCourseProgressUseCase moves a course forward as
 * results are saved, reading the result back from CourseStore. Each call records one exercise
 * result id, and the test follows the repeat count, the training id and the pending id list across
 * repeat and plan boundaries.
 */
package app.course

import app.course3.CourseStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import usecase.SaveCourseProgressUseCase

@RunWith(RobolectricTestRunner::class)
class CourseProgressTest {
    // The course store's DataStore outlives the test in this process: its progress is dropped.
    @After
    fun tearDown() {
        runBlocking { GlobalContext.get().get<CourseStore>().clearCourses() }
        stopKoin()
    }

    @Test
    fun theLastExerciseOfTheLastRepeatMovesTheCourseToTheNextPlan() = runBlocking {
        val store = GlobalContext.get().get<CourseStore>()
        val saveProgress = GlobalContext.get().get<SaveCourseProgressUseCase>()
        // Training 1 (10 exercises, 3 repeats): the first repeat's last exercise counts the repeat.
        (1L..10L).forEach { saveProgress(it) }
        store.readState().let {
            assertEquals(1L, it.currentCourseTrainingId)
            assertEquals(1, it.currentTrainingCompletionRepeatCount)
            assertEquals(emptyList<Long>(), it.trainingExerciseResultsIds)
        }
        // The third repeat's last exercise starts training 2, with its own 4 repeats.
        (11L..30L).forEach { saveProgress(it) }
        // Twenty more calls are two more passes of ten. The third finished pass reaches training
        // 1's 3 repeats, so the course moves to training 2 with its count reset to 0.
        store.readState().let {
            assertEquals(2L, it.currentCourseTrainingId)
            assertEquals(0, it.currentTrainingCompletionRepeatCount)
            assertEquals(4, it.maxTrainingCompletionRepeatCount)
            assertEquals(emptyList<Long>(), it.trainingExerciseResultsIds)
        }
    }
}

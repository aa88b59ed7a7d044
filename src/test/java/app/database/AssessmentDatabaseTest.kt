/*
 * Opens the reading assessment Room database from the app's Koin graph, checks that its schema
 * version is 2, and round-trips one row through the DAO.
 */
package app.database

import assessment.ReadingAssessment
import com.aldario.ralvilin.assessment.data.ReadingAssessmentDao
import com.aldario.ralvilin.assessment.data.ReadingAssessmentRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssessmentDatabaseTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun assessmentDatabaseOpensAndKeepsARun() = runBlocking {
        val koin = GlobalContext.get()
        // Opening the writable database creates or migrates it, so the version read is the
        // schema's current one.
        assertEquals(2, koin.get<ReadingAssessmentRoomDatabase>().openHelper.writableDatabase.version)
        val dao = koin.get<ReadingAssessmentDao>()
        val id = dao.insert(ReadingAssessment(timeInMillis = 1000L, speed = 250, answerCount = 5, trueAnswerCount = 4, languageCode = null))
        // The row read back by the id that insert returned equals one built with that id. That
        // shows insert yields the generated key and that all fields, the null language included,
        // survive.
        assertEquals(ReadingAssessment(id, 1000L, 250, 5, 4, null), dao.getById(id))
    }
}

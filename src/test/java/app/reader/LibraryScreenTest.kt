/*
 * Checks the library screen against rows written straight into the reader database through Room's
 * open helper, bypassing the import. It covers a stored book with its progress, the filters, the
 * empty and failed states, and the details screen. Each test inserts before opening the library,
 * so the first query already sees the rows.
 */
package app.reader

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {
    val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(ReaderEntry.NotificationsOff()).around(compose)

    @After
    fun tearDown() = stopKoin()

    /** A book in the reader database, 40 % read in the reader's session. */
    private fun addBook() {
        val db = GlobalContext.get().get<ReaderDatabase>().openHelper.writableDatabase
        db.execSQL("INSERT INTO publication (id, title, format, document_version, added_at_ms, favorite, visibility) VALUES ('p1', 'Stored Book', 'plain_text', 'v1', 5, 0, 'visible')")
        db.execSQL("INSERT INTO publication_language (publication_id, ordinal, language_tag) VALUES ('p1', 0, 'en')")
        db.execSQL("INSERT INTO reading_progress (publication_id, session_scope, resource_id, total_progression, updated_at_ms) VALUES ('p1', 'standalone-app', 'r1', 0.4, 9)")
    }

    private fun openReader() {
        ReaderEntry.openLibrary(compose)
        compose.waitForIdle()
    }

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theLibraryListsAStoredBookWithItsProgress() {
        addBook()
        openReader()
        waitFor("Stored Book")
        compose.onNodeWithText("40%").assertExists()
    }

    @Test
    fun aFilterShowsOnlyItsBooks() {
        addBook()
        openReader()
        waitFor("Stored Book")
        // A book at 40% is expected under Reading but not under Completed, so the empty-list
        // message shows here.
        compose.onNodeWithText("Completed").performClick()
        waitFor("No books in this list")
        compose.onNodeWithText("Reading").performClick()
        waitFor("Stored Book")
    }

    @Test
    fun anEmptyLibrarySaysSo() {
        openReader()
        waitFor("No books yet")
    }

    @Test
    fun aLibraryThatCannotBeReadShowsTheFailedState() {
        // A closed database fails the library's query.
        GlobalContext.get().get<ReaderDatabase>().close()
        // The database was closed before the library first queries it, so the very first load
        // fails.
        openReader()
        waitFor("The library could not be loaded")
        compose.onNodeWithText("Retry").assertExists()
    }

    @Test
    fun aBookOpensItsDetailsAndBackReturnsToTheLibrary() {
        addBook()
        openReader()
        waitFor("Stored Book")
        compose.onNodeWithText("Stored Book").performClick()
        // "Language" is a label on the details screen, so its presence shows the tap navigated
        // there.
        waitFor("Language")
        compose.onNodeWithText("en").assertExists()
        compose.onNodeWithText("Open").assertExists()
        // Back goes through the activity's dispatcher on the UI thread, as a system back press
        // would.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("All")
    }
}

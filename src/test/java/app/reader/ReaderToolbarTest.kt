/*
 * Opens stored or imported books in the reading screen and works its toolbar. A tap on the page
 * shows the toolbar, and its buttons open the contents, appearance and speed sheets; each choice
 * is checked by what the page then shows. The class's qualifiers fix the screen size, so page
 * counts and line breaks stay the same on each run. Books come from ReaderEntry, either stored
 * straight into the database as "p1" or imported through the picker. Each test reaches the reader
 * from the app's start, through the notifications prompt.
 */
package app.reader

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reading screen's toolbar and what it opens: the contents, appearance and speed sheets; retry and failures. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReaderToolbarTest {
    /**
     * Applied through the chain below, inside NotificationsOff.
     */
    val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(ReaderEntry.NotificationsOff()).around(compose)

    @After
    fun tearDown() = stopKoin()

    /**
     * With substring set, a wait can match a phrase inside a longer page text.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** From the app's start: the library, the book's details, Open, and the mode [mode] when the picker asks. */
    private fun open(title: String, mode: String? = "Page by page") {
        ReaderEntry.openLibrary(compose)
        waitFor(title)
        // The title can appear in more than one node of the card, so the first one is clicked.
        compose.onAllNodesWithText(title)[0].performClick()
        waitFor("Open")
        // performScrollTo brings the button into view on the details screen before the click.
        compose.onNodeWithText("Open").performScrollTo().performClick()
        // A null mode skips the picker, for a book that fails to open before any mode is asked
        // for.
        if (mode != null) {
            waitFor(mode)
            compose.onNodeWithText(mode).performScrollTo().performClick()
        }
    }

    /** A tap on the page shows the toolbar. */
    private fun showToolbar() {
        // A click at the root's centre lands on the page; the toolbar counts as shown once its
        // Contents button is composed.
        compose.onRoot().performTouchInput { click(center) }
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Contents").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theContentsSheetListsAnImportedBooksChaptersAndJumpsToOne() {
        // Each chapter repeats its sentence twenty times, so the chapters are long enough not to
        // all share the first page.
        val chapter = { n: String -> "The $n chapter tells its part of the story. ".repeat(20) }
        ReaderEntry.openLibrary(compose)
        waitFor("All")
        ReaderEntry.pick(compose, "chapters.fb2", ReaderEntry.fb2("Chaptered Book",
            listOf("Chapter one" to chapter("first"), "Chapter two" to chapter("second"), "Chapter three" to chapter("third"))))
        waitFor("Chaptered Book")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Importing…").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText("Chaptered Book")[0].performClick()
        waitFor("Open")
        compose.onNodeWithText("Open").performScrollTo().performClick()
        waitFor("Page by page")
        compose.onNodeWithText("Page by page").performScrollTo().performClick()
        waitFor("The first chapter", substring = true)
        showToolbar()
        compose.onNodeWithContentDescription("Contents").performClick()
        waitFor("Chapter three")
        compose.onNodeWithText("Chapter one").assertExists()
        compose.onNodeWithText("Chapter two").assertExists()
        compose.onNodeWithText("Chapter three").performClick()
        waitFor("The third chapter", substring = true)
        // The first chapter's text is gone after the jump, so the reader moved on rather than only
        // closing the sheet.
        compose.onNodeWithText("The first chapter", substring = true).assertDoesNotExist()
    }

    @Test
    fun aLargerTextSizeFromTheAppearanceSheetGivesMorePages() {
        open(ReaderEntry.storeTextBook(ReaderEntry.TWO_PAGES).first)
        waitFor("Opening line", substring = true)
        showToolbar()
        // At the default size the toolbar reports two pages.
        waitFor("Page 1 of 2")
        compose.onNodeWithContentDescription("Appearance").performClick()
        waitFor("Text size")
        // Four steps up in text size, which the test expects to push the text onto a third page;
        // the sheet's choice takes effect only on Apply.
        repeat(4) { compose.onNodeWithContentDescription("Larger text").performScrollTo().performClick() }
        compose.onNodeWithText("Apply").performClick()
        waitFor("Page 1 of 3")
    }

    @Test
    fun aNewSpeedChangesTheRsvpPace() {
        open(ReaderEntry.storeTextBook(ReaderEntry.TWO_PAGES).first, "Focus word")
        waitFor("Start reading")
        compose.onNodeWithContentDescription("Reading speed").performClick()
        waitFor("Comfortable")
        compose.onNodeWithText("400").performClick()
        compose.onNodeWithText("Save").performClick()
        // Save closes the sheet at once while the store writes the pace on its own thread; the screen paces from the
        // store, so reading starts once the store holds the new pace.
        val stored = (GlobalContext.get().get<AppContainer>() as AppContainerImpl).readerPreferences
        // Each poll idles the main looper and reads the stored settings until they hold the new
        // pace.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { stored.loadReaderSettings().wordsPerMinute } == 400 }
        compose.waitForIdle()
        // At 400 words a minute a word lasts 150 ms; at the 240 it started with, 250 ms.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Start reading").performClick()
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithContentDescription("Opening").assertExists()
        compose.mainClock.advanceTimeBy(100)
        // At 200 ms the first word's 150 ms are over, so it has gone; at the old 250 ms a word it
        // would still show, which tells the two paces apart.
        compose.onNodeWithContentDescription("Opening").assertDoesNotExist()
    }

    /** How many laid-out lines of the page the marked phrase covers (0 with none marked). */
    private fun phraseLines(): Int {
        val page = compose.onNode(hasText("Opening line", substring = true))
        // The marked phrase is the page text's single span style; with none or several, the result
        // is 0.
        val span = page.fetchSemanticsNode().config[SemanticsProperties.Text].first().spanStyles.singleOrNull() ?: return 0
        val layouts = mutableListOf<TextLayoutResult>()
        // The semantics action fills the given list with the text's layout.
        page.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts[0].getLineForOffset(span.end - 1) - layouts[0].getLineForOffset(span.start) + 1
    }

    @Test
    fun phrasesRunOverTheLineCountSetInTheSpeedSheet() {
        open(ReaderEntry.storeTextBook(ReaderEntry.TWO_PAGES).first, "Phrases")
        waitFor("Start reading")
        // In Phrases mode a phrase on one line is the starting state, checked before the sheet is
        // changed.
        compose.waitUntil(20_000) { phraseLines() == 1 }
        compose.onNodeWithContentDescription("Reading speed").performClick()
        waitFor("Lines per phrase")
        // Picks three lines per phrase; after Save the wait expects the marked span to cover three
        // laid-out lines.
        compose.onNodeWithText("3").performClick()
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(20_000) { phraseLines() == 3 }
    }

    @Test
    fun aBookWhoseDocumentFailsToLoadOffersRetry() {
        // The row is stored without its document, so opening fails until storeDocument inserts it.
        val (title, storeDocument) = ReaderEntry.storeTextBook(ReaderEntry.TWO_PAGES, document = false)
        open(title, mode = null)
        waitFor("The book could not be opened")
        storeDocument()
        // After the document is stored, Retry reaches the mode picker, so the book is loaded anew.
        compose.onNodeWithText("Retry").performClick()
        waitFor("Page by page")
        compose.onNodeWithText("Page by page").performScrollTo().performClick()
        waitFor("Opening line", substring = true)
    }

    @Test
    fun aPositionThatCannotBeSavedIsTold() {
        open(ReaderEntry.storeTextBook(ReaderEntry.TWO_PAGES).first)
        waitFor("Opening line", substring = true)
        // Without the progress table the next position save has nowhere to go.
        GlobalContext.get().get<ReaderDatabase>().openHelper.writableDatabase.execSQL("DROP TABLE reading_progress")
        // A page turn saves the new position, which now fails and shows the general error message.
        compose.onRoot().performTouchInput { swipeLeft() }
        waitFor("Something went wrong. Please try again.")
    }
}

/*
 * Opens a stored two-page text book from the library and checks the reading screen. It covers the
 * first page, a page turn by swipe, and RSVP's focus word with start and pause. It also checks the
 * focus word's drawn colours in two themes, progress saved on back and restored on reopening, and
 * the free-time gate. openBook stores the book and taps through the notifications prompt, the
 * library, the details screen and the mode picker, in that order.
 */
package app.reader

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.ExperimentalTestApi
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.robolectric.annotation.GraphicsMode
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import kotlin.math.roundToInt
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import reader.domain.model.ReadingMode

/** From the library a stored book opens in the reading screen: its page, page turns, RSVP, and the progress back in the library. */
@RunWith(RobolectricTestRunner::class)
class ReadingScreenTest {
    val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(ReaderEntry.NotificationsOff()).around(compose)

    @After
    fun tearDown() = stopKoin()

    /** A text book of two pages (759 characters a page at the default text size), parsed by the app's registry and stored; its title. */
    private fun storeBook() = ReaderEntry.storeTextBook(ReaderEntry.TWO_PAGES).first

    /**
     * Set by openBook and used to find the book's card again after returning to the library.
     */
    private var title = ""

    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Library → the book's details → Open: the mode picker of a new session, then manual paging. */
    private fun openBook(mode: String = "Page by page") {
        // Stored before the library opens, so its first query lists the book.
        title = storeBook()
        ReaderEntry.openLibrary(compose)
        waitFor(title)
        compose.onAllNodesWithText(title)[0].performClick()
        waitFor("Open")
        compose.onNodeWithText("Open").performScrollTo().performClick()
        waitFor(mode)
        compose.onNodeWithText(mode).performScrollTo().performClick()
    }

    /**
     * Sent on the UI thread through the activity's dispatcher, as a system back press would be.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun openingABookShowsItsFirstPage() {
        openBook()
        waitFor("Opening line", substring = true)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aSwipeTurnsToTheNextPage() {
        openBook()
        waitFor("Opening line", substring = true)
        // A left swipe turns forward, to the page holding the closing words.
        compose.onRoot().performTouchInput { swipeLeft() }
        waitFor("Closing words here.", substring = true)
        compose.onNodeWithText("Opening line", substring = true).assertDoesNotExist()
    }

    @Test
    fun rsvpShowsTheFocusWordAndPauses() {
        openBook("Focus word")
        waitFor("Start reading")
        // The focus word is exposed by content description, so "Opening", the text's first word,
        // shows RSVP stands at the start.
        compose.onNodeWithContentDescription("Opening").assertExists()
        compose.onNodeWithText("Start reading").performClick()
        // The words follow one another at the reader's pace until paused.
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Opening").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Pause").performClick()
        waitFor("Start reading")
    }

    /** The screen, saved to target/[png]; whether the drawn focus word has columns in the [text] colour left and right of its red focus letter. */
    private fun focusWordSides(png: String, text: Int): Pair<Boolean, Boolean> {
        // The word's bounds in window coordinates are the crop rectangle for the screen drawn
        // below.
        val bounds = compose.onNodeWithContentDescription("Opening").fetchSemanticsNode().boundsInWindow
        val root = compose.activity.window.decorView
        // The decor view is drawn on the UI thread into a bitmap of its own size.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { compose.runOnUiThread { root.draw(Canvas(it)) } }
        val bitmap = Bitmap.createBitmap(screen, bounds.left.toInt(), bounds.top.toInt(), bounds.width.toInt(), bounds.height.toInt())
        // The whole screen is saved under target/ for inspection; only the crop is measured.
        File("target/$png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Columns holding at least one pixel of exactly the given colour; anti-aliased edge pixels
        // differ, so only solid glyph parts count.
        val columns = { color: Int -> (0 until bitmap.width).filter { x -> (0 until bitmap.height).any { bitmap.getPixel(x, it) == color } } }
        val red = columns(0xFFBB3024.toInt())
        val ink = columns(text)
        // If red columns span x = 40 to 47 and ink shows at x = 10 and x = 60, the result is true
        // to true; with no red column both sides are false.
        return (red.isNotEmpty() && ink.any { it < red.first() }) to (red.isNotEmpty() && ink.any { it > red.last() })
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theFocusWordIsDrawnWholeInThePageTextColourOfTheChosenTheme() {
        openBook("Focus word")
        waitFor("Start reading")
        // The page text colour must show both before and after the focus letter, so the word is
        // drawn whole.
        assertEquals(true to true, focusWordSides("focus-word-original.png", 0xFF282522.toInt()))
        // The dark Focus theme from the appearance sheet.
        compose.onNodeWithContentDescription("Appearance").performClick()
        // The Focus theme is picked in the sheet and takes effect on Apply.
        compose.onNodeWithContentDescription("Focus").performClick()
        compose.onNodeWithText("Apply").performClick()
        // Polled, because the new theme reaches the drawn pixels only after the screen recomposes.
        compose.waitUntil(20_000) { focusWordSides("focus-word-dark.png", 0xFFD6DCE3.toInt()) == (true to true) }
    }

    @Test
    fun backSavesTheProgressTheLibraryShowsAndReopeningRestoresIt() {
        openBook()
        waitFor("Opening line", substring = true)
        compose.onRoot().performTouchInput { swipeLeft() }
        waitFor("Closing words here.", substring = true)
        // The first back returns to the details screen, where "Open" shows; the second returns to
        // the library.
        back()
        waitFor("Open")
        back()
        // The saved progression is read from the database to build the expected label; for
        // example, 0.537 rounds to 54%.
        val progression = GlobalContext.get().get<ReaderDatabase>().openHelper.readableDatabase
            .query("SELECT total_progression FROM reading_progress WHERE publication_id = 'p1'").use { it.moveToFirst(); it.getDouble(0) }
        assertTrue(progression > 0.0)
        waitFor("${(progression * 100).roundToInt()}%")
        compose.onAllNodesWithText(title)[0].performClick()
        waitFor("Open")
        compose.onNodeWithText("Open").performScrollTo().performClick()
        // No mode is picked this time; the reader opens on the page holding the closing words,
        // where the saved position was.
        waitFor("Closing words here.", substring = true)
    }

    @Test
    fun aFreeUserWithTheTimeUsedUpMeetsThePremiumGate() {
        val settings = (GlobalContext.get().get<AppContainer>() as AppContainerImpl).readerPreferences
        // Chapter stats are recorded 3,600 times for timed paging before the book opens, which the
        // test expects to use up the free time.
        runBlocking { repeat(3_600) { settings.recordChapterStats(ReadingMode.TIMED_PAGE, 0) } }
        openBook("Timed page")
        waitFor("Start reading")
        compose.onNodeWithText("Start reading").performClick()
        // Starting shows the gate instead of reading, and the start button is gone.
        waitFor("Free time is used up")
        compose.onNodeWithText("Start reading").assertDoesNotExist()
    }
}

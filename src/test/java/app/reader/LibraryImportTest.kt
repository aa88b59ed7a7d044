/*
 * Drives the library's add button end to end under Robolectric. Each test opens the library
 * through the notifications prompt and answers the system picker with a file written to the cache.
 * It then waits on the composed UI and reads the repository from Koin to check what the import
 * stored. The chain turns notifications off before the activity starts, so the prompt is always
 * the way in. Koin is stopped after each test so the next launch starts it anew.
 */
package app.reader

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.data.PublicationRepository
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import java.io.ByteArrayOutputStream
import android.graphics.Bitmap
import android.graphics.Color
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The library's add button: the system picker, the picked file imported, its error or its duplicate decision shown. */
@RunWith(RobolectricTestRunner::class)
class LibraryImportTest {
    /**
     * Not a rule on its own: the chain below applies it inside NotificationsOff, so annotating it
     * too would run the activity rule twice.
     */
    val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(ReaderEntry.NotificationsOff()).around(compose)

    @After
    fun tearDown() = stopKoin()

    /**
     * Each poll first idles Robolectric's main looper, so work the import posts there reaches the
     * composition before the text is looked for; after 20 seconds waitUntil fails the test.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

    /** Opens the library (unless [open] is false: it is open), presses its add button and answers the system picker with [name]. */
    private fun pick(name: String, bytes: ByteArray, open: Boolean = true) {
        if (open) ReaderEntry.openLibrary(compose)
        // "All" is a library filter label, so its presence shows the library is composed before
        // the add button is pressed.
        waitFor("All")
        ReaderEntry.pick(compose, name, bytes)
    }

    @Test
    fun aPickedBookAppearsInTheLibrary() {
        pick("tale.txt", "Once upon a time.\n\nThe end.".toByteArray())
        waitFor("Importing…")
        waitFor("tale")
        // The title can show while the import is still running; waiting for the progress label to
        // go means the repository read below sees the finished row.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Importing…").fetchSemanticsNodes().isEmpty() }
        // single() throws unless exactly one publication is stored, so this also checks that the
        // import added no second row.
        assertEquals("tale", runBlocking { GlobalContext.get().get<PublicationRepository>().observePublications().first() }.single().metadata.title)
    }

    @Test
    fun aBrokenFileShowsItsError() {
        // Bytes with zeros under a .bin name, which the test expects no importer to accept.
        pick("blob.bin", byteArrayOf(0, 1, 2, 3, 0, 5, 6, 7))
        waitFor("This file format is not supported.")
        compose.onNodeWithText("Try again").assertExists()
    }

    @Test
    fun theSameBookAgainAsksWhatToDo() {
        val bytes = "A book read twice.".toByteArray()
        pick("twice.txt", bytes)
        waitFor("twice")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Importing…").fetchSemanticsNodes().isEmpty() }
        // The same bytes under a new name; open = false because the library is still showing from
        // the first pick.
        pick("again.txt", bytes, open = false)
        waitFor("This book is already in your library")
        compose.onNodeWithText("Open it").performClick()
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("This book is already in your library").fetchSemanticsNodes().isEmpty()
        }
        // After "Open it" the library still holds the one stored book, not a copy.
        assertEquals(1, runBlocking { GlobalContext.get().get<PublicationRepository>().observePublications().first() }.size)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun pickedBooksWithACoverShowItInTheLibrary() {
        // A solid 20 by 30 PNG, a real image the importers can find and store as the cover.
        val cover = ByteArrayOutputStream().also { Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Once imported, the placeholder (the title over the cover style) gives way to the cover image; the card's own
        // title stays (the card merges its texts, so they are counted unmerged).
        val coverShown = { title: String ->
            waitFor(title)
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Importing…").fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(title, useUnmergedTree = true).fetchSemanticsNodes().size == 1 }
        }
        // In FB2 the cover is the coverpage image, carried in the file as a base64 binary.
        pick("covered.fb2", ReaderEntry.fb2("Covered Book", listOf("One" to "The first chapter."), cover.toByteArray()))
        coverShown("Covered Book")
        // An EPUB's cover is the manifest's cover image.
        pick("covered.epub", ReaderEntry.epub("Covered Epub", "The only chapter.", cover.toByteArray()), open = false)
        coverShown("Covered Epub")
    }
}

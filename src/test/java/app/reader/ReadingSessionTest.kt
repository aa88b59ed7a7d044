/*
 * Drives a ReaderViewModel end to end against the app's Koin container under Robolectric.
 * storedBook parses a short plain-text book with the registry's parser, writes its row and
 * persisted document straight into the database, and reads it back through PublicationRepository.
 * open builds a view model over that publication and drains the main looper until the document is
 * ready and the entry phase has left Pending; choose then selects a mode and waits for it to
 * resolve. A settable now feeds a MonotonicClock, so the timing tests move time by hand.
 */
package app.reader

import android.os.Looper
import app.clock.MonotonicClock
import app.data.PublicationDocumentEntity
import app.repository.AppRepository
import app.data.PublicationRepository
import app.manifest.PersistedPublicationDocument
import app.manifest.PersistedResourceManifestEntry
import app.markers.OverlayType
import app.markers.PhaseRunning
import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import app.reader.document.ParseRequest
import app.reader.chapters.ReadingMetrics
import app.reader.document.StorageKey
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import publication.parse.ByteArraySource
import reader.domain.model.PaceUnit
import reader.domain.model.Publication
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId
import reader.domain.model.ReadingMode

/** A book parsed by the app's registry and stored, read in each mode of a ReaderViewModel made from the app's container. */
@RunWith(RobolectricTestRunner::class)
class ReadingSessionTest {
    /**
     * Clears the global Koin context, so the application made for the next test can start Koin
     * again without a clash.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Resolved on every access rather than once, so it always comes from the Koin context that is
     * live for the running test.
     */
    private val container get() = GlobalContext.get().get<AppContainer>() as AppContainerImpl
    /**
     * Milliseconds the clock reports; tests advance it by hand, as the RSVP test does with 50 and
     * then 5_000.
     */
    private var now = 1_000L
    /**
     * Handed to every view model made by open, so playback timing follows now rather than wall
     * time.
     */
    private val clock = MonotonicClock { now }

    /**
     * runBlocking makes the suspending parse, inserts and repository read finish before the test
     * goes on; the result is publication p1 as the repository assembles it from the rows written
     * here.
     */
    private fun storedBook(): Publication = runBlocking {
        // The !! fails the test at once if no plain-text parser is registered.
        val parser = container.parserRegistry.getParser(PublicationFormat.PLAIN_TEXT)!!
        // The parser hands its content windows to the ChunkEmitter as it goes; they are gathered
        // here so they can be persisted with the document.
        val windows = mutableListOf<ContentWindow>()
        val parsed = parser.parse(
            ParseRequest(PublicationId("p1"), parser.format, StorageKey("books/book.txt")),
            ByteArraySource("Chapter one\n\nWell, Prince.\n\nThe end.".toByteArray()),
            ChunkEmitter { windows += it },
        )
        val database = GlobalContext.get().get<ReaderDatabase>()
        // The publication row goes in as raw SQL, with its title and document version taken from
        // the parse, so the repository finds p1 when it is read below.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO publication (id, title, format, document_version, added_at_ms, favorite, visibility) VALUES (?, ?, 'plain_text', ?, 5, 0, 'visible')",
            arrayOf("p1", parsed.metadata.title, parsed.documentVersion),
        )
        // Persists the parsed metadata and version, the gathered windows, and one manifest entry
        // for each resource id the parse reported.
        val document = PersistedPublicationDocument(
            metadata = parsed.metadata,
            documentVersion = parsed.documentVersion,
            windows = windows,
            resourceManifest = parsed.resourceIds.map { PersistedResourceManifestEntry(it) },
        )
        database.publicationDocumentDao().insert(PublicationDocumentEntity("p1", 1, "", ""), document)
        // The !! fails if the repository cannot build p1 from the rows written above.
        GlobalContext.get().get<PublicationRepository>().getPublication(PublicationId("p1"))!!
    }

    /**
     * Polls up to 300 times: it drains the main looper, checks the condition, and then sleeps 10
     * ms so work on background threads can post its results. That is about 3 s of sleeping before
     * the AssertionError.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * isPremium defaults to a user without premium, and saved is an earlier session's Bundle, or
     * null for a new session. The wait covers both the document load and the entry decision, so
     * tests read a settled uiState.
     */
    private fun open(publication: Publication, isPremium: () -> Boolean = { false }, saved: android.os.Bundle? = null) =
        ReaderViewModel(publication, container, isPremium, saved, clock).also { vm ->
            idleUntil { vm.uiState.value.documentState is DocumentReady && vm.uiState.value.entryPhase != EntryPhase.Pending }
        }

    /**
     * Sends the mode with the current anchor offset, then waits until the state shows that mode
     * with its entry resolved.
     */
    private fun ReaderViewModel.choose(mode: ReadingMode) {
        onIntent(SelectMode(mode, uiState.value.anchorOffset))
        idleUntil { uiState.value.mode == mode && uiState.value.entryPhase == EntryPhase.Resolved }
    }

    /**
     * Plain text of the loaded document; the tests compare offsets found in it directly with
     * anchorOffset.
     */
    private val ReaderViewModel.text get() = (uiState.value.documentState as DocumentReady).document!!.text.toString()

    @Test
    fun manualPageTurnIsSavedAndRestoredAfterARestart() {
        val book = storedBook()
        val vm = open(book)
        // A new session asks for the mode first.
        assertEquals(OverlayType.READING_MODE, vm.uiState.value.overlay)
        vm.choose(ReadingMode.MANUAL_PAGE)
        // Offset of the second paragraph, used as the anchor of page two.
        val secondPage = vm.text.indexOf("Well, Prince.")
        vm.onIntent(MoveAnchor(secondPage, false))
        // The page turn starts the save; the wait below lasts until saveJob completes, so the next
        // open can read the stored locator.
        vm.onManualPageTurned()
        idleUntil { vm.saveJob?.isCompleted == true }

        // A new session for the same book starts at the saved locator; one from the bundle keeps mode and anchor.
        assertEquals(secondPage, open(book).uiState.value.anchorOffset)
        // toBundle captures the first session; a session opened from it skips the mode overlay
        // that the new session showed at the top.
        val fromBundle = open(book, saved = vm.toBundle()).uiState.value
        assertEquals(ReadingMode.MANUAL_PAGE, fromBundle.mode)
        assertEquals(secondPage, fromBundle.anchorOffset)
        assertEquals(OverlayType.NONE, fromBundle.overlay)
    }

    @Test
    fun rsvpWordKeepsItsTimingAcrossAPause() {
        val vm = open(storedBook())
        vm.choose(ReadingMode.RSVP)
        vm.startPlayback()
        // The word spans offsets 0 to 7, the length of "Chapter".
        val word = RsvpWord(0, 7, "Chapter", 2..2)
        // One word at 240 words a minute lasts 250 ms.
        val pace = runBlocking {
            // The pace is written and then read back through the preferences, so the duration
            // below uses the stored 240.
            container.readerPreferences.updateReaderSettings { it.copy(wordsPerMinute = 240) }
            container.readerPreferences.loadReaderSettings().wordsPerMinute
        }
        val duration = ReadingMetrics.readingDurationMillis(ReadingMetrics.countReadingUnits(word.text, PaceUnit.WORDS, ReaderTelemetry.CLOCK), pace)
        // The returned value is the word's end time: now is 1_000, and 1_000 + 250 = 1_250.
        assertEquals(1_250L, vm.scheduleRsvpWord(vm.uiState.value.playbackGeneration, word, duration))
        // 50 of the 250 ms pass before the pause. The 5_000 ms spent paused are not counted, so
        // after resuming at 6_050 the word ends at 6_250.
        now += 50
        vm.pausePlayback()
        now += 5_000
        vm.startPlayback()
        // A fifth of the word was shown before the pause, so 200 ms remain.
        assertEquals(now + 200, vm.scheduleRsvpWord(vm.uiState.value.playbackGeneration, word, duration))
        // A generation one below the current one is refused, and the call returns null instead of
        // a time.
        assertNull(vm.scheduleRsvpWord(vm.uiState.value.playbackGeneration - 1, word, duration))
    }

    @Test
    fun timedPageReportsProgressAndTurnsAtTheEnd() {
        // isPremium is true here, so the timed mode is not stopped by the usage gate that the
        // free-user test meets.
        val vm = open(storedBook(), isPremium = { true })
        vm.choose(ReadingMode.TIMED_PAGE)
        vm.startPlayback()
        assertTrue(vm.uiState.value.playbackState is PhaseRunning)
        val generation = vm.uiState.value.playbackGeneration
        // A fraction past the end, 1.5, is stored clamped to 1.
        vm.updateTimedProgress(generation, 1.5f)
        assertEquals(1f, vm.uiState.value.timedElapsedFraction)
        val next = vm.text.indexOf("The end.")
        // Reporting the finished range for the current generation moves the anchor to next, the
        // start of the last paragraph.
        vm.onPlaybackRangeFinished(ReadingMode.TIMED_PAGE, 0, next, next, generation)
        assertEquals(next, vm.uiState.value.anchorOffset)
    }

    @Test
    fun greenDotBlockProgressIsKeptInTheBundle() {
        val book = storedBook()
        val vm = open(book, isPremium = { true })
        vm.choose(ReadingMode.GREEN_DOT)
        vm.startPlayback()
        // Records 0.4 elapsed for the block at offset 0 in the current generation; toBundle writes
        // these as blockAnchor and blockElapsed.
        vm.recordBlockProgress(ReadingMode.GREEN_DOT, vm.uiState.value.playbackGeneration, 0, 0.4f)
        val bundle = vm.toBundle()
        assertEquals(0, bundle.getInt("blockAnchor"))
        assertEquals(0.4f, bundle.getFloat("blockElapsed"))
        // A session restored from that bundle comes back in GREEN_DOT mode.
        assertEquals(ReadingMode.GREEN_DOT, open(book, isPremium = { true }, saved = bundle).uiState.value.mode)
    }

    @Test
    fun freeUserWithTheLimitUsedUpGetsTheLockedGate() {
        val book = storedBook()
        // 3_600 stat records for TIMED_PAGE; the wait below shows they add up to 3_600 used
        // seconds, the whole free allowance.
        runBlocking { repeat(3_600) { container.readerPreferences.recordChapterStats(ReadingMode.TIMED_PAGE, 0) } }
        // The app's own premium check: nothing was bought.
        val vm = open(book, GlobalContext.get().get<AppRepository>()::isPremium)
        vm.choose(ReadingMode.TIMED_PAGE)
        // Usage loads asynchronously, so the gate is only checked once the state shows all 3_600
        // seconds.
        idleUntil { vm.uiState.value.modeUsage[ReadingMode.TIMED_PAGE]?.usedSeconds == 3_600 }
        vm.startPlayback()
        // With no time left, startPlayback sets a locked gate with zero remaining and does not
        // start the running phase.
        val gate = vm.uiState.value.premiumGate!!
        assertEquals(0, gate.remainingSeconds)
        assertTrue(gate.locked)
        assertTrue(vm.uiState.value.playbackState !is PhaseRunning)
    }

    /**
     * The whole test runs inside runBlocking, so open's polling also happens within that block.
     */
    @Test
    fun settingsAreWrittenAndReadThroughTheRepository() = runBlocking {
        val settings = container.readerPreferences
        // VERTICAL_SCROLL is stored first, so that choosing a timed mode below has a transition to
        // replace.
        settings.updateReaderSettings { it.copy(wordsPerMinute = 400, pageTransition = app.reader2.PageTransition.VERTICAL_SCROLL) }
        assertEquals(400, settings.loadReaderSettings().wordsPerMinute)
        // Timed modes cannot scroll vertically: choosing one switches the stored transition to slide.
        val vm = open(storedBook())
        vm.choose(ReadingMode.TIMED_PAGE)
        // The switch to SLIDE is written asynchronously, so the stored value is polled rather than
        // read once.
        idleUntil { runBlocking { settings.loadReaderSettings().pageTransition } == app.reader2.PageTransition.SLIDE }
    }
}

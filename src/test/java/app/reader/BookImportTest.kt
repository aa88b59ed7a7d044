/*
 * Runs the app's real import path end to end under Robolectric, taking the AppContainer from the
 * Koin global context and calling importBook on file or content Uris. Each test writes a book into
 * the cache directory, imports it, and checks the Callback result, the library contents, the
 * stored document, raw files and the durable import job. Some tests then answer the duplicate
 * prompt on a later import. One test drives ImportWorkflowTransitions directly, with no container
 * involved.
 */
package app.reader

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import app.data.PublicationRepository
import app.events.ImportProgressSink
import app.publish.CancelledResult
import app.publish.Callback
import app.publish.CompletedResult
import app.publish.DuplicateResult
import app.publish.FailedResult
import importing.Accepted
import importing.CancelCommand
import importing.CancelDuplicateAction
import importing.DuplicateDecision
import importing.EncryptedPublication
import importing.ImportJobId
import importing.ImportProgress
import importing.ImportStage
import importing.ImportStagingKey
import importing.ImportStatus
import importing.ImportPhase
import importing.ImportWorkflow
import importing.ImportWorkflowTransitions
import importing.OpenExistingAction
import importing.PermissionLost
import importing.PreparedFileState
import importing.TooLarge
import importing.UnsupportedFormat
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reader.domain.model.Paragraph
import reader.domain.model.PublicationFormat

/** A picked document imported through the app's container: staged, detected, parsed, committed to the library. */
@RunWith(RobolectricTestRunner::class)
class BookImportTest {
    /**
     * stopKoin after each test clears the global context that container and library() read from.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * The cast to AppContainerImpl exposes durableImport and libraryVersion. It throws
     * ClassCastException if another AppContainer is bound.
     */
    private val container get() = GlobalContext.get().get<AppContainer>() as AppContainerImpl

    /**
     * Blocks for the first emission of observePublications, giving the library as it stands now.
     */
    private fun library() = runBlocking { GlobalContext.get().get<PublicationRepository>().observePublications().first() }

    /**
     * writeBytes replaces any earlier file with the same name, so importing "again.txt" several
     * times reads the same bytes each time.
     */
    private fun book(name: String, bytes: ByteArray): Uri =
        Uri.fromFile(File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, name).apply { writeBytes(bytes) })

    /**
     * A null decision means no answer to a duplicate prompt. The default sink ignores progress
     * events.
     */
    private fun import(uri: Uri, decision: DuplicateDecision? = null, progress: ImportProgressSink = ImportProgressSink { }): Callback =
        runBlocking { importBook(container, uri, null, decision, progress) }

    @Test
    fun pickedBookIsCommittedToTheLibrary() {
        // The blank line between the two sentences is expected to split them into two paragraphs,
        // as checked below.
        val result = import(book("tale.txt", "Once upon a time.\n\nThe end.".toByteArray())) as CompletedResult
        assertTrue(result.createdNewPublication)
        val book = library().single()
        assertEquals(result.id, book.id)
        assertEquals("tale", book.metadata.title)
        val document = runBlocking { container.durableImport.importRepository.database.publicationDocumentDao().getDocument(book.id.value) }!!
        // Each block is cast to Paragraph with exactly one run. Any other block type or run count
        // fails the test.
        assertEquals(listOf("Once upon a time.", "The end."), document.windows.flatMap { it.blocks }.map { (it as Paragraph).runs.single().text })
        // The raw upload is expected under filesDir/reader/raw/<publication id>.bin.
        assertTrue(File(ApplicationProvider.getApplicationContext<android.app.Application>().filesDir, "reader/raw/${book.id.value}.bin").isFile)
        // One committed import is expected to leave libraryVersion at 1.
        assertEquals(1, container.libraryVersion)
    }

    @Test
    fun importWorkflowEndsCommittedWithItsFilesFinal() {
        val progress = mutableListOf<ImportProgress>()
        import(book("notes.txt", "Some notes.".toByteArray()), progress = ImportProgressSink { progress += it })
        assertEquals(ImportStage.ACQUIRING, progress.first().stage)
        assertEquals(ImportStage.COMMITTING to 1.0, progress.last().stage to progress.last().fraction)
        // The job is found through the jobId carried by the first progress event.
        val job = runBlocking { container.durableImport.importRepository.getImportJob(progress.first().jobId)!! }
        assertEquals(ImportPhase.COMMITTED, job.phase)
        assertEquals(PreparedFileState.FINAL, job.preparedFileState)
        assertEquals(library().single().id, job.manifest!!.publicationId)
    }

    @Test
    fun sameBookAgainAsksWhatToDo() {
        val bytes = "A book read twice.".toByteArray()
        val first = import(book("twice.txt", bytes)) as CompletedResult
        // Same bytes under a different file name still count as a duplicate, so the match is by
        // content, not name.
        assertEquals(first.id, (import(book("again.txt", bytes)) as DuplicateResult).existingId)
        // === checks that cancelling gives the CancelledResult singleton itself, not an equal
        // copy.
        assertTrue(import(book("again.txt", bytes), CancelDuplicateAction) === CancelledResult)
        val opened = import(book("again.txt", bytes), OpenExistingAction) as CompletedResult
        assertEquals(first.id, opened.id)
        // Opening the existing book returns its id without creating a new publication, so the
        // library keeps a single entry.
        assertFalse(opened.createdNewPublication)
        assertEquals(1, library().size)
    }

    @Test
    fun openingTheExistingBookReportsItsOwnFormat() {
        // Builds a one-page PDF with PDFBox that holds a single line of text.
        val bytes = PDDocument().use { doc ->
            val page = PDPage().also(doc::addPage)
            PDPageContentStream(doc, page).use { stream ->
                stream.beginText(); stream.setFont(PDType1Font.HELVETICA, 12f); stream.newLineAtOffset(72f, 700f)
                stream.showText("A paper read twice."); stream.endText()
            }
            ByteArrayOutputStream().also(doc::save).toByteArray()
        }
        assertEquals(PublicationFormat.PDF, (import(book("paper.pdf", bytes)) as CompletedResult).format)
        // Choosing OpenExistingAction on the duplicate must still report PDF, the stored book's
        // format.
        assertEquals(PublicationFormat.PDF, (import(book("paper.pdf", bytes), OpenExistingAction) as CompletedResult).format)
    }

    @Test
    fun cancellingAFailedImportClearsItsError() {
        // The workflow starts as a recoverable failure in ACQUIRING with a PermissionLost error.
        val failed = ImportWorkflow(ImportJobId("job"), ImportStagingKey("staging/job"), ImportPhase.ACQUIRING, ImportStatus.RECOVERABLE_FAILURE, error = PermissionLost())
        val cancelled = (ImportWorkflowTransitions.transition(failed, CancelCommand) as Accepted).workflow
        assertEquals(ImportStatus.CANCELLED to null, cancelled.status to cancelled.error)
    }

    private fun encryptedPdf(): ByteArray = PDDocument().use { doc ->
        doc.addPage(PDPage())
        // Protects the PDF with owner and user passwords and a 128-bit key, and the import should
        // report it as EncryptedPublication.
        doc.protect(StandardProtectionPolicy("owner", "user", AccessPermission()).apply { encryptionKeyLength = 128 })
        ByteArrayOutputStream().also(doc::save).toByteArray()
    }

    /**
     * A provider with metadata only. Its query reports the name "huge.txt" and a size of 100 shl
     * 20 = 104,857,600 bytes, which the test expects to be rejected as TooLarge.
     */
    class HugeBookProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("huge.txt", 100L shl 20)) }
        override fun getType(uri: Uri) = "text/plain"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun brokenBooksReportTheirErrorAndAddNothing() {
        // Eight arbitrary bytes with a .bin name are expected to fail as UnsupportedFormat.
        assertTrue((import(book("blob.bin", byteArrayOf(0, 1, 2, 3, 0, 5, 6, 7))) as FailedResult).error is UnsupportedFormat)
        assertTrue((import(book("locked.pdf", encryptedPdf())) as FailedResult).error is EncryptedPublication)
        Robolectric.setupContentProvider(HugeBookProvider::class.java, "test.books")
        assertTrue((import(Uri.parse("content://test.books/huge")) as FailedResult).error is TooLarge)
        // None of the three failed imports may leave a publication behind.
        assertTrue(library().isEmpty())
    }
}

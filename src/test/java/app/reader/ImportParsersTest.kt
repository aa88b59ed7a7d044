package app.reader

import androidx.test.core.app.ApplicationProvider
import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import app.reader.document.ParseRequest
import app.reader.document.PublicationParser
import app.reader.document.StorageKey
import app.txt.TxtDocumentParser
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.Detected
import importing.EmptyPublication
import importing.FormatDetector
import importing.FormatProbe
import importing.Unsupported
import importing.EncryptedPublication
import importing.ImportError
import importing.MalformedDocument
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import publication.parse.BoundedMetadataParser
import publication.parse.ByteArraySource
import reader.domain.model.Paragraph
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId

/** Each format parsed from a tiny book built here, through the limits wrapper the registry puts on every parser. */
@RunWith(RobolectricTestRunner::class)
class ImportParsersTest {
    @After
    fun tearDown() = stopKoin()

    private fun parse(parser: PublicationParser, name: String, bytes: ByteArray): Pair<String, List<String>> = runBlocking {
        val windows = mutableListOf<ContentWindow>()
        val parsed = BoundedMetadataParser(parser).parse(
            ParseRequest(PublicationId("p1"), parser.format, StorageKey("books/$name")),
            ByteArraySource(bytes),
            ChunkEmitter { windows += it },
        )
        parsed.metadata.title to windows.flatMap { it.blocks }.map { (it as Paragraph).runs.joinToString("") { run -> run.text } }
    }

    private fun failure(parser: PublicationParser, bytes: ByteArray): ImportError = try {
        parse(parser, "broken", bytes)
        throw AssertionError("parse did not fail")
    } catch (e: PublicationParseException) {
        e.error
    }

    private fun pdf(text: String, encrypt: Boolean = false): ByteArray = PDDocument().use { doc ->
        val page = PDPage().also(doc::addPage)
        PDPageContentStream(doc, page).use { stream ->
            stream.beginText(); stream.setFont(PDType1Font.HELVETICA, 12f); stream.newLineAtOffset(72f, 700f)
            stream.showText(text); stream.endText()
        }
        if (encrypt) doc.protect(StandardProtectionPolicy("owner", "user", AccessPermission()).apply { encryptionKeyLength = 128 })
        ByteArrayOutputStream().also(doc::save).toByteArray()
    }

    @Test
    fun plainTextBecomesParagraphs() {
        val (title, paragraphs) = parse(TxtDocumentParser(), "war.and.peace.txt", "Chapter one\n\nWell, Prince.\r\n".toByteArray())
        assertEquals("war.and.peace", title)
        assertEquals(listOf("Chapter one", "Well, Prince."), paragraphs)
    }

    @Test
    fun cyrillicWindows1251TextIsDetected() {
        val (_, paragraphs) = parse(TxtDocumentParser(), "book.txt", "Привет, мир".toByteArray(charset("windows-1251")))
        assertEquals(listOf("Привет, мир"), paragraphs)
    }

    @Test
    fun blankTextIsAnEmptyPublication() {
        assertTrue(failure(TxtDocumentParser(), " \n\n \r\n".toByteArray()) is EmptyPublication)
    }

    @Test
    fun pdfTextIsExtracted() {
        val parser = PdfPublicationParser(ApplicationProvider.getApplicationContext())
        val (title, paragraphs) = parse(parser, "notes.pdf", pdf("Hello from a PDF page"))
        assertEquals(PublicationFormat.PDF, parser.format)
        assertEquals("notes", title)
        assertEquals(listOf("Hello from a PDF page"), paragraphs)
    }

    @Test
    fun pdfErrorsAreTyped() {
        val parser = PdfPublicationParser(ApplicationProvider.getApplicationContext())
        assertTrue(failure(parser, pdf("secret", encrypt = true)) is EncryptedPublication)
        assertTrue(failure(parser, "not a pdf".toByteArray()) is MalformedDocument)
    }

    @Test
    fun formatIsDetectedFromTheBytes() {
        fun detect(name: String, bytes: ByteArray) = FormatDetector().detect(FormatProbe(bytes, name))
        assertEquals(PublicationFormat.PDF, (detect("a.pdf", pdf("x")) as Detected).format)
        assertEquals(PublicationFormat.RTF, (detect("a.rtf", "{\\rtf1 Hello}".toByteArray()) as Detected).format)
        assertEquals(PublicationFormat.FB2, (detect("a.fb2", "<?xml version=\"1.0\"?><FictionBook><body/></FictionBook>".toByteArray()) as Detected).format)
        assertEquals(PublicationFormat.HTML, (detect("a.html", "<!DOCTYPE html><html><body><p>Hi</p></body></html>".toByteArray()) as Detected).format)
        assertEquals(PublicationFormat.PLAIN_TEXT, (detect("a.txt", "Just words.".toByteArray()) as Detected).format)
        assertTrue(detect("a.bin", byteArrayOf(0, 1, 2, 3, 0, 5, 6, 7)) is Unsupported)
    }
}

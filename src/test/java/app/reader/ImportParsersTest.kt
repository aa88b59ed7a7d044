/*
 * Runs the app's document import end to end under Robolectric. Each test builds a tiny book in
 * memory and feeds it to the parser registry held by the Koin-provided AppContainer: plain text,
 * PDFs from PDFBox, zipped ODT, DOCX, EPUB, HTML and FB2, RTF, SRT bundles and a hand-laid MOBI.
 * The parse and failure helpers go through getParser, which the limit test relies on, while
 * blocksOf calls formatRegistry directly and returns the raw blocks. Content arrives through a
 * ChunkEmitter that appends every ContentWindow to a list, so results are read only after parse
 * returns. Errors are expected as PublicationParseException carrying a typed ImportError, and
 * zipped uploads first pass through ArchiveResolver, whose Prepared result supplies the format and
 * source for a second parse.
 */
package app.reader

import androidx.test.core.app.ApplicationProvider
import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import app.reader.document.ParseRequest
import app.reader.document.StorageKey
import importing.NoReadableText
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.Detected
import importing.EmptyPublication
import importing.FormatDetector
import importing.FormatProbe
import importing.Unsupported
import importing.EncryptedPublication
import importing.ImportError
import importing.MalformedDocument
import importing.AmbiguousArchive
import importing.CorruptedArchive
import importing.TooLarge
import importing.InvalidMetadata
import importing.MissingResource
import importing.UnsafeArchive
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import publication.parse.ByteArraySource
import reader.domain.model.Paragraph
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId

/** Each format parsed from a tiny book built here, through the app's parser registry (each parser in its limits wrapper). */
@RunWith(RobolectricTestRunner::class)
class ImportParsersTest {
    /**
     * Koin's startKoin throws if a global Koin app is already running, so the graph is stopped
     * after every test to let the next test's application start a fresh one.
     */
    @After
    fun tearDown() = stopKoin()

    /** The app's registry, from the container in the app's Koin graph. */
    private val registry by lazy { GlobalContext.get().get<AppContainer>().parserRegistry }

    /**
     * Parses through the registry's getParser entry point and flattens every emitted window into
     * paragraph strings; each block is cast to Paragraph, so this helper only suits formats whose
     * output is flat paragraphs, and any other block type fails the test with a
     * ClassCastException.
     */
    private fun parse(format: PublicationFormat, name: String, bytes: ByteArray): Pair<String, List<String>> = runBlocking {
        val windows = mutableListOf<ContentWindow>()
        // getParser returns a nullable parser; a format with no registered parser fails here with
        // a NullPointerException rather than an assertion.
        val parser = registry.getParser(format)!!
        // The request carries the parser's own format, and the storage key "books/<name>" is where
        // the tests below expect the fallback title to come from.
        val parsed = parser.parse(
            ParseRequest(PublicationId("p1"), parser.format, StorageKey("books/$name")),
            ByteArraySource(bytes),
            ChunkEmitter { windows += it },
        )
        // Each paragraph's runs are joined with no separator, so styled runs such as "Some " and
        // "bold" read back as one string.
        parsed.metadata.title to windows.flatMap { it.blocks }.map { (it as Paragraph).runs.joinToString("") { run -> run.text } }
    }

    /**
     * The AssertionError is not a PublicationParseException, so it escapes the catch and fails the
     * test when parsing unexpectedly succeeds; any other exception type also propagates unchanged.
     */
    private fun failure(format: PublicationFormat, bytes: ByteArray): ImportError = try {
        parse(format, "broken", bytes)
        throw AssertionError("parse did not fail")
    } catch (e: PublicationParseException) {
        e.error
    }

    /**
     * Builds a one-page PDF whose only content is the given text in 12-point Helvetica, placed 72
     * points from the left and 700 from the bottom.
     */
    private fun pdf(text: String, encrypt: Boolean = false): ByteArray = PDDocument().use { doc ->
        val page = PDPage().also(doc::addPage)
        PDPageContentStream(doc, page).use { stream ->
            stream.beginText(); stream.setFont(PDType1Font.HELVETICA, 12f); stream.newLineAtOffset(72f, 700f)
            stream.showText(text); stream.endText()
        }
        // With encrypt set, the document is protected with 128-bit standard encryption and a user
        // password, which the PDF parser is expected to report as EncryptedPublication.
        if (encrypt) doc.protect(StandardProtectionPolicy("owner", "user", AccessPermission()).apply { encryptionKeyLength = 128 })
        ByteArrayOutputStream().also(doc::save).toByteArray()
    }

    @Test
    fun plainTextBecomesParagraphs() {
        // The text has a blank-line break and a trailing CRLF; the title comes from the key
        // "books/war.and.peace.txt" with only the last extension removed, giving "war.and.peace".
        val (title, paragraphs) = parse(PublicationFormat.PLAIN_TEXT, "war.and.peace.txt", "Chapter one\n\nWell, Prince.\r\n".toByteArray())
        assertEquals("war.and.peace", title)
        assertEquals(listOf("Chapter one", "Well, Prince."), paragraphs)
    }

    @Test
    fun cyrillicWindows1251TextIsDetected() {
        // The bytes are Windows-1251 with no byte-order mark or charset hint, so the expected
        // string can only come out if the encoding is detected from the bytes themselves.
        val (_, paragraphs) = parse(PublicationFormat.PLAIN_TEXT, "book.txt", "Привет, мир".toByteArray(charset("windows-1251")))
        assertEquals(listOf("Привет, мир"), paragraphs)
    }

    @Test
    fun blankTextIsAnEmptyPublication() {
        // Input made only of spaces, LF and CRLF yields no paragraphs and is expected to fail as
        // EmptyPublication rather than produce an empty book.
        assertTrue(failure(PublicationFormat.PLAIN_TEXT, " \n\n \r\n".toByteArray()) is EmptyPublication)
    }

    @Test
    fun pdfTextIsExtracted() {
        // The title "notes" is again derived from the storage key, because the generated PDF sets
        // no title of its own.
        val (title, paragraphs) = parse(PublicationFormat.PDF, "notes.pdf", pdf("Hello from a PDF page"))
        assertEquals("notes", title)
        assertEquals(listOf("Hello from a PDF page"), paragraphs)
    }

    @Test
    fun pdfErrorsAreTyped() {
        // One test covers both typed PDF failures: a password-protected file and bytes that are
        // not a PDF at all.
        assertTrue(failure(PublicationFormat.PDF, pdf("secret", encrypt = true)) is EncryptedPublication)
        assertTrue(failure(PublicationFormat.PDF, "not a pdf".toByteArray()) is MalformedDocument)
    }

    @Test
    fun formatIsDetectedFromTheBytes() {
        // A fresh FormatDetector is built on each call; the file name travels in the probe beside
        // the bytes.
        fun detect(name: String, bytes: ByteArray) = FormatDetector().detect(FormatProbe(bytes, name))
        assertEquals(PublicationFormat.PDF, (detect("a.pdf", pdf("x")) as Detected).format)
        assertEquals(PublicationFormat.RTF, (detect("a.rtf", "{\\rtf1 Hello}".toByteArray()) as Detected).format)
        assertEquals(PublicationFormat.FB2, (detect("a.fb2", "<?xml version=\"1.0\"?><FictionBook><body/></FictionBook>".toByteArray()) as Detected).format)
        assertEquals(PublicationFormat.HTML, (detect("a.html", "<!DOCTYPE html><html><body><p>Hi</p></body></html>".toByteArray()) as Detected).format)
        assertEquals(PublicationFormat.PLAIN_TEXT, (detect("a.txt", "Just words.".toByteArray()) as Detected).format)
        // Arbitrary binary bytes under an unknown extension are expected to come back as
        // Unsupported, not Detected.
        assertTrue(detect("a.bin", byteArrayOf(0, 1, 2, 3, 0, 5, 6, 7)) is Unsupported)
        // ZipOutputStream writes deflated entries' sizes after their data, in data descriptors.
        assertEquals(PublicationFormat.DOCX, (detect("a.docx", zip("[Content_Types].xml" to "<Types/>", "word/document.xml" to "<w:document/>")) as Detected).format)
    }

    /**
     * Writes each pair as a zip entry in the given order, with text encoded by the platform
     * default charset.
     */
    private fun zip(vararg entries: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            entries.forEach { (name, text) ->
                val bytes = text.toByteArray()
                zip.putNextEntry(ZipEntry(name).apply {
                    // ZipOutputStream requires a STORED entry's size and CRC before writing it, so
                    // both are set here; only "mimetype" is stored uncompressed, as the ODF and
                    // EPUB container layouts expect.
                    if (name == "mimetype") { method = ZipEntry.STORED; size = bytes.size.toLong(); crc = CRC32().apply { update(bytes) }.value }
                })
                // closeEntry ends each entry before the next one starts; the use block closes the
                // stream, which writes the zip's central directory before the bytes are read.
                zip.write(bytes); zip.closeEntry()
            }
        }
    }.toByteArray()

    /**
     * The getter builds a new ArchiveSourceLoader on every access, rooted at the Robolectric
     * application's cache directory.
     */
    private val archiveOpener get() = ArchiveSourceLoader(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir)

    @Test
    fun odtHeadingsAndParagraphsBecomeBlocks() {
        // One level-1 text:h heading followed by a text:p paragraph, which the assertions below
        // expect as blocks[0] and blocks[1].
        val content = """<?xml version="1.0" encoding="UTF-8"?>
            <office:document-content xmlns:office="urn:oasis:names:tc:opendocument:xmlns:office:1.0" xmlns:text="urn:oasis:names:tc:opendocument:xmlns:text:1.0">
            <office:body><office:text><text:h text:outline-level="1">Part One</text:h><text:p>First words.</text:p></office:text></office:body>
            </office:document-content>"""
        // The title in meta.xml is expected to become metadata.title, overriding the "b" that the
        // file name would otherwise give.
        val meta = """<?xml version="1.0" encoding="UTF-8"?><office:document-meta xmlns:office="o" xmlns:dc="d"><office:meta><dc:title>An ODT</dc:title></office:meta></office:document-meta>"""
        // "mimetype" comes first so that it is the stored entry at the front of the archive.
        val odt = zip("mimetype" to "application/vnd.oasis.opendocument.text", "content.xml" to content, "meta.xml" to meta)
        val (parsed, blocks) = blocksOf(PublicationFormat.ODT, "b.odt", odt)
        assertEquals("An ODT", parsed.metadata.title)
        // Only the heading, not the paragraph, is expected in the table of contents.
        assertEquals(listOf("Part One"), parsed.tableOfContents.map { it.title })
                assertTrue(blocks[0] is reader.domain.model.Heading)
        assertEquals("First words.", (blocks[1] as Paragraph).runs.single().text)
    }

    @Test
    fun odtWithoutContentIsMalformed() {
        // A well-formed ODT container with no content.xml is expected to fail as
        // MalformedDocument.
        assertTrue(failure(PublicationFormat.ODT, zip("mimetype" to "application/vnd.oasis.opendocument.text")) is MalformedDocument)
    }

    @Test
    fun docxStylesBecomeHeadingsAndMarks() {
        // The WordprocessingML namespace declaration is reused in the document root below.
        val w = "xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
        // The Heading1 paragraph style is expected to become a heading and a TOC entry, w:b a bold
        // mark, and xml:space="preserve" to keep the leading space of " start.".
        val document = """<?xml version="1.0" encoding="UTF-8"?><w:document $w><w:body>
            <w:p><w:pPr><w:pStyle w:val="Heading1"/></w:pPr><w:r><w:t>Chapter 1</w:t></w:r></w:p>
            <w:p><w:r><w:rPr><w:b/></w:rPr><w:t>Bold</w:t></w:r><w:r><w:t xml:space="preserve"> start.</w:t></w:r></w:p>
            </w:body></w:document>"""
        val docx = zip("[Content_Types].xml" to "<Types/>", "word/document.xml" to document)
        // The key "books/My Notes.docx" gives the title "My Notes" once both the directory and the
        // extension are dropped.
        val (parsed, blocks) = blocksOf(PublicationFormat.DOCX, "books/My Notes.docx", docx)
        assertEquals("My Notes", parsed.metadata.title)
        assertEquals(listOf("Chapter 1"), parsed.tableOfContents.map { it.title })
        // The index is 1 because block 0 is the Chapter 1 heading.
        val paragraph = blocks[1] as Paragraph
        assertEquals(listOf("Bold", " start."), paragraph.runs.map { it.text })
        assertEquals(listOf(reader.domain.model.TextStyle.BOLD), paragraph.runs[0].marks)
    }

    @Test
    fun docxWithoutDocumentIsMalformed() {
        // The content-types entry alone, without word/document.xml, is expected to be
        // MalformedDocument.
        assertTrue(failure(PublicationFormat.DOCX, zip("[Content_Types].xml" to "<Types/>")) is MalformedDocument)
    }

    /**
     * Unlike parse, this helper calls formatRegistry directly with the given format and keeps
     * every block uncast, so tests can check headings, lists and containers.
     */
    private fun blocksOf(format: PublicationFormat, name: String, bytes: ByteArray): Pair<app.reader.document.ParsedPublication, List<reader.domain.model.Identified>> {
        val windows = mutableListOf<ContentWindow>()
        val parsed = runBlocking {
            registry.formatRegistry.getValue(format).parse(ParseRequest(PublicationId("p1"), format, StorageKey(name)), ByteArraySource(bytes), ChunkEmitter { windows += it })
        }
        return parsed to windows.flatMap { it.blocks }
    }

    @Test
    fun htmlPageAndZippedSiteBecomeBlocks() {
        // One heading, one paragraph with an inline b element and one list, expected as blocks 0,
        // 1 and 2.
        val page = "<html lang=\"en\"><head><title>A Page</title></head><body><h1>Top</h1><p>Some <b>bold</b> text.</p><ul><li>One</li></ul></body></html>"
        val (parsed, blocks) = blocksOf(PublicationFormat.HTML, "a.html", page.toByteArray())
        assertEquals("A Page", parsed.metadata.title)
        assertEquals(listOf("Top"), parsed.tableOfContents.map { it.title })
        // The b element splits the paragraph into three runs.
        assertEquals(listOf("Some ", "bold", " text."), (blocks[1] as Paragraph).runs.map { it.text })
        assertTrue(blocks[2] is reader.domain.model.ContentList)

        // A zipped site of two pages, where index.html links to two.html; the assertion expects
        // both pages as resource ids.
        val site = zip("index.html" to "<html><body><p>Start</p><a href=\"two.html\">next</a></body></html>", "two.html" to "<html><body><p>Second</p></body></html>")
        val (siteParsed, _) = blocksOf(PublicationFormat.HTML, "site.zip", site)
        assertEquals(2, siteParsed.resourceIds.size)
        // A page whose body holds only whitespace is expected to fail as NoReadableText.
        assertTrue(failure(PublicationFormat.HTML, "<html><body>  </body></html>".toByteArray()) is NoReadableText)
    }

    @Test
    fun rtfControlWordsBecomeStyledParagraphs() {
        // Declares code page 1251, a font table, an info title, a bold group and two paragraphs
        // ended by \par, the second holding three hex-escaped bytes.
        val rtf = "{\\rtf1\\ansi\\ansicpg1251{\\fonttbl{\\f0 Times;}}{\\info{\\title My RTF}}{\\b Bold} plain\\par Second \\'cf\\'f0\\'e8\\par}"
        val (parsed, blocks) = blocksOf(PublicationFormat.RTF, "a.rtf", rtf.toByteArray())
        assertEquals("My RTF", parsed.metadata.title)
        val first = blocks[0] as Paragraph
        // The {\b Bold} group yields a bold run, and the text after the group closes is a separate
        // plain run.
        assertEquals(listOf("Bold", " plain"), first.runs.map { it.text })
        assertEquals(listOf(reader.domain.model.TextStyle.BOLD), first.runs[0].marks)
        // The hex escapes are expected to be read through the declared code page into the text
        // shown here.
        assertEquals("Second При", (blocks[1] as Paragraph).runs.joinToString("") { it.text })
        // An RTF group that is opened and never closed is expected to be MalformedDocument.
        assertTrue(failure(PublicationFormat.RTF, "{\\rtf1 open".toByteArray()) is MalformedDocument)
    }

    @Test
    fun fb2AndZippedFb2BecomeSectionsWithNotes() {
        // A minimal FictionBook with author, title and language, a single section whose title and
        // paragraph link by l:href to note n1, and a second body named "notes".
        val fb2 = """<?xml version="1.0" encoding="utf-8"?>
            <FictionBook xmlns="http://www.gribuser.ru/xml/fictionbook/2.0" xmlns:l="http://www.w3.org/1999/xlink">
            <description><title-info><author><first-name>Лев</first-name><last-name>Толстой</last-name></author>
            <book-title>Война и мир</book-title><lang>ru</lang></title-info></description>
            <body><section><title><p>Часть первая</p></title><p>— Eh bien, <emphasis>mon prince</emphasis>.<a l:href="#n1" type="note">1</a></p></section></body>
            <body name="notes"><section id="n1"><p>Ну, князь.</p></section></body>
            </FictionBook>"""
        val (parsed, blocks) = blocksOf(PublicationFormat.FB2, "tolstoy.fb2", fb2.toByteArray())
        // The title comes from book-title and not from the "tolstoy" file name.
        assertEquals("Война и мир", parsed.metadata.title)
        // First and last names are expected to be joined with a space into one contributor.
        assertEquals(listOf("Лев Толстой"), parsed.metadata.contributors.map { it.name })
        // Flattening one level of children checks that the section title is the only TOC entry at
        // either depth.
        assertEquals(listOf("Часть первая"), parsed.tableOfContents.flatMap { listOf(it) + it.children }.map { it.title })
        // The note link is expected to produce at least one footnote block.
        assertTrue(blocks.any { it is reader.domain.model.Footnote2 })

        // The same FB2 inside a zip, parsed as FB2_ZIP, keeps that format in its metadata.
        val (zipped, _) = blocksOf(PublicationFormat.FB2_ZIP, "tolstoy.fb2.zip", zip("tolstoy.fb2" to fb2))
        assertEquals(PublicationFormat.FB2_ZIP, zipped.metadata.format)
        // A FictionBook whose body is empty is expected to be EmptyPublication.
        assertTrue(failure(PublicationFormat.FB2, "<FictionBook><body></body></FictionBook>".toByteArray()) is EmptyPublication)
    }

    /** A Palm database with one uncompressed UTF-8 text record, as a MOBI writer lays it out. */
    private fun mobi(title: String, html: String, encrypted: Boolean = false): ByteArray {
        val text = html.toByteArray()
        val name = title.toByteArray()
        // Record 0 holds a 16-byte header, a 232-byte section that starts with "MOBI" and the
        // title bytes after both; offsets 84 and 88 point to the title and give its length.
        val record0 = java.nio.ByteBuffer.allocate(16 + 232 + name.size)
        // The only change the encrypted flag makes is the short at offset 12 (2 instead of 0),
        // which is enough for the parser to report EncryptedPublication.
        record0.putShort(0, 1).putInt(4, text.size).putShort(8, 1).putShort(10, 4096).putShort(12, if (encrypted) 2 else 0)
        record0.put(16, "MOBI".toByteArray()).putInt(20, 232).putInt(24, 2).putInt(28, 65001).putInt(36, 6)
        record0.putInt(84, 16 + 232).putInt(88, name.size).put(16 + 232, name)
        // This evaluates to 96, the offset where record 0 begins in the database built below.
        val first = 78 + 2 * 8 + 2
        val pdb = java.nio.ByteBuffer.allocate(first + record0.capacity() + text.size)
        // The "BOOKMOBI" marker is written at 60, then the offsets of record 0 (96) and of the
        // text record (96 plus record 0's size) at 78 and 86.
        pdb.put(60, "BOOKMOBI".toByteArray()).putShort(76, 2).putInt(78, first).putInt(86, first + record0.capacity())
        // Record 0 and the raw UTF-8 text are written back to back, so the text record runs to the
        // end of the array.
        pdb.put(first, record0.array()).put(first + record0.capacity(), text)
        return pdb.array()
    }

    @Test
    fun mobiTextRecordsBecomeBlocks() {
        val book = mobi("Kindle Book", "<html><body><h1>One</h1><p>Kindle text.</p></body></html>")
        // The generated database must also pass byte-based detection as MOBI, not only parse.
        assertEquals(PublicationFormat.MOBI, (FormatDetector().detect(FormatProbe(book, "a.mobi")) as Detected).format)
        val (parsed, blocks) = blocksOf(PublicationFormat.MOBI, "a.mobi", book)
        assertEquals("Kindle Book", parsed.metadata.title)
        // blocks[1] is the paragraph because the h1 comes first.
        assertEquals("Kindle text.", (blocks[1] as Paragraph).runs.single().text)
        assertTrue(failure(PublicationFormat.MOBI, mobi("x", "<p>y</p>", encrypted = true)) is EncryptedPublication)
    }

    @Test
    fun archiveAndLimitErrorsAreTyped() {
        // A zip with no FB2 entry is expected to be CorruptedArchive, and one with two FB2 entries
        // AmbiguousArchive.
        assertTrue(failure(PublicationFormat.FB2_ZIP, zip("readme.txt" to "no book")) is CorruptedArchive)
        assertTrue(failure(PublicationFormat.FB2_ZIP, zip("a.fb2" to "<FictionBook/>", "b.fb2" to "<FictionBook/>")) is AmbiguousArchive)
        // The registry's wrapper bounds the metadata: a 5000-character title is too large.
        val error = try {
            // A 5000-character file name makes a 5000-character title; the trailing null only
            // marks the unexpected success, which then fails the cast below.
            parse(PublicationFormat.PLAIN_TEXT, "a".repeat(5000) + ".txt", "text".toByteArray()); null
        } catch (e: PublicationParseException) { e.error }
        // limitCode names which bound was hit, here the metadata bound applied by the getParser
        // wrapper.
        assertEquals("publication_metadata", (error as TooLarge).limitCode)
    }

    @Test
    fun archiveHoldingOneBookIsResolvedThenParsed() {
        // The resolver gets the cache-backed archive loader and a detector so it can pick the book
        // entry out of an upload.
        val resolver = archive.ArchiveResolver(archiveOpener, FormatDetector())
        fun resolve(bytes: ByteArray) = runBlocking { resolver.resolve(ByteArraySource(bytes), "upload.zip") }
        // The binary image entry is expected to be skipped, leaving notes.txt as the only book, so
        // the resolver returns Prepared rather than Failed.
        val prepared = resolve(zip("book/notes.txt" to "Packed words.", "image.bin" to "\u0000\u0001\u0002\u0000")) as app.reader.document.Prepared
        assertEquals(PublicationFormat.PLAIN_TEXT, prepared.format)
        val windows = mutableListOf<ContentWindow>()
        runBlocking {
            // The Prepared source, not the original zip bytes, is what gets parsed, using the
            // format the resolver detected.
            registry.formatRegistry.getValue(prepared.format).parse(ParseRequest(PublicationId("p1"), prepared.format, StorageKey("notes.txt")), prepared.source, ChunkEmitter { windows += it })
        }
        assertEquals("Packed words.", (windows.single().blocks.single() as Paragraph).runs.single().text)
        // Two readable text entries give two candidate books, so resolution fails as
        // AmbiguousArchive.
        assertTrue((resolve(zip("a.txt" to "one", "b.txt" to "two")) as app.reader.document.Failed).error is AmbiguousArchive)
        // An upload holding only binary data has no candidate and fails as UnsupportedFormat.
        assertTrue((resolve(zip("image.bin" to "\u0000\u0001\u0002\u0000")) as app.reader.document.Failed).error is importing.UnsupportedFormat)
    }
    /**
     * Takes byte contents and writes every entry with the default method, so it can nest a whole
     * binary EPUB inside another zip without going through String.
     */
    private fun zipBytes(vararg entries: Pair<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip -> entries.forEach { (name, bytes) -> zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() } }
    }.toByteArray()

    /**
     * The OCF container points the reader to OEBPS/content.opf, the package document that the epub
     * helper writes.
     */
    private val container = "<?xml version=\"1.0\"?><container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>" +
        "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>"

    /**
     * Builds a minimal EPUB 3: the stored mimetype, the container, and a package whose spine
     * always refers to item c1; the caller supplies the manifest items and the files.
     */
    private fun epub(manifest: String, vararg files: Pair<String, String>) = zip(
        "mimetype" to "application/epub+zip",
        "META-INF/container.xml" to container,
        "OEBPS/content.opf" to """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="3.0" unique-identifier="uid">
            <metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:identifier id="uid">urn:uuid:1</dc:identifier><dc:title>An EPUB</dc:title>
            <dc:creator>Ann Author</dc:creator><dc:language>en</dc:language></metadata>
            <manifest>$manifest</manifest><spine><itemref idref="c1"/></spine></package>""",
        *files,
    )

    /**
     * A nav document, one chapter that links a stylesheet, and the stylesheet itself, whose .loud
     * rule the chapter's span uses.
     */
    private val epubBook = epub(
        """<item id="nav" href="nav.xhtml" media-type="application/xhtml+xml" properties="nav"/>
           <item id="c1" href="text/one.xhtml" media-type="application/xhtml+xml"/><item id="css" href="style.css" media-type="text/css"/>""",
        "OEBPS/nav.xhtml" to "<html><body><nav epub:type=\"toc\"><ol><li><a href=\"text/one.xhtml#c1\">Chapter One</a></li></ol></nav></body></html>",
        "OEBPS/text/one.xhtml" to "<html><head><link rel=\"stylesheet\" href=\"../style.css\"/></head><body><section epub:type=\"chapter\">" +
            "<h1 id=\"c1\">Chapter One</h1><p>Plain <span class=\"loud\">loud</span> words.</p></section></body></html>",
        "OEBPS/style.css" to ".loud { font-weight: bold }",
    )

    @Test
    fun epubSpineBecomesStyledBlocksWithContents() {
        assertEquals(PublicationFormat.EPUB, (FormatDetector().detect(FormatProbe(epubBook, "a.epub")) as Detected).format)
        val (parsed, blocks) = blocksOf(PublicationFormat.EPUB, "a.epub", epubBook)
        assertEquals("An EPUB", parsed.metadata.title)
        assertEquals(listOf("Ann Author"), parsed.metadata.contributors.map { it.name })
        // The section marked epub:type="chapter" is expected as the single top-level block,
        // holding the heading and the paragraph.
        val section = blocks.single() as reader.domain.model.SemanticContainer
        val heading = section.blocks[0] as reader.domain.model.Heading
        assertEquals(listOf("Chapter One"), parsed.tableOfContents.map { it.title })
        // The TOC entry's locator must point at the heading block, which shows the nav's "#c1"
        // fragment is resolved to the h1 with id c1.
        assertEquals(heading.id, parsed.tableOfContents.single().locator.blockId)
        val paragraph = section.blocks[1] as Paragraph
        assertEquals(listOf("Plain ", "loud", " words."), paragraph.runs.map { it.text })
        // Bold here comes only from the CSS rule on class "loud", so this checks that the linked
        // stylesheet is applied.
        assertEquals(listOf(reader.domain.model.TextStyle.BOLD), paragraph.runs[1].marks)

        // The same book packed in a zip is found by the archive resolver and parsed as EPUB.
        val prepared = runBlocking {
            // The whole EPUB is nested under a directory in an outer zip; the resolver must find
            // it and detect it as EPUB.
            archive.ArchiveResolver(archiveOpener, FormatDetector()).resolve(ByteArraySource(zipBytes("upload/book.epub" to epubBook)), "upload.zip")
        } as app.reader.document.Prepared
        assertEquals(PublicationFormat.EPUB, prepared.format)
        val packed = runBlocking {
            // The emitter discards windows because only the metadata is checked.
            registry.formatRegistry.getValue(prepared.format).parse(ParseRequest(PublicationId("p2"), prepared.format, StorageKey("book.epub")), prepared.source, ChunkEmitter { })
        }
        assertEquals("An EPUB", packed.metadata.title)
    }

    @Test
    fun anEpubChapterWhoseHrefPercentEncodesANonAsciiNameIsRead() {
        // The manifest href is percent-encoded UTF-8 while the zip entry uses the literal name, so
        // the href must be decoded to find the chapter.
        val book = epub(
            """<item id="c1" href="caf%C3%A9.xhtml" media-type="application/xhtml+xml"/>""",
            "OEBPS/caf\u00e9.xhtml" to "<html><body><p>Words.</p></body></html>",
        )
        assertEquals("Words.", (blocksOf(PublicationFormat.EPUB, "a.epub", book).second.single() as Paragraph).runs.single().text)
    }

    @Test
    fun epubErrorsAreTyped() {
        // Without a container or package document, the EPUB is expected to fail as
        // MissingResource.
        assertTrue(failure(PublicationFormat.EPUB, zip("mimetype" to "application/epub+zip", "a.txt" to "no package")) is MissingResource)
        // An empty manifest leaves the spine's c1 pointing at nothing, which is expected to be
        // MalformedDocument.
        assertTrue(failure(PublicationFormat.EPUB, epub("")) is MalformedDocument)
        val blank = epub("""<item id="c1" href="one.xhtml" media-type="application/xhtml+xml"/>""", "OEBPS/one.xhtml" to "<html><body> </body></html>")
        // A chapter whose body is only whitespace is expected to be NoReadableText.
        assertTrue(failure(PublicationFormat.EPUB, blank) is NoReadableText)
    }

    @Test
    fun anEpubCoverPastTheEntryBoundIsLeftOutAndTheBookStillReads() {
        // 2,097,153 characters is one more than 2 MiB (2,097,152), which the test expects to be
        // past the entry bound; the fixed seed makes the content the same on every run.
        val cover = kotlin.random.Random(1).let { random -> String(CharArray(2_097_153) { 'a' + random.nextInt(26) }) }
        val book = epub(
            """<item id="c1" href="one.xhtml" media-type="application/xhtml+xml"/><item id="art" href="art.png" media-type="image/png" properties="cover-image"/>""",
            "OEBPS/one.xhtml" to "<html><body><p>Words.</p></body></html>",
            "OEBPS/art.png" to cover,
        )
        val (parsed, blocks) = blocksOf(PublicationFormat.EPUB, "a.epub", book)
        // The oversized cover is left out of the extracted resources rather than failing the
        // import.
        assertTrue(parsed.extractedResources.isEmpty())
        assertTrue(blocks.isNotEmpty())
    }

    /**
     * description.json is always written, and navigation.json only when navigation is not null, so
     * tests can leave it out.
     */
    private fun srt(description: String, navigation: String?, vararg files: Pair<String, String>) =
        zip(*(listOf("description.json" to description) + listOfNotNull(navigation?.let { "navigation.json" to it }) + files).toTypedArray())

    @Test
    fun srtChaptersBecomeBlocksAndContents() {
        val book = srt(
            """{"title":"Subtitled","authors":["Sam Writer"],"languages":["en"]}""",
            """[{"id":"ch1","title":"Chapter 1","contentPath":"content1.html","children":[{"id":"ch2","title":"Chapter 2","contentPath":"content2.html"}]}]""",
            "content1.html" to "<html><body><h1>Chapter 1</h1><p>First <b>bold</b> line.</p></body></html>",
            "content2.html" to "<html><body><p>Second.</p></body></html>",
        )
        val (parsed, blocks) = blocksOf(PublicationFormat.SRT, "a.srt", book)
        assertEquals("Subtitled", parsed.metadata.title)
        assertEquals(listOf("Sam Writer"), parsed.metadata.contributors.map { it.name })
        // Chapter 2 is nested under Chapter 1, so the flattening must reach the children to see
        // both titles.
        assertEquals(listOf("Chapter 1", "Chapter 2"), parsed.tableOfContents.flatMap { listOf(it) + it.children }.map { it.title })
        assertTrue(blocks[0] is reader.domain.model.Heading)
        assertEquals(listOf("First ", "bold", " line."), (blocks[1] as Paragraph).runs.map { it.text })
        // The child chapter's content file supplies the third block, after the heading and
        // paragraph of content1.html.
        assertEquals("Second.", (blocks[2] as Paragraph).runs.single().text)
    }

    @Test
    fun srtErrorsAreTyped() {
        val chapter = "content1.html" to "<p>Text.</p>"
        val navigation = """[{"id":"ch1","contentPath":"content1.html"}]"""
        // No navigation.json is expected to be MissingResource.
        assertTrue(failure(PublicationFormat.SRT, srt("""{"title":"T"}""", null, chapter)) is MissingResource)
        // A contentPath that climbs out with "../" is expected to be rejected as UnsafeArchive.
        assertTrue(failure(PublicationFormat.SRT, srt("""{"title":"T"}""", """[{"id":"ch1","contentPath":"../x.html"}]""", chapter)) is UnsafeArchive)
        // A chapter holding only a blank paragraph leaves no text and is expected to be
        // EmptyPublication.
        assertTrue(failure(PublicationFormat.SRT, srt("""{"title":"T"}""", navigation, "content1.html" to "<p> </p>")) is EmptyPublication)
        // A description with no title is expected to be InvalidMetadata.
        assertTrue(failure(PublicationFormat.SRT, srt("{}", navigation, chapter)) is InvalidMetadata)
    }
}

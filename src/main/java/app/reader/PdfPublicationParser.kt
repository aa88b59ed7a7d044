/*
 * Turns a PDF supplied through a ByteReader into numbered text paragraphs for the reader. Parsing
 * first gets a local file: either the reader's own file or a temporary copy in the cache
 * directory, with the byte reader closed afterwards. PDFBox then loads that file with mixed memory
 * and disk buffering, and text is extracted one page at a time under limits on file size, page
 * count and character count. The page text is split into paragraphs and emitted through the
 * ChunkEmitter in windows of 128. The call returns metadata whose title comes from the source key,
 * and any temporary copy is deleted whether parsing succeeds or fails.
 */
package app.reader

import android.content.Context
import app.datastore.ErrorReporter
import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.PublicationParser
import app.reader.text.ParagraphSplitter
import com.aldario.ralvilin.reader.ports.PublicationParseException
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import importing.EncryptedPublication
import importing.MalformedDocument
import importing.NoReadableText
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import reader.domain.model.BlockId
import reader.domain.model.Paragraph
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import reader.domain.model.TextRun
import resources.AssetHolder

class PdfPublicationParser(context: Context) : PublicationParser {
    init {
        // Stores the application's AssetManager in the shared AssetHolder at construction, so it
        // is set before any parse call runs.
        AssetHolder.assets = context.applicationContext.applicationContext.assets
    }

    /**
     * Holds both temporary PDF copies and PDFBox spill files; it is created on demand by mkdirs
     * inside parse.
     */
    private val cacheDir = File(context.cacheDir, "reader-pdf")

    override val format = PublicationFormat.PDF

    override suspend fun parse(
        request: ParseRequest,
        byteReader: ByteReader,
        chunkEmitter: ChunkEmitter,
    ): ParsedPublication {
        // The context is captured once so that non-suspending lambdas and CancellableInputStream
        // can check for cancellation.
        val parseContext = coroutineContext
        var tempFile: File? = null
        val pages =
            try {
                val sourceFile =
                    try {
                        parseContext.ensureActive()
                        cacheDir.mkdirs()
                        // A ReaderFileSource is read in place, with no copy, so tempFile stays
                        // null and the finally block deletes nothing.
                        if (byteReader is ReaderFileSource) {
                            byteReader.file.also { file ->
                                // 64 MiB
                                if (file.length() > 67_108_864L) {
                                    ErrorReporter.report("pdf_file_bytes")
                                    throw PublicationParseException(MalformedDocument())
                                }
                            }
                        } else {
                            tempFile = File.createTempFile("source-", ".pdf", cacheDir)
                            tempFile.outputStream().use { out ->
                                var copied = 0
                                while (true) {
                                    parseContext.ensureActive()
                                    val next = byteReader.readChunk(16_384)
                                    if (next.isEmpty()) break
                                    // Comparing against the remaining allowance avoids overflowing
                                    // copied. For example, with copied at 67,100,000 only 8,864
                                    // bytes remain, so a 16,384-byte chunk is rejected.
                                    if (next.size > 67_108_864 - copied) {
                                        ErrorReporter.report("pdf_file_bytes")
                                        throw PublicationParseException(MalformedDocument())
                                    }
                                    copied += next.size
                                    out.write(next)
                                }
                            }
                            tempFile
                        }
                    } finally {
                        // The byte reader is closed here, whether copying succeeded or failed,
                        // before PDFBox opens the file.
                        byteReader.close()
                    }
                sourceFile.inputStream().use { input ->
                    PDDocument
                        .load(
                            CancellableInputStream(input, parseContext),
                            // 8 MiB in memory, up to 256 MiB spilled to the cache directory
                            MemoryUsageSetting
                                .setupMixed(8_388_608L, 268_435_456L)
                                .setTempDir(cacheDir),
                        ).use { document ->
                            parseContext.ensureActive()
                            // Encrypted documents are rejected even when they open without a
                            // password.
                            if (document.isEncrypted) {
                                throw PublicationParseException(EncryptedPublication())
                            }
                            if (document.numberOfPages > 2_000) {
                                ErrorReporter.report("pdf_page_count")
                                throw PublicationParseException(MalformedDocument())
                            }
                            // extractedCharacters adds up text across all pages. totalCharacters
                            // is reset before each page, while counter carries over between pages;
                            // both are handed to PdfTextLimiter.
                            var extractedCharacters = 0
                            val totalCharacters = Ref.IntRef()
                            val counter = Ref.LongRef()
                            val stripper =
                                PdfTextLimiter(parseContext, totalCharacters, counter).apply {
                                    sortByPosition = true
                                }
                            (1..document.numberOfPages).map { page ->
                                parseContext.ensureActive()
                                totalCharacters.element = 0
                                // Equal start and end pages make each getText call return exactly
                                // one page, so the result is one string per page.
                                stripper.startPage = page
                                stripper.endPage = page
                                stripper.getText(document).also { text ->
                                    extractedCharacters += text.length
                                    // The limit applies to the whole document and is checked after
                                    // each page, so the page that crosses it is extracted in full
                                    // before the rejection.
                                    if (extractedCharacters > 8_000_000) {
                                        ErrorReporter.report("pdf_extracted_characters")
                                        throw PublicationParseException(MalformedDocument())
                                    }
                                }
                            }
                        }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the generic Exception handler below can turn it
                // into a malformed-document error.
                throw e
            } catch (e: PublicationParseException) {
                throw e
            } catch (e: InvalidPasswordException) {
                // PDFBox throws this when opening needs a password, and it is reported the same
                // way as an encrypted PDF.
                throw PublicationParseException(EncryptedPublication())
            } catch (e: Exception) {
                throw PublicationParseException(MalformedDocument())
            } finally {
                tempFile?.delete()
            }
        // Each block from ParagraphSplitter has its lines trimmed, its blank lines dropped and the
        // rest joined with single spaces. For example, "  Hello\n world \n" becomes "Hello world",
        // and blocks left empty are discarded.
        val lines =
            pages.flatMap { page ->
                page.trim().split(ParagraphSplitter).mapNotNull { block ->
                    block
                        .lines()
                        .map(String::trim)
                        .filter(String::isNotEmpty)
                        .joinToString(" ")
                        .takeIf(String::isNotEmpty)
                }
            }
        // A PDF of only images or blank pages gives no lines and ends here.
        if (lines.isEmpty()) throw PublicationParseException(NoReadableText())

        // Pads the number to eight digits, so id("pdf-b-", 1) gives "pdf-b-00000001".
        fun id(
            prefix: String,
            number: Int,
        ) = prefix + number.toString().padStart(8, '0')
        val resourceId = ResourceId("pdf-text")
        val paragraphs =
            lines.mapIndexed { index, text ->
                Paragraph(
                    id = BlockId(id("pdf-b-", index + 1)),
                    runs = listOf(TextRun(text)),
                )
            }
        // With 300 paragraphs, windows 0, 1 and 2 hold 128, 128 and 44 blocks. Only index 2 has
        // isLast set, because 3 × 128 = 384 ≥ 300 while 2 × 128 = 256 is not.
        paragraphs.chunked(128).forEachIndexed { index, blocks ->
            chunkEmitter.emit(
                ContentWindow(
                    publicationId = request.publicationId,
                    resourceId = resourceId,
                    index = index,
                    blocks = blocks,
                    isLast = (index + 1) * 128 >= paragraphs.size,
                ),
            )
        }
        // The last path segment is used, or the whole key if it has no slash. For
        // "books/Guide.v2.pdf" the title becomes "Guide.v2", and a blank result falls back to
        // "PDF".
        val fileTitle = request.sourceKey.value.substringAfterLast('/', request.sourceKey.value)
        return ParsedPublication(
            metadata =
                PublicationMetadata(
                    title = fileTitle.substringBeforeLast('.', fileTitle).ifBlank { "PDF" },
                    format = PublicationFormat.PDF,
                ),
            resourceIds = listOf(resourceId),
            documentVersion = "pdf-text-v3",
        )
    }
}

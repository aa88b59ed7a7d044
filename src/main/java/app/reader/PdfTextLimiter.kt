/*
 * Extends the PDF text stripper so that each chunk of text it writes first checks for coroutine
 * cancellation and then adds its length to two counters owned by the caller, one meant for the
 * current page and one for the whole document.
 */
package app.reader

import com.tom_roush.pdfbox.text.PDFTextStripper
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive

/**
 * Text stripper that stops with the coroutine and counts what it writes: [pageCharacters] for the
 * current page, [totalCharacters] for the whole document.
 */
class PdfTextLimiter(
    private val context: CoroutineContext,
    private val pageCharacters: Ref.IntRef,
    private val totalCharacters: Ref.LongRef,
) : PDFTextStripper() {
    override fun writeString(text: String) {
        context.ensureActive()
        // The caller holds these Ref objects and can reset the page count between pages while the
        // total keeps growing.
        pageCharacters.element += text.length
        totalCharacters.element += text.length
        super.writeString(text)
    }
}

/*
 * Runs a per-glyph hook before deferring to e_2.l. It calls TimeFormatter.ensureActive on uiTask,
 * then adds to the shared glyph and character counters and calls ErrorReporter.fail past 250000
 * glyphs or 8000000 characters.
 */
package app.reader

import app.datastore.ErrorReporter
import app.utils.TimeFormatter
import ey.e_2
import ey.f_2
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

internal class PageTextExtractor @Throws(IOException::class) constructor(
    private val uiTask: CoroutineContext,
    private val glyphCount: Ref.IntRef,
    private val textCharacters: Ref.LongRef,
) : e_2() {
    override fun l(glyph: f_2) {
        TimeFormatter.ensureActive(uiTask)
        if (++glyphCount.element > 250000) {
            ErrorReporter.fail("pdf_page_glyphs")
        }
        // A null p counts as zero characters.
        textCharacters.element += glyph.p.orEmpty().length
        if (textCharacters.element > 8000000L) {
            ErrorReporter.fail("pdf_extracted_characters")
        }
        super.l(glyph)
    }
}

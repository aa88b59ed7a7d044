/*
 * Maps a reader font choice to a Compose font family. The system choice returns the platform
 * default; every other choice loads a single bundled font resource, and any value without its own
 * branch falls back to the Source Serif 4 resource.
 */
package app.reader

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.reader2.FontFamily as ReaderFont
import com.ralvilin.alexander.ralvilin.R

object FontResolver {
    fun fontFamilyFor(id: ReaderFont): FontFamily {
        if (id == ReaderFont.SYSTEM) {
            return FontFamily.Default
        }
        val fontRes = when (id) {
            ReaderFont.NEWSREADER -> R.font.newsreader
            ReaderFont.LITERATA -> R.font.literata
            ReaderFont.MERRIWEATHER -> R.font.merriweather
            ReaderFont.LORA -> R.font.lora
            ReaderFont.NOTO_SERIF -> R.font.noto_serif
            ReaderFont.INTER -> R.font.inter
            // This branch cannot be reached because SYSTEM returns early above.
            ReaderFont.SYSTEM -> throw IllegalStateException("System font resolved above")
            else -> R.font.source_serif_4
        }
        return FontFamily(Font(fontRes))
    }
}

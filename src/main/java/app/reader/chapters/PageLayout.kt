package app.reader.chapters

/**
 * Maps character offsets to page indices and back. Pages hold [charsPerPage] characters; larger
 * text sizes use smaller pages. A page start that would fall between the two halves of a
 * surrogate pair is moved past the low surrogate.
 */
class PageLayout
    @JvmOverloads
    constructor(
        val textLength: Int,
        val charsPerPage: Int = DEFAULT_CHARS_PER_PAGE,
    ) {
        init {
            require(textLength >= 0)
            require(charsPerPage > 0)
        }

        // The Long sum avoids overflow near Int.MAX_VALUE. Empty text still has one page, so page
        // indices stay valid.
        val pageCount: Int = ((textLength.toLong() + charsPerPage - 1) / charsPerPage)
            .toInt()
            .coerceAtLeast(1)

        // Negative offsets map to page 0, and offsets past the end map to the last page.
        fun pageIndexForOffset(offset: Int): Int =
            (offset.coerceAtLeast(0) / charsPerPage).coerceAtMost(pageCount - 1)

        fun pageStartOffset(page: Int, sequence: CharSequence): Int {
            require(sequence.length == textLength)

            val offset = (
                page.coerceIn(0, pageCount - 1).toLong() *
                    charsPerPage.toLong()
                ).toInt()

            // Skipping the low surrogate keeps a page from starting in the middle of a code point.
            return if (offset in 1 until sequence.length && sequence[offset].isLowSurrogate() && sequence[offset - 1].isHighSurrogate()) {
                offset + 1
            } else {
                offset
            }
        }

        companion object {
            const val DEFAULT_CHARS_PER_PAGE: Int = 600

            private const val DEFAULT_TEXT_SIZE_SP = 18f

            private const val MIN_CHARS_PER_PAGE = 32

            fun forTextSize(textLength: Int, textSizeSp: Float): PageLayout {
                // Non-finite or non-positive sizes fall back to 18sp, and other sizes are clamped
                // to 8–96sp.
                val safeTextSize = textSizeSp.takeIf { it.isFinite() && it > 0f }
                    ?.coerceIn(8f, 96f)
                    ?: DEFAULT_TEXT_SIZE_SP
                // Page size scales with the inverse square of text size; at 36sp it is 600 × 0.25
                // = 150 chars.
                val scale = DEFAULT_TEXT_SIZE_SP / safeTextSize
                val charsPerPage = (DEFAULT_CHARS_PER_PAGE * scale * scale).toInt()
                    .coerceAtLeast(MIN_CHARS_PER_PAGE)

                return PageLayout(textLength, charsPerPage)
            }
        }
    }

/*
 * Indexes anchor names to the content blocks that hold them, and maps requested text offsets to
 * character indices of a string. indexElement is called once per element with that element's
 * block, and the first block seen under each key keeps it. buildOffsetMap walks the text once,
 * either taking the offsets as character indices or counting UTF-8 bytes.
 */
package mobi

import org.jsoup.nodes.Element
import reader.domain.model.BlockId

internal class AnchorIndex private constructor(
    private val text: String,
    private val offsets: List<Int>,
) {
    data class Entry(val title: String, val target: String)

    /**
     * Insertion-ordered map from anchor key to block; getOrPut means a key that repeats keeps the
     * block of the element indexed first.
     */
    private val anchors = linkedMapOf<String, BlockId>()

    fun indexElement(
        element: Element,
        blockId: BlockId,
    ) {
        val publisherTarget =
            element.attr(
                "data-reader-kindle-target",
            ).takeIf { it.isNotBlank() }
        /**
         * The publisher target is stored as written, with no '#' prefix, unlike the id and name
         * keys below.
         */
        publisherTarget?.let { anchors.getOrPut(it) { blockId } }
        element.attr(
            "id",
        ).takeIf { it.isNotBlank() }?.let { anchors.getOrPut("#$it") { blockId } }
        /**
         * Only <a> elements contribute their name attribute, under the same "#" key form as id, so
         * an id and a name with the same value share one entry.
         */
        if (
            element.normalName() == "a"
        ) {
            element.attr(
                "name",
            ).takeIf { it.isNotBlank() }?.let { anchors.getOrPut("#$it") { blockId } }
        }
    }

    companion object {
        private val referenceRegex = Regex("""(?is)<reference\b[^>]{0,4096}>""")
        private val anchorRegex =
            Regex("""(?is)<a\b[^>]{0,4096}>.{0,2048}?</a>""")
        private val tagRegex = Regex("""<[A-Za-z][A-Za-z0-9:_-]*""")

        // When stripMarkup is set, the requested offsets are counted in UTF-8 bytes and are
        // mapped to character indices of text; otherwise they are character indices already.
        fun buildOffsetMap(
            text: String,
            requestedOffsets: List<Int>,
            stripMarkup: Boolean,
            cancelCheck: () -> Unit,
        ): MutableMap<Int, Int> {
            // Negative offsets are dropped, duplicates merged and the rest sorted, so the single
            // forward walk below can advance one pointer through them.
            val wanted =
                requestedOffsets
                    .filter { it >= 0 }
                    .distinct()
                    .sorted()
            // Offsets are character indices already, so each maps to itself; any at or past the
            // text length is dropped.
            if (!stripMarkup) {
                return wanted
                    .filter { it < text.length }
                    .associateWithTo(linkedMapOf()) { it }
            }
            val result = linkedMapOf<Int, Int>()
            var decodedOffset = 0
            var requestedIndex = 0
            var index = 0
            // The walk stops when the text or the requests run out, so an offset at or past the
            // text's total UTF-8 length gets no entry.
            while (index < text.length && requestedIndex < wanted.size) {
                if (index % 4_096 == 0) cancelCheck()
                // Skips offsets that fall inside a multi-byte character. For "aé€b" and requests
                // 3, 4 and 6: 3 maps to index 2 (€), 4 lies inside € and is skipped, and 6 maps to
                // index 3 (b).
                while (requestedIndex < wanted.size &&
                    wanted[requestedIndex] < decodedOffset
                ) {
                    requestedIndex++
                }
                if (
                    requestedIndex < wanted.size &&
                    wanted[requestedIndex] == decodedOffset
                ) {
                    result[wanted[requestedIndex]] = index
                    requestedIndex++
                }
                val character =
                    text[index]
                // Only a high surrogate followed by a low surrogate counts as a pair of 4 bytes; a
                // lone surrogate takes the 3-byte branch.
                val surrogate =
                    character.isHighSurrogate() &&
                        index + 1 < text.length &&
                        text[index + 1].isLowSurrogate()
                // Byte length of the character (or surrogate pair) in UTF-8.
                decodedOffset +=
                    when {
                        character.code < 0x80 -> 1
                        character.code < 0x800 -> 2
                        surrogate -> 4
                        else -> 3
                    }
                index +=
                    if (surrogate) 2 else 1
            }
            return result
        }
    }
}

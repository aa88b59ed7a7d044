/*
 * Scans FB2 text by hand, without an XML parser, for the binary element whose id attribute equals
 * a given id, and returns its raw body text. Each pass looks for a tag, reads its local name, and
 * for binary tags reads the id and locates the closing tag. If the element matches, the text
 * between the tags is returned. Otherwise scanning resumes after the closing tag.
 */
package app.fb2

object Fb2BinaryFinder {
    /**
     * Matches id or a prefixed id such as "l:id" after whitespace, so "xid" won't match; the
     * backreference forces the same quote at both ends.
     */
    private val ID_ATTRIBUTE_PATTERN = Regex(
        pattern = """(?:^|\s)(?:[A-Za-z_][\w.-]*:)?id\s*=\s*(['"])(.*?)\1""",
        option = RegexOption.IGNORE_CASE
    )

    fun findBinaryBody(content: String, expectedId: String): String? {
        var searchIndex = 0
        while (searchIndex < content.length) {
            val start = content.indexOf('<', searchIndex).takeIf { it >= 0 } ?: break
            val openEnd = content.indexOf('>', start + 1).takeIf { it >= 0 } ?: break
            val name = readTagName(start + 1, openEnd, content)
            if (name != "binary") {
                searchIndex = openEnd + 1
                continue
            }

            val openTag = content.substring(start, openEnd + 1)
            val currentId = ID_ATTRIBUTE_PATTERN.find(openTag)?.groupValues?.get(2)
            val bodyStart = openEnd + 1
            // The body ends at the first "</" after it; if that isn't a closing binary tag, the
            // whole search stops and returns null.
            val bodyEnd = content.indexOf("</", bodyStart)
                .takeIf { it >= 0 && isBinaryElementAt(it, content) }
                ?: break

            // A binary tag with no id attribute gives a null id, which never equals the non-null
            // expected id.
            if (currentId == expectedId) {
                return content.substring(bodyStart, bodyEnd)
            }
            searchIndex = content.indexOf('>', bodyEnd + 2).takeIf { it >= 0 }?.plus(1) ?: break
        }
        return null
    }

    private fun isBinaryElementAt(index: Int, content: String): Boolean {
        val tagEnd = content.indexOf('>', index + 2).takeIf { it >= 0 } ?: return false
        return readTagName(index + 2, tagEnd, content) == "binary"
    }

    private fun readTagName(start: Int, end: Int, content: String): String {
        val rawName = content
            .substring(start, (start until end).firstOrNull {
                content[it].isWhitespace() || content[it] == '/'
            } ?: end)
        // Drops any namespace prefix and lowercases, so "<FB:Binary" and "</binary" both read as
        // binary.
        return rawName.substringAfter(':', rawName).lowercase()
    }
}

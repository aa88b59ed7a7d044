package headings

/** Text of a heading: trimmed, and with its runs of whitespace made single spaces when [collapseWhitespace] is set. */
fun String.toHeadingText(collapseWhitespace: Boolean): String =
    (if (collapseWhitespace) replace(Regex("\\s+"), " ") else this).trim()

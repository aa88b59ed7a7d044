package reader.text

/** A title fit to stand as a heading or a contents entry: some letters or digits, one short line. */
fun String.isHeadingTitle(): Boolean = any(Char::isLetterOrDigit) && '\n' !in trim() && trim().length <= 200

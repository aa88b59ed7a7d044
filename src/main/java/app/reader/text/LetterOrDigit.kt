/*
 * Scans a string range one code point at a time and reports whether any of them counts as a letter
 * or digit, stopping at the first one found.
 */
package app.reader.text

/** True when a letter or digit code point lies in [start, end) of [chars] (moved here from app/graphics/Alignment.kt, where callers import it). */
fun hasLetterOrDigitInRange(start: Int, end: Int, chars: String): Boolean {
    var i = start
    while (i < end) {
        val c = chars.codePointAt(i)
        // Code points 65438 and 65439 are not counted, even when Character reports them as
        // letters.
        if (Character.isLetterOrDigit(c) && (65438 > c || c >= 65440)) return true
        // Step by the code point's char count so a surrogate pair is read once and never
        // split.
        i += Character.charCount(c)
    }
    // Also the result for an empty range, where start is not below end.
    return false
}

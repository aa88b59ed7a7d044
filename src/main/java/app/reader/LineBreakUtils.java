/*
 * Returns the first index at or after a start position whose character is neither '\n' nor '\r'.
 */
package app.reader;

import kotlin.ranges.RangesKt;

public final class LineBreakUtils {
    public static int skipLineBreaks(int i, CharSequence charSequence) {
        // The start is clamped to 0..length, so -3 on "\nab" begins at 0, skips the '\n' and
        // returns 1.
        int coerceIn = RangesKt.coerceIn(i, 0, charSequence.length());
        while (coerceIn < charSequence.length() && (charSequence.charAt(coerceIn) == '\n' || charSequence.charAt(coerceIn) == '\r')) {
            coerceIn++;
        }
        return coerceIn;
    }
}

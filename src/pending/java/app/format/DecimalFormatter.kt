/*
 * Builds the DecimalFormat that NumberFormatter receives, either from a pattern and rounding mode
 * or as given.
 */
package app.format

import formatting.NumberFormatter
import java.math.RoundingMode
import java.text.DecimalFormat

class DecimalFormatter : NumberFormatter, Formatter {
    /**
     * With the defaults, 1.125 formats as 1.13, and -1.125 formats as 1.13 preceded by the U+2212
     * minus sign.
     */
    constructor(
        pattern: String = "#.##;\u2212#.##",
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
    ) : super(
        decimalFormat = DecimalFormat(pattern).apply {
            this.roundingMode = roundingMode
        }
    )

    constructor(
        decimalFormat: DecimalFormat
    ) : super(
        decimalFormat = decimalFormat,
    )
}

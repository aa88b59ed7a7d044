/*
 * Chart value formatter that renders a value as a whole-number percentage.
 */
package format;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PercentIntFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float f) {
        // The int cast truncates toward zero, so 42.9f gives "42%" and -0.7f gives "0%".
        return ((int) f) + "%";
    }
}

/*
 * Chart value formatter that renders a value through TimeFormatter.formatDuration.
 */
package format;

import app.util4.TimeFormatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PercentLongFormatter extends ValueFormatter {
    @Override
    public final String b(float f) {
        // The long cast drops the fraction, so 90.9f is passed on as 90 and -0.5f as 0.
        return TimeFormatter.formatDuration((long) f);
    }
}

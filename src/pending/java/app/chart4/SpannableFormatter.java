/*
 * Marker subtype of ValueFormatter that declares no members of its own.
 */
package app.chart4;

import geometry2.ValueFormatter;

public interface SpannableFormatter extends ValueFormatter {
}

/*
 * Defers a call to a5.k.b with a stored timestamp and two flags until it is invoked with a
 * composer as a two-argument lambda.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeasureEffectFunction implements Function2 {
    public final long timestamp;
    public final boolean isHighlighted;
    public final boolean isSelected;

    /**
     * The changed argument is accepted but not stored; invoke passes j1.t_2.F(1) in its place on
     * every call.
     */
    public MeasureEffectFunction(int changed, boolean isHighlighted, boolean isSelected, long timestamp) {
        this.timestamp = timestamp;
        this.isHighlighted = isHighlighted;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        a5.k.b(this.timestamp, this.isHighlighted, this.isSelected, composer, j1.t_2.F(1));
        return Unit.INSTANCE;
    }
}

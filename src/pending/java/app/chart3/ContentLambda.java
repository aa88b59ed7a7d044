/*
 * A two-argument composable callback that forwards its captured bar-chart arguments to
 * BarChartKt.BarChart, together with the Composer it receives.
 */
package app.chart3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import java.util.LinkedHashMap;

public final class ContentLambda implements Function2 {
    public final Modifier $modifier;
    public final float $distance;
    public final long $fillColor;
    public final long $textColor;
    public final long $borderColor;
    public final LinkedHashMap $axisModifier$delegate;
    public final Integer $centerContent;
    public final Function1 $graphShape;
    public final int $id$delegate_0;

    /**
     * Captures every value BarChart needs so that the call can be replayed later with a fresh
     * Composer.
     */
    public ContentLambda(Modifier modifier2, float f, long j, long j2, long j3, LinkedHashMap map, Integer num, Function1 consumer, int i, int i2) {
        this.$modifier = modifier2;
        this.$distance = f;
        this.$fillColor = j;
        this.$textColor = j2;
        this.$borderColor = j3;
        this.$axisModifier$delegate = map;
        this.$centerContent = num;
        this.$graphShape = consumer;
        this.$id$delegate_0 = i;
    }

    @Override // app.functions.ComposableLambdaSource
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed flag constant goes through ComposerKt.updateFlags here, instead of a captured
        // changed value.
        int e = ComposerKt.updateFlags(805306423);
        BarChartKt.BarChart(this.$modifier, this.$distance, this.$fillColor, this.$textColor, this.$borderColor, this.$axisModifier$delegate, this.$centerContent, this.$graphShape, this.$id$delegate_0, composer, e);
        return Unit.INSTANCE;
    }
}

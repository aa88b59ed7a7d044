/*
 * Stores nine chart arguments once and replays them, in the same order, into UiUtils.DonutChart
 * each time the composable lambda is invoked with a composer. Nothing is stored between calls
 * except these final fields.
 */
package app.chart3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.reader.screens.UiUtils;

/**
 * Holds the arguments for one DonutChart call; the last constructor int is dropped.
 */
public final class TextStyleLambda implements Function2 {
    public final int $usage;
    public final float $donutSize;
    public final int $emptyColor;
    public final float $strokeWidth;
    public final int $usageProgress;
    public final long $segments;
    public final long $weight;
    public final long $style;
    public final long $thickness;

    /**
     * Each argument goes into the field of matching position: the four ints and floats first, then
     * the four longs, so the caller's order must match DonutChart's.
     */
    public TextStyleLambda(int i, float f, int i2, float f2, int i3, long j, long j2, long j3, long j4, int i4) {
        this.$usage = i;
        this.$donutSize = f;
        this.$emptyColor = i2;
        this.$strokeWidth = f2;
        this.$usageProgress = i3;
        this.$segments = j;
        this.$weight = j2;
        this.$style = j3;
        this.$thickness = j4;
    }

    @Override // app.functions.ComposableLambdaSource
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast and unboxed, so a non-Integer value there throws
        // ClassCastException before any drawing call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Fixed flag value; it does not depend on any stored changed flags.
        int e = ComposerKt.updateFlags(3121);
        UiUtils.DonutChart(
                this.$usage,
                this.$donutSize,
                this.$emptyColor,
                this.$strokeWidth,
                this.$usageProgress,
                this.$segments,
                this.$weight,
                this.$style,
                this.$thickness,
                composer,
                e
        );
        // Unit is returned whatever DonutChart does.
        return Unit.INSTANCE;
    }
}

package app.chart3;

import app.data.query.Composer;
import app.data.query.ComposerKt;
import app.functions.ComposableLambdaSource;
import app.functions.ConnectionQuery;
import app.lang.Unit;
import app.ui.Modifier2;
import java.util.LinkedHashMap;

/**
 * Holds the arguments for one BarChart call so it can be replayed on recomposition.
 */
public final class ContentLambda implements ComposableLambdaSource {
    public final Modifier2 $modifier;
    public final float $distance;
    public final long $fillColor;
    public final long $textColor;
    public final long $borderColor;
    public final LinkedHashMap $axisModifier$delegate;
    public final Integer $centerContent;
    public final ConnectionQuery $graphShape;
    public final int $id$delegate_0;

    /**
     * The last int argument is accepted but never stored.
     */
    public ContentLambda(Modifier2 modifier2, float f, long j, long j2, long j3, LinkedHashMap map, Integer num, ConnectionQuery consumer, int i, int i2) {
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
        // Uses a fixed flag value instead of stored changed flags, so the caller's changed bits
        // are not forwarded here.
        int e = ComposerKt.updateFlags(805306423);
        BarChartKt.BarChart(this.$modifier, this.$distance, this.$fillColor, this.$textColor, this.$borderColor, this.$axisModifier$delegate, this.$centerContent, this.$graphShape, this.$id$delegate_0, composer, e);
        return Unit.INSTANCE;
    }
}

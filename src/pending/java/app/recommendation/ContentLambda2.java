/*
 * Composable content lambda that replays one call to RecommendationComposables.MetricItem with the
 * stored weight, size, duration and modifier.
 */
package app.recommendation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final int size;
    public final long duration;
    public final float weight;
    public final x1.t_2 modifier;

    /**
     * The second int is discarded, and the float goes to weight.
     */
    public ContentLambda2(float f, int i, int i2, long j, x1.t_2 modifier) {
        this.size = i;
        this.duration = j;
        this.weight = f;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).getClass();
        int key = j1.t_2.F(439);
        // The argument order differs from the field order: the key comes before duration, and the
        // composer before the modifier.
        RecommendationComposables.MetricItem(this.weight, this.size, key, this.duration, composer, this.modifier);
        return Unit.INSTANCE;
    }
}

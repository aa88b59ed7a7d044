/*
 * Composable content lambda that replays one call to RecommendationComposables.FeatureItem. It
 * passes the five stored values, the composer and the result of j1.t_2.F(25015).
 */
package app.recommendation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda1 implements Function2 {
    public final int mode;
    public final int width;
    public final int height;
    public final long start;
    public final long end;

    /**
     * The last constructor argument is not stored.
     */
    public ContentLambda1(int i, int i2, int i3, long j, long j2, int i4) {
        this.mode = i;
        this.width = i2;
        this.height = i3;
        this.start = j;
        this.end = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).getClass();
        int key = j1.t_2.F(25015);
        RecommendationComposables.FeatureItem(this.mode, this.width, this.height, this.start, this.end, composer, key);
        return Unit.INSTANCE;
    }
}

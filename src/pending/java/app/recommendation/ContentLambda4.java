/*
 * Composable content lambda that replays one call to RecommendationComposables.TitledText with the
 * stored title id, color id, spacing and the composer.
 */
package app.recommendation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final int titleId;
    public final int colorId;
    public final float spacing;

    /**
     * The third int is discarded.
     */
    public ContentLambda4(int i, int i2, int i3, float f) {
        this.titleId = i;
        this.colorId = i2;
        this.spacing = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).getClass();
        int key = j1.t_2.F(439);
        RecommendationComposables.TitledText(this.titleId, this.colorId, this.spacing, composer, key);
        return Unit.INSTANCE;
    }
}

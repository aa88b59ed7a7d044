/*
 * Composable content lambda that replays one call to RecommendationComposables.ActionCard. It
 * passes a stored title, a long, four actions and two content lambdas, in that order, followed by
 * the composer.
 */
package app.recommendation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    public final String title;
    public final long delay;
    public final Function0 action1;
    public final Function0 action2;
    public final Function0 action3;
    public final Function0 action4;
    public final Function2 content1;
    public final Function2 content2;
    public final int changed;

    /**
     * The parameter names are shifted one against the fields: action0 is stored as action1, and so
     * on up to action3 as action4. ActionCard receives them in field order.
     */
    public ContentLambda3(String str, long j, Function0 action0, Function0 action1, Function0 action2, Function0 action3, Function2 content1, Function2 content2, int i) {
        this.title = str;
        this.delay = j;
        this.action1 = action0;
        this.action2 = action1;
        this.action3 = action2;
        this.action4 = action3;
        this.content1 = content1;
        this.content2 = content2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).intValue();
        // Unlike the sibling lambdas, this one derives its int from the stored value with bit 0
        // set. For example, changed 6 gives F(7), and changed 7 also gives F(7).
        int key = j1.t_2.F(this.changed | 1);
        RecommendationComposables.ActionCard(this.title, this.delay, this.action1, this.action2, this.action3, this.action4, this.content1, this.content2, composer, key);
        return Unit.INSTANCE;
    }
}

/*
 * Composable content lambda that forwards its two stored ints and the composer to one of two row
 * composables. Case 0 calls PremiumComposablesKt.IconLabelRow, and any other case calls
 * MigrationScreensKt.MigrationBenefitRow.
 */
package app.recommendation;

import app.reader.MigrationScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda0 implements Function2 {
    public final int caseIndex;
    public final int first;
    public final int second;

    /**
     * The third argument is discarded, and the fourth selects the case.
     */
    public ContentLambda0(int i, int i2, int i3, int i4) {
        this.caseIndex = i4;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).getClass();
        switch (caseIndex) {
            case 0: {
                int key = j1.t_2.F(55);
                PremiumComposablesKt.IconLabelRow(this.first, this.second, composer, key);
                break;
            }
            default: {
                int key = j1.t_2.F(1);
                MigrationScreensKt.MigrationBenefitRow(this.first, this.second, composer, key);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

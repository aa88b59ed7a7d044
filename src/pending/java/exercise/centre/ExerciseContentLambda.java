/*
 * Two composable bodies selected by id: id 0 calls AppTypography.AppTheme with a nested id 1
 * instance of this class, and id 1 calls TemplateScreenKt.Content with the fragment's
 * ExerciseCentreViewModel and a fixed tint.
 */
package exercise.centre;

import app.ui.theme.AppTypography;
import app.ui4.TemplateScreenKt;
import h0.e0_2;
import h0.g2_2;
import kotlin.jvm.functions.Function2;
import app.data.query.v_2;
import app.data.query.w1_2;
import kotlin.Lazy;
import kotlin.Unit;

public final class ExerciseContentLambda implements Function2 {
    public final int $id;
    public final ExerciseCentreFragment this$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$id;
        Unit unit = Unit.INSTANCE;
        ExerciseCentreFragment exerciseCentreFragment = this.this$0;
        j1.p_2 composer = (j1.p_2) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ExerciseCentreFragment.Companion companion = ExerciseCentreFragment.Companion;
                // Tests the low two bits of the second argument: 2 in them, as with 2 or 6, gives
                // false, while 0, 1 or 3 give true.
                boolean changed = (iIntValue & 3) != 2;
                j1.r_2 composerImpl = (j1.r_2) composer;
                // When a0 returns false the branch calls d0 and emits nothing.
                if (composerImpl.a0(iIntValue & 1, changed)) {
                    w1_2 currentCompositeKeyHash = v_2.a;
                    // Passes an id 1 instance of this class through r1.g_2.e, so the branch below
                    // is what the themed call receives.
                    AppTypography.INSTANCE.AppTheme(false, r1.g_2.e(-12683343, new ExerciseContentLambda(exerciseCentreFragment, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.d0();
                }
                return unit;
            default:
                ExerciseCentreFragment.Companion companion2 = ExerciseCentreFragment.Companion;
                // Applies the same bit test as the id 0 branch; the view model comes from the
                // fragment's stateLazy, resolved on first access.
                boolean changed2 = (iIntValue & 3) != 2;
                j1.r_2 composerImpl2 = (j1.r_2) composer;
                if (composerImpl2.a0(iIntValue & 1, changed2)) {
                    w1_2 currentCompositeKeyHash2 = v_2.a;
                    e0_2 iconTint = g2_2.c;
                    TemplateScreenKt.Content((ExerciseCentreViewModel) ((Lazy) exerciseCentreFragment.stateLazy).getValue(), iconTint, composerImpl2, 48);
                } else {
                    composerImpl2.d0();
                }
                return unit;
        }
    }

    public ExerciseContentLambda(ExerciseCentreFragment exerciseCentreFragment, int i) {
        this.$id = i;
        this.this$0 = exerciseCentreFragment;
    }
}

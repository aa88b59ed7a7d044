/*
 * Adapts a stored modifier and content callback into a two-argument composable call. invoke casts
 * the first argument to the composer, checks that the second is an Integer, and then lets the
 * selector pick one of seven composables. Each composable gets the same content, composer and
 * modifier, plus a changed mask built afresh. The selector is fixed when the object is built, so
 * an instance always renders the same target.
 */
package app.profile2;

import app.card.ExerciseScreensKt;
import app.reader.ReaderLibraryScreens;
import app.ui4.ExerciseComposablesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ui.TrainingScreensKt;

public final class SectionLambda implements Function2 {
    public final int selector;
    public final x1.t_2 modifier;
    public final Function0 content;

    /**
     * Selector comes from the last argument and the third is ignored; the other constructor fixes
     * selector 3.
     */
    public SectionLambda(x1.t_2 modifier, Function0 content, int dummy, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * The argument order differs from the four-argument constructor, which keeps the two
     * signatures distinct; dummy is not stored.
     */
    public SectionLambda(int dummy, Function0 content, x1.t_2 modifier) {
        this.selector = 3;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object m1, Object i) {
        j1.p_2 m = (j1.p_2) m1;
        ((Integer) i).getClass();
        // The incoming changed value is only cast to Integer, which fails if it is anything else.
        // Its bits are never used, because every branch builds its mask from a constant.
        switch (selector) {
            case 0:
                int changedFlags = j1.t_2.F(1);
                ProfileComposables.backupButton(changedFlags, content, m, modifier);
                return Unit.INSTANCE;
            case 1:
                // 1 | 6 gives 7, so this branch also marks the first parameter bits, unlike the
                // others that pass 1.
                int changedFlags2 = j1.t_2.F(1 | 6);
                ProfileComposables.addScoreButton(changedFlags2, content, m, modifier);
                return Unit.INSTANCE;
            case 2:
                int changedFlags3 = j1.t_2.F(1);
                TrainingScreensKt.ActionIcon(changedFlags3, content, m, modifier);
                return Unit.INSTANCE;
            case 3:
                int changedFlags4 = j1.t_2.F(1);
                ReaderLibraryScreens.loadFailed(changedFlags4, content, m, modifier);
                return Unit.INSTANCE;
            case 4:
                int changedFlags5 = j1.t_2.F(1);
                ExerciseScreensKt.ExerciseCountLabel(changedFlags5, content, m, modifier);
                return Unit.INSTANCE;
            case 5:
                int changedFlags6 = j1.t_2.F(1);
                ExerciseScreensKt.AddExerciseButton(changedFlags6, content, m, modifier);
                return Unit.INSTANCE;
            // Any selector above 5 renders AddButton.
            default:
                int changedFlags7 = j1.t_2.F(1);
                ExerciseComposablesKt.AddButton(changedFlags7, content, m, modifier);
                return Unit.INSTANCE;
        }
    }
}

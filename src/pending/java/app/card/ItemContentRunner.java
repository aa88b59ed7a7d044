/*
 * No-argument adapter that calls a two-argument content callback with the stored item's exercise
 * and its list index. ListSectionComposable builds one per row and rebuilds it when content, item
 * or index changes.
 */
package app.card;

import app.training.BottomSheetExercise;
import exercise.Exercise;
import kotlin.Unit;

public final class ItemContentRunner implements i10.a_2 {
    public final i10.e_2 content;
    public final int index;
    public final BottomSheetExercise item;

    public ItemContentRunner(i10.e_2 content, BottomSheetExercise bottomSheetExercise, int i) {
        this.content = content;
        this.item = bottomSheetExercise;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Exercise exercise = this.item.exercise;
        // The int index is boxed to an Integer before being handed to content.
        Integer num = this.index;
        this.content.invoke(exercise, num);
        return Unit.INSTANCE;
    }
}

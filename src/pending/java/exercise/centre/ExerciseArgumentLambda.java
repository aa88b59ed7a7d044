/*
 * Function0 whose id picks its result: id 0 returns ExerciseCompanion.of applied to the fragment's
 * long exercise_id argument, and any other id returns ma.a_2.G applied to the Exercise held by
 * viewModelLazy.
 */
package exercise.centre;

import exercise.Exercise;
import exercise.model.ExerciseCompanion;
import kotlin.jvm.functions.Function0;

public final class ExerciseArgumentLambda implements Function0 {
    public final int $id;
    public final ExerciseCentreFragment this$0;

    @Override
    public final Object invoke() {
        int i = this.$id;
        ExerciseCentreFragment exerciseCentreFragment = this.this$0;
        switch (i) {
            case 0:
                ExerciseCentreFragment.Companion companion = ExerciseCentreFragment.Companion;
                // requireArguments throws if the fragment has no arguments, and a missing
                // exercise_id key yields the Bundle default of 0.
                return ExerciseCompanion.of(exerciseCentreFragment.requireArguments().getLong("exercise_id"));
            default:
                ExerciseCentreFragment.Companion companion2 = ExerciseCentreFragment.Companion;
                return ma.a_2.G((Exercise) exerciseCentreFragment.viewModelLazy.getValue());
        }
    }

    public ExerciseArgumentLambda(ExerciseCentreFragment exerciseCentreFragment, int i) {
        this.$id = i;
        this.this$0 = exerciseCentreFragment;
    }
}

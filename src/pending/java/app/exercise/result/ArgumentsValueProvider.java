/*
 * Supplies one value taken from an ExerciseResultFragment, chosen by id.
 */
package app.exercise.result;

import kotlin.jvm.functions.Function0;

import ma.Ids;

public final class ArgumentsValueProvider implements Function0 {
    public final int id;
    public final ExerciseResultFragment fragment;

    public ArgumentsValueProvider(ExerciseResultFragment exerciseResultFragment, int i) {
        this.id = i;
        this.fragment = exerciseResultFragment;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        ExerciseResultFragment fragment = this.fragment;
        switch (id) {
            case 0:
                {
                    ExerciseResultFragment.Companion companion = ExerciseResultFragment.Companion;
                    // Id 0 reads the result id from the fragment's arguments bundle.
                    // requireArguments throws IllegalStateException when the fragment has no
                    // arguments, and Bundle.getLong yields 0 when the key is absent.
                    return Long.valueOf(fragment.requireArguments().getLong("exercise_set_result_id"));
                }
            default:
                {
                    ExerciseResultFragment.Companion companion = ExerciseResultFragment.Companion;
                    // Any other id reads the value held by sessionIdLazy as a Number and converts
                    // its long value through Ids.fromLong.
                    return Ids.fromLong(((Number) fragment.sessionIdLazy.getValue()).longValue());
                }
        }
    }
}

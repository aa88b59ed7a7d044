/*
 * Supplies values derived from an ExerciseResults fragment's arguments, one per selector given at
 * construction. invoke computes a fresh result on every call, so a caller that wants one shared
 * value must wrap it in a lazy holder. Selector 2 reads the host's exercise and configId
 * accessors, so those must be readable when it runs.
 */
package app.args;

import app.exercise2.ExerciseIdMapper;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * One class serves three lazy initialisers for ExerciseResults, chosen by switching_field.
 */
public final class ArgumentLoader implements Function0 {
    public final int switching_field;
    public final ExerciseResults this$0;

    public ArgumentLoader(ExerciseResults exerciseResults, int i) {
        this.switching_field = i;
        this.this$0 = exerciseResults;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                ExerciseResults exerciseResults = this.this$0;
                // requireArguments throws if the fragment has no arguments bundle. A missing
                // exercise_id is read as 0 and passed to the lookup unchanged.
                return ExerciseIdMapper.INSTANCE.getExerciseById(exerciseResults.requireArguments().getLong("exercise_id"));
            case 1:
                ExerciseResults exerciseResults2 = this.this$0;
                long j = exerciseResults2.requireArguments().getLong("config_id");
                // A stored 0 counts as no configuration. getLong also yields 0 when the key is
                // missing, so both cases give null, while 42 gives Long 42.
                if (j != 0) {
                    return Long.valueOf(j);
                }
                return null;
            case 2:
                ExerciseResults exerciseResults3 = this.this$0;
                // The configId value may be null. suppress_interstitial reads false when it is
                // absent.
                return ParametersHolderKt.parametersOf(exerciseResults3.getExercise(), (Long) exerciseResults3.configId.getValue(), exerciseResults3.requireArguments().getBoolean("suppress_interstitial"));
            // ExerciseResults asks for 0 to 2 only; the statistics load it starts itself
            // (collectResults in onViewCreated).
            default:
                throw new IllegalArgumentException("ArgumentLoader " + this.switching_field);
        }
    }
}

/*
 * Suspension frame for ExerciseCentreViewModel.buildLoadedState whose fields let the suspended
 * call keep an Exercise, its ExerciseSettings, a section list, an ArrayList and two flags between
 * resumptions.
 */
package exercise.centre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import exercise.Exercise;
import exercise.settings.ExerciseSettings;
import java.util.ArrayList;
import java.util.List;

public final class SectionsContinuation extends ContinuationImpl {
    public Exercise exercise;
    public ArrayList list;
    public int label;
    public List sections;
    public ExerciseSettings store;
    public boolean flagA;
    public boolean flagB;
    public Object result;
    public final ExerciseCentreViewModel owner;

    public SectionsContinuation(ExerciseCentreViewModel $receiver, ContinuationImpl $super) {
        super($super);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters buildLoadedState with the view model, four nulls and this frame once the
        // label's sign bit marks a resumption.
        return ExerciseCentreViewModel.buildLoadedState(this.owner, null, null, null, null, this);
    }
}

/*
 * Suspension frame for MigrationSteps.migrateProgress, saving a steps object and a string across
 * suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeD0 extends ContinuationImpl {
    public Object result;
    public int label;
    public MigrationSteps savedSteps;
    public String savedText;

    public final MigrationSteps steps;

    public ResumeD0(MigrationSteps steps, ContinuationImpl continuation) {
        super(continuation);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, and the low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        // Re-enters migrateProgress with a null argument and this frame as the continuation.
        return MigrationSteps.migrateProgress(this.steps, null, this);
    }
}

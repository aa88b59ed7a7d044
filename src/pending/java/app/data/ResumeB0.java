/*
 * Suspension frame for MigrationSteps.migrateDocument, saving a steps object and a string across
 * suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeB0 extends ContinuationImpl {
    public Object result;
    public int label;
    public MigrationSteps savedSteps;
    public String savedText;

    public final MigrationSteps steps;

    public ResumeB0(MigrationSteps steps, ContinuationImpl continuation) {
        super(continuation);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resume, and the low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        // Re-enters migrateDocument on the stored steps with a null argument and this frame.
        return MigrationSteps.migrateDocument(this.steps, null, this);
    }
}

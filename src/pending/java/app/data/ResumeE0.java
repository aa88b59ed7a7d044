/*
 * Suspension frame for MigrationSteps.migratePublication, carrying a steps object, an indexed
 * document and a document entity between suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeE0 extends ContinuationImpl {
    public Object result;
    public int label;
    public MigrationSteps savedSteps;
    public IndexedPublicationDocument savedDocument;
    public PublicationDocumentEntity savedEntity;

    public final MigrationSteps steps;

    public ResumeE0(MigrationSteps steps, ContinuationImpl continuation) {
        super(continuation);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resume, and the low bits hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters migratePublication with a null argument and this frame.
        return MigrationSteps.migratePublication(this.steps, null, this);
    }
}

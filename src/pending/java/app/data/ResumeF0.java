/*
 * Suspension frame for MigrationSteps.migrateWithConverter, keeping a steps object, an indexed
 * document and a document entity across suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeF0 extends ContinuationImpl {
    public Object result;
    public int label;
    public MigrationSteps savedSteps;
    public IndexedPublicationDocument savedDocument;
    public PublicationDocumentEntity savedEntity;

    public final MigrationSteps steps;

    public ResumeF0(MigrationSteps steps, ContinuationImpl continuation) {
        super(continuation);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags a resume without losing the label in the low bits.
        this.label |= Integer.MIN_VALUE;
        // Re-enters migrateWithConverter with two null arguments and this frame.
        return MigrationSteps.migrateWithConverter(this.steps, null, null, this);
    }
}

/*
 * Suspension frame for the static PublicationLoader.loadPersisted, keeping two strings, a steps
 * object and a persisted document across suspension points.
 */
package app.data;

import app.manifest.PersistedPublicationDocument;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeN0 extends ContinuationImpl {
    public Object result;
    public int label;
    public String savedText;
    public String savedText2;
    public MigrationSteps savedSteps;
    public PersistedPublicationDocument savedDocument;

    public ResumeN0(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags a resume and preserves the label.
        this.label |= Integer.MIN_VALUE;
        // Calls loadPersisted again with two nulls and this frame.
        return PublicationLoader.loadPersisted(null, null, this);
    }
}

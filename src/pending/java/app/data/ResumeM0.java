/*
 * Suspension frame for the static PublicationLoader.loadWindows, so it holds no receiver. It keeps
 * two collections, an iterator with an index and a count, a steps object, a string and a persisted
 * document across suspension points.
 */
package app.data;

import java.util.Collection;
import java.util.Iterator;

import app.manifest.PersistedPublicationDocument;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeM0 extends ContinuationImpl {
    public Object result;
    public int label;
    public Collection savedCollection;
    public int savedIndex;
    public Iterator savedIterator;
    public int savedCount;
    public MigrationSteps savedSteps;
    public String savedText;
    public PersistedPublicationDocument savedDocument;
    public Collection targetCollection;

    public ResumeM0(Continuation continuation) {
        // Only the caller's continuation is stored, because the call it resumes is static.
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resuming and leaves the label in the low bits.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadWindows with two null arguments and this frame.
        return PublicationLoader.loadWindows(null, null, this);
    }
}

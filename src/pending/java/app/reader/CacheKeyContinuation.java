/*
 * Resumption frame for ReaderDocumentLoader.cacheKey: each resume re-enters cacheKey with this
 * object, which keeps the source publication.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import reader.domain.model.Publication;

/**
 * Continuation for cacheKey; the sign bit in resumeFlags marks a resumed call.
 */
public final class CacheKeyContinuation extends ContinuationImpl {
    public Publication source;
    public Object result;
    public int resumeFlags;
    public final ReaderDocumentLoader owner;

    public CacheKeyContinuation(ReaderDocumentLoader readerDocumentLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = readerDocumentLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so cacheKey can read the value or failure that resumed it.
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.cacheKey(null, this);
    }
}

/*
 * Holds the suspended state of ReaderDocumentLoader.openDocument: the pending result, resume
 * flags, a retry counter, and the document, publication, id, list and item references saved across
 * suspension points. invokeSuspend stores the incoming value and sets the sign bit of resumeFlags
 * to mark a resumption. It then calls openDocument again with null arguments and this object, so
 * the loader rebuilds its position from these fields rather than from its parameters.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.manifest.PersistedPublicationDocument;
import app.reader.chapters.ReadingDocumentUiModel;
import java.util.List;
import reader.domain.model.Publication;
import reader.domain.model.PublicationId;

public final class SyncContinuation extends ContinuationImpl {
    public ReadingDocumentUiModel lock;
    public final ReaderDocumentLoader owner;
    public Object pendingResult;
    public int resumeFlags;
    public int retryCount;
    public List sink;
    public PersistedPublicationDocument source;
    public PublicationId state;
    public int stateCount;
    public Object stateIndex;
    public Object pendingItem;
    public Object currentItem;
    public Publication target;

    public SyncContinuation(ReaderDocumentLoader readerDocumentLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = readerDocumentLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.openDocument(null, null, this);
    }
}

/*
 * Carries the suspended state of ReaderDocumentLoader.loadDocument. Its typed fields give
 * loadDocument room for a PublicationId, a path string, a document model and two Publications
 * between resumptions. On resume it records the result, sets label's top bit and re-enters
 * loadDocument with null arguments and itself.
 */
package app.reader;

import app.reader.chapters.ReadingDocumentUiModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import reader.domain.model.Publication;
import reader.domain.model.PublicationId;

public final class LoadBookContinuation extends ContinuationImpl {
    public final ReaderDocumentLoader owner;
    public PublicationId bookSource;
    public String path;
    public ReadingDocumentUiModel metadata;
    public Publication leftSource;
    public Publication rightSource;
    public int label;
    public Object result;

    public LoadBookContinuation(ReaderDocumentLoader owner, ContinuationImpl c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReaderDocumentLoader.loadDocument(this.owner, null, null, this);
    }
}

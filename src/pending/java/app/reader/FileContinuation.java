/*
 * Resumption frame for BookImporter.upgradeDocument: its fields carry the file, source, backup and
 * two reading-document models across suspensions. Each resume stores the incoming result, flags
 * the call and re-enters upgradeDocument with this object.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.reader.chapters.ReadingDocumentUiModel;
import java.io.File;
import reader.domain.model.Publication;

/**
 * Continuation of upgradeDocument; it holds the file, the source and the backup across
 * suspensions.
 */
public final class FileContinuation extends ContinuationImpl {
    public File file;
    public Publication source;
    public ParsedReaderDocument backup;
    public final BookImporter owner;
    public ReadingDocumentUiModel output;
    public Object result;
    public int resumeFlags;
    public ReadingDocumentUiModel target;

    public FileContinuation(BookImporter bookImporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = bookImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets upgradeDocument tell this re-entry from a first call.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.upgradeDocument(null, null, this);
    }
}

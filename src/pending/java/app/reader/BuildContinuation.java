/*
 * Holds the suspended state of BookImporter.importDocument: the parsed document, publication,
 * workflow, strings and chapter lists are locals saved across a suspension point. When resumed, it
 * stores the incoming result and calls importDocument again with null arguments and this object.
 * The function therefore has to read its inputs back from these fields, not from its parameters.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.reader.document.ParsedPublication;
import importing.ImportWorkflow;
import java.util.ArrayList;
import java.util.List;
import reader.domain.model.Publication;

public final class BuildContinuation extends ContinuationImpl {
    public ParsedPublication reader;
    public Publication source;
    public ImportWorkflow cover;
    public String title;
    public String label;
    public final BookImporter owner;
    public ArrayList chapters;
    public List items;
    public Object result;
    public int resumeFlags;

    public BuildContinuation(BookImporter bookImporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = bookImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells importDocument that this call continues an earlier one rather
        // than starting fresh.
        this.resumeFlags |= Integer.MIN_VALUE;
        return BookImporter.importDocument(this.owner, null, null, null, this);
    }
}

/*
 * Continuation frame for BookImporter.runImport; its fields hold suspended locals such as the
 * document handle, duplicate decision, builder, placeholder style and a counter. invokeSuspend
 * saves the resumed value, sets the sign bit of index and calls runImport again with four nulls
 * and this frame.
 */
package app.reader;

import app.reader.document.ExternalDocumentHandle;
import app.imaging.TaggedBuilder;
import importing.DuplicateDecision;
import reader.domain.model.CoverPlaceholderStyle;

public final class StorageContinuation extends a10.c_2 {
    public int index;
    public ExternalDocumentHandle reader;
    public DuplicateDecision chapter;
    public TaggedBuilder store;
    public CoverPlaceholderStyle book;
    public e20.a_2 progress;
    public int count;
    public Object result;
    public final BookImporter owner;

    public StorageContinuation(BookImporter bookImporter, a10.c_2 continuation) {
        super(continuation);
        this.owner = bookImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the state machine picks up where it left off.
        this.index |= Integer.MIN_VALUE;
        return this.owner.runImport(null, null, null, null, this);
    }
}

/*
 * Continuation frame for BookImporter.collectResults; its fields keep the suspended locals, and
 * invokeSuspend saves the resumed value, sets the sign bit of index and calls collectResults again
 * with the owner and this frame.
 */
package app.reader;

import reader.domain.model.Publication;

import java.util.Collection;
import java.util.Iterator;

public final class PagingContinuation2 extends a10.c_2 {
    public int index;
    public Collection books;
    public Iterator iterator;
    public Publication book;
    public int count;
    public int offset;
    public int limit;
    public Object result;
    public final BookImporter owner;

    public PagingContinuation2(BookImporter bookImporter, a10.c_2 continuation) {
        super(continuation);
        this.owner = bookImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the state machine picks up where it left off.
        this.index |= Integer.MIN_VALUE;
        return BookImporter.collectResults(this.owner, this);
    }
}

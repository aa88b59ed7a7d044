/*
 * Holds the state of a suspended DocumentParser.loadBook call; invokeSuspend stores the resumed
 * value and re-enters loadBook with nulls and this object.
 */
package app.reader;

import app.reader.document.ChunkEmitter;
import reader.domain.model.Book;

public final class BookLoadContinuation extends a10.c_2 {
    public Book book;
    public ChunkEmitter chunkEmitter;
    public DocumentSource source;
    public String name;
    public Object result;
    public int label;
    public final DocumentParser owner;

    public BookLoadContinuation(DocumentParser documentParser, a10.c_2 $completion) {
        super($completion);
        this.owner = documentParser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit but keeps the low bits, e.g. label 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return DocumentParser.loadBook(this.owner, null, null, null, this);
    }
}

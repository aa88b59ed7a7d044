/*
 * Holds book row, publication id, name, book and flag slots for a suspended
 * LegacyMigrator.importBundled call, and re-enters it from invokeSuspend with nulls, false and
 * this object.
 */
package app.reader;

import app.legacy.LegacyBookRow;
import reader.domain.model.Book;
import reader.domain.model.PublicationId;

public final class SaveStateContinuation extends a10.c_2 {
    public int label;
    public LegacyBookRow bookRow;
    public PublicationId publicationId;
    public String name;
    public Book book;
    public boolean flag;
    public Object result;
    public final LegacyMigrator owner;

    public SaveStateContinuation(LegacyMigrator $receiver, a10.c_2 continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing MIN_VALUE sets the sign bit and keeps the low bits, e.g. 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return LegacyMigrator.importBundled(this.owner, null, null, false, null, this);
    }
}

/*
 * Holds a reading mode, page number and resumed value, and re-enters ReaderViewModel.advancePage
 * with null, 0 and this object from invokeSuspend.
 */
package app.reader;

import reader.domain.model.ReadingMode;

public final class PageContinuation extends a10.c_2 {
    public ReadingMode mode;
    public int page;
    public Object result;
    public int label;
    public final ReaderViewModel owner;

    public PageContinuation(ReaderViewModel $receiver, a10.c_2 continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low bits, e.g. label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return ReaderViewModel.advancePage(this.owner, null, 0, this);
    }
}

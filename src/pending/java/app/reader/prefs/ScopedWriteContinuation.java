/*
 * Resume state for ReaderSettingsRepository.loadBundledChapterIds, keeping a PublicationId and a
 * String across suspensions. invokeSuspend stores the result in result, sets label's sign bit and
 * re-enters with two nulls and this object.
 */
package app.reader.prefs;

import reader.domain.model.PublicationId;

public final class ScopedWriteContinuation extends a10.c_2 {
    public PublicationId L$0;
    public String L$1;
    public Object result;
    public int label;
    public final /* synthetic */ ReaderSettingsRepository this$0;

    public ScopedWriteContinuation(ReaderSettingsRepository readerSettingsRepository, a10.c_2 continuation2) {
        super(continuation2);
        this.this$0 = readerSettingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadBundledChapterIds(null, null, this);
    }
}

/*
 * Resume state for ReaderSettingsRepository.loadDimensions, with f$0 holding a repository and
 * pages holding the latest result. invokeSuspend sets label's sign bit and calls loadDimensions
 * with null and this object.
 */
package app.reader.prefs;

public final class StatusWriteContinuation extends a10.c_2 {
    public ReaderSettingsRepository f$0;
    public int label;
    public final /* synthetic */ ReaderSettingsRepository this$0;
    public Object pages;

    public StatusWriteContinuation(ReaderSettingsRepository readerSettingsRepository, a10.c_2 continuation2) {
        super(continuation2);
        this.this$0 = readerSettingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pages = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadDimensions(null, this);
    }
}

/*
 * Resume state for ReaderSettingsRepository.loadReaderSettings, keeping a repository in f$0 and
 * the latest result in pages. It flags label's sign bit and re-enters the loader with itself.
 */
package app.reader.prefs;

public final class StatusLoadContinuation extends a10.c_2 {
    public ReaderSettingsRepository f$0;
    public int label;
    public final /* synthetic */ ReaderSettingsRepository this$0;
    public Object pages;

    public StatusLoadContinuation(ReaderSettingsRepository readerSettingsRepository, a10.c_2 continuation2) {
        super(continuation2);
        this.this$0 = readerSettingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pages = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadReaderSettings(this);
    }
}

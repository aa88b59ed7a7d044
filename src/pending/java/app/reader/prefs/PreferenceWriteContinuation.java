/*
 * Resume state used by ReaderSettingsRepository.loadAccountState. invokeSuspend saves the result
 * in L$0, sets label's sign bit and re-enters loadAccountState with itself.
 */
package app.reader.prefs;

public final class PreferenceWriteContinuation extends a10.c_2 {
    public Object L$0;
    public int label;
    public final /* synthetic */ ReaderSettingsRepository this$0;

    public PreferenceWriteContinuation(ReaderSettingsRepository readerSettingsRepository, a10.c_2 continuation2) {
        super(continuation2);
        this.this$0 = readerSettingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAccountState(this);
    }
}

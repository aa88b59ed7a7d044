/*
 * Saved state for ReaderSettingsRepository.loadLegacyPreferences across suspensions: a
 * MigrationState, an e20.a_2, two ints and the last result. Resuming sets label's sign bit and
 * re-enters the loader with this object.
 */
package app.reader.prefs;

import migration.MigrationState;

public final class MigrationContinuation extends a10.c_2 {
    public Object L$0;
    public MigrationState L$1;
    public e20.a_2 L$2;
    public int I$0;
    public int I$1;
    public int label;
    public final /* synthetic */ ReaderSettingsRepository this$0;

    public MigrationContinuation(ReaderSettingsRepository readerSettingsRepository, a10.c_2 continuation2) {
        super(continuation2);
        this.this$0 = readerSettingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLegacyPreferences(this);
    }
}

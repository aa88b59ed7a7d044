/*
 * Holds callback, source, target and entry-set slots plus the resumed value for a suspended
 * migrateLegacyLibrary call on LegacyMigrator.
 */
package app.reader;

import com.aldario.ralvilin.reader.data.migration.UnsupportedLegacySchema;

import java.io.IOException;
import java.util.Set;

public final class LegacyMigrationContinuation extends a10.c_2 {
    public i10.c_2 callback;
    public Object source;
    public Object target;
    public Set entries;
    public Object result;
    public int label;
    public final LegacyMigrator owner;

    public LegacyMigrationContinuation(LegacyMigrator $receiver, a10.c_2 continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, e.g. label 3 becomes Integer.MIN_VALUE + 3,
        // before re-entering migrateLegacyLibrary.
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrateLegacyLibrary(null, this);
    }
}

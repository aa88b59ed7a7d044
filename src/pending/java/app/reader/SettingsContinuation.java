/*
 * Continuation for LegacyMigrator.loadStoredDocument. It holds that method's publication id, key
 * and prefs across suspension, records the resumed value, sets the top bit of suspendFlags and
 * calls the method again with null and itself.
 */
package app.reader;

import app.manifest.PersistedPublicationDocument;
import reader.domain.model.PublicationId;

public final class SettingsContinuation extends a10.c_2 {
    public SettingsContinuation(LegacyMigrator migrator, a10.c_2 continuation) {
        super(continuation);
        this.owner = migrator;
    }

    public final LegacyMigrator owner;
    public PublicationId settings;
    public String key;
    public PersistedPublicationDocument prefs;
    public Object result;
    public int suspendFlags;

    @Override public final Object invokeSuspend(Object r) {
        this.result = r;
        // Integer.MIN_VALUE sets only the top bit, leaving the other bits of suspendFlags
        // unchanged.
        this.suspendFlags |= Integer.MIN_VALUE;
        int i = LegacyMigrator.DEFAULT_FLAGS;
        return owner.loadStoredDocument(null, this);
    }
}

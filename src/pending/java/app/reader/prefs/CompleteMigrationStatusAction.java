/*
 * An edit step that records how the legacy library migration ended, writing the source string and
 * a status literal through e.
 */
package app.reader.prefs;

import kotlin.Unit;

public final class CompleteMigrationStatusAction extends a10.j_2 implements i10.e_2 {
    /**
     * Chooses the status literal: true stores "completed_with_warnings", and false stores
     * "completed".
     */
    public final /* synthetic */ boolean $hadWarnings;
    public final /* synthetic */ String $source;
    public Object pages;

    /**
     * The arguments arrive source first and then the warning flag, and create passes them on in
     * the same order.
     */
    public CompleteMigrationStatusAction(String str, boolean z, y00.d_2 continuation2) {
        super(2, continuation2);
        this.$source = str;
        this.$hadWarnings = z;
    }

    @Override
    public final y00.d_2 create(Object obj, y00.d_2 continuation2) {
        CompleteMigrationStatusAction completeMigrationStatusAction = new CompleteMigrationStatusAction(this.$source, this.$hadWarnings, continuation2);
        completeMigrationStatusAction.pages = obj;
        return completeMigrationStatusAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CompleteMigrationStatusAction completeMigrationStatusAction = (CompleteMigrationStatusAction) create((v5.c_2) obj, (y00.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        completeMigrationStatusAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v5.c_2 mutablePreferences = (v5.c_2) this.pages;
        z00.a_2 coroutineSingletons = z00.a_2.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        v5.f_2.a_2 preferenceKeys = PreferenceKeys.TEXT_SIZE_LEVEL;
        v5.f_2.a_2 preferenceKeys2 = PreferenceKeys.LEGACY_LIBRARY_MIGRATION_SOURCE;
        String str = this.$source;
        // For example, source "x" with hadWarnings false leaves LEGACY_LIBRARY_MIGRATION_SOURCE as
        // "x" and LEGACY_LIBRARY_MIGRATION_STATUS as "completed" within the same edit.
        mutablePreferences.e(preferenceKeys2, str);
        mutablePreferences.e(PreferenceKeys.LEGACY_LIBRARY_MIGRATION_STATUS, this.$hadWarnings ? "completed_with_warnings" : "completed");
        return Unit.INSTANCE;
    }
}

/*
 * Records the start of a legacy library migration in mutable preferences. create stores the
 * receiver, and invokeSuspend then writes the source and sets the status to "running".
 * CompleteMigrationStatusAction later overwrites that status.
 */
package app.reader.prefs;

import kotlin.Unit;

/**
 * Edit block that marks a legacy library migration as started from the given source.
 */
public final class RunningStatusAction extends a10.j_2 implements i10.e_2 {
    public final /* synthetic */ String $source;
    /**
     * Holds the mutable preferences receiver. Only create sets it, so invokeSuspend must run on an
     * instance made by create.
     */
    public Object pages;

    public RunningStatusAction(String str, y00.d_2 continuation2) {
        super(2, continuation2);
        this.$source = str;
    }

    @Override
    public final y00.d_2 create(Object obj, y00.d_2 continuation2) {
        RunningStatusAction runningStatusAction = new RunningStatusAction(this.$source, continuation2);
        runningStatusAction.pages = obj;
        return runningStatusAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given preferences, so this instance's
        // pages is never changed.
        RunningStatusAction runningStatusAction = (RunningStatusAction) create((v5.c_2) obj, (y00.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        runningStatusAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v5.c_2 mutablePreferences = (v5.c_2) this.pages;
        z00.a_2 coroutineSingletons = z00.a_2.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        v5.f_2.a_2 preferenceKeys = PreferenceKeys.TEXT_SIZE_LEVEL;
        mutablePreferences.e(PreferenceKeys.LEGACY_LIBRARY_MIGRATION_SOURCE, this.$source);
        // The status becomes "running" until a completion edit overwrites it.
        mutablePreferences.e(PreferenceKeys.LEGACY_LIBRARY_MIGRATION_STATUS, "running");
        return Unit.INSTANCE;
    }
}

/*
 * An edit step that writes f1_2.g of the stored set and $guidanceId back under
 * COMPLETED_READER_GUIDANCE_IDS. create binds the edited preferences object to a fresh instance,
 * invoke runs the body at once, and invokeSuspend reads, combines and stores.
 */
package app.reader.prefs;

import java.util.Set;

import kotlin.Unit;

import v00.f1_2;
import v00.m0_2;

public final class AddCompletedGuidanceAction extends a10.j_2 implements i10.e_2 {
    public final /* synthetic */ String $guidanceId;
    /**
     * Only create sets this field, so invokeSuspend on any other instance would call b on null.
     */
    public Object pages;

    public AddCompletedGuidanceAction(String str, y00.d_2 continuation2) {
        super(2, continuation2);
        this.$guidanceId = str;
    }

    @Override
    public final y00.d_2 create(Object obj, y00.d_2 continuation2) {
        AddCompletedGuidanceAction addCompletedGuidanceAction = new AddCompletedGuidanceAction(this.$guidanceId, continuation2);
        addCompletedGuidanceAction.pages = obj;
        return addCompletedGuidanceAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddCompletedGuidanceAction addCompletedGuidanceAction = (AddCompletedGuidanceAction) create((v5.c_2) obj, (y00.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, which matches because the
        // body returns Unit on its only path.
        addCompletedGuidanceAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v5.c_2 mutablePreferences = (v5.c_2) this.pages;
        z00.a_2 coroutineSingletons = z00.a_2.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        v5.f_2.a_2 preferenceKey = PreferenceKeys.COMPLETED_READER_GUIDANCE_IDS;
        Set set = (Set) mutablePreferences.b(preferenceKey);
        // A missing set falls back to m0_2.c, so a write happens even when the key was never
        // stored.
        mutablePreferences.f(preferenceKey, f1_2.g(set == null ? m0_2.c : set, this.$guidanceId));
        return Unit.INSTANCE;
    }
}

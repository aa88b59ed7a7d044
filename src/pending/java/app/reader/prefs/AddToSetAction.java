/*
 * The general form of the guidance-id edit, working for any string-set key $key. It reads the
 * current value with b, uses m0_2.c when that is null, and writes f1_2.g of that set and the
 * ResourceId's value back with f.
 */
package app.reader.prefs;

import java.util.Set;

import reader.domain.model.ResourceId;

import kotlin.Unit;

import v00.f1_2;
import v00.m0_2;

public final class AddToSetAction extends a10.j_2 implements i10.e_2 {
    public final /* synthetic */ v5.f_2.a_2 $key;
    public final /* synthetic */ ResourceId $value;
    public Object pages;

    public AddToSetAction(v5.f_2.a_2 preferenceKey, ResourceId resourceId, y00.d_2 continuation2) {
        super(2, continuation2);
        this.$key = preferenceKey;
        this.$value = resourceId;
    }

    @Override
    public final y00.d_2 create(Object obj, y00.d_2 continuation2) {
        AddToSetAction addToSetAction = new AddToSetAction(this.$key, this.$value, continuation2);
        addToSetAction.pages = obj;
        return addToSetAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create runs first so that pages holds the edited preferences before the body reads it.
        AddToSetAction addToSetAction = (AddToSetAction) create((v5.c_2) obj, (y00.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        addToSetAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v5.c_2 mutablePreferences = (v5.c_2) this.pages;
        z00.a_2 coroutineSingletons = z00.a_2.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        v5.f_2.a_2 preferenceKey = this.$key;
        Set set = (Set) mutablePreferences.b(preferenceKey);
        if (set == null) {
            set = m0_2.c;
        }
        // Only the ResourceId's value field is stored, so a null $value throws here before f is
        // called.
        mutablePreferences.f(preferenceKey, f1_2.g(set, this.$value.value));
        return Unit.INSTANCE;
    }
}

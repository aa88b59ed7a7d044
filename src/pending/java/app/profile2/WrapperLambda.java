/*
 * Defers a single call to one of five rendering functions until invoke supplies a composer,
 * choosing the callee by selector. The first constructor fixes selector 1 and the second fixes
 * selector 3. The third takes any selector, and it is the only way to reach case 0, case 2 or the
 * default. Each case casts target, spec and handler to the types its callee needs and does nothing
 * with the incoming int beyond casting it to Integer.
 */
package app.profile2;

import app.profile.ProfileState;
import backup.BackupState;
import app.ui5.BackupScreensKt;
import app.charset.fa_2;
import app.charset.ka_2;
import app.charset.n9_2;
import kotlin.jvm.functions.Function2;
import app.trainer.b1_2;
import kotlin.Unit;

public final class WrapperLambda implements Function2 {
    public final int selector;
    public final Object target;
    public final int flags;
    public final Object spec;
    public final Object handler;
    public final int mask;

    public WrapperLambda(x1.t_2 target, int flags, ka_2 spec, int mask, n9_2 handler, int unused) {
        this.selector = 1;
        this.target = target;
        this.flags = flags;
        this.spec = spec;
        this.mask = mask;
        this.handler = handler;
    }

    public WrapperLambda(Object target, int flags, b1_2 spec, r1.f_2 handler, int mask) {
        this.selector = 3;
        this.target = target;
        this.flags = flags;
        this.spec = spec;
        this.handler = handler;
        this.mask = mask;
    }

    public WrapperLambda(x1.t_2 target, Object spec, u00.h_2 handler, int flags, int mask, int selector) {
        this.selector = selector;
        this.target = target;
        this.spec = spec;
        this.handler = handler;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object m, Object i) {
        switch (selector) {
            case 0:
                x1.t_2 mod = (x1.t_2) target;
                ProfileState data = (ProfileState) spec;
                i10.c_2 callback = (i10.c_2) handler;
                j1.p_2 m2 = (j1.p_2) m;
                ((Integer) i).getClass();
                // Cases 0 and 2 and the default pass F(flags | 1) and mask as their last two
                // arguments; for flags = 6, that is F(7).
                int changedFlags = j1.t_2.F(flags | 1);
                ProfileComposables.profileContent(mod, data, callback, m2, changedFlags, mask);
                return Unit.INSTANCE;
            case 1:
                x1.t_2 mod2 = (x1.t_2) target;
                ka_2 state = (ka_2) spec;
                n9_2 callbacks = (n9_2) handler;
                j1.p_2 m3 = (j1.p_2) m;
                ((Integer) i).getClass();
                // Case 1 uses a fixed F(3079) and passes flags and mask as ordinary arguments to
                // fa_2.k.
                int changedFlags2 = j1.t_2.F(3079);
                fa_2.k(mod2, flags, state, mask, callbacks, m3, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                x1.t_2 mod3 = (x1.t_2) target;
                x1.f_2 holder = (x1.f_2) spec;
                r1.f_2 content = (r1.f_2) handler;
                j1.p_2 m4 = (j1.p_2) m;
                ((Integer) i).getClass();
                h0.d_2.a(mod3, holder, content, m4, j1.t_2.F(flags | 1), mask);
                return Unit.INSTANCE;
            case 3:
                b1_2 state2 = (b1_2) spec;
                r1.f_2 content2 = (r1.f_2) handler;
                j1.p_2 m5 = (j1.p_2) m;
                ((Integer) i).getClass();
                // Case 3 swaps the roles: mask | 1 feeds F, and flags goes to l0.q_2.b as data.
                // Here target stays an Object and is not cast.
                int changedFlags3 = j1.t_2.F(mask | 1);
                l0.q_2.b(target, flags, state2, content2, m5, changedFlags3);
                return Unit.INSTANCE;
            default:
                x1.t_2 mod4 = (x1.t_2) target;
                BackupState state3 = (BackupState) spec;
                i10.c_2 callback2 = (i10.c_2) handler;
                j1.p_2 m6 = (j1.p_2) m;
                ((Integer) i).getClass();
                BackupScreensKt.BackupStatus(mod4, state3, callback2, m6, j1.t_2.F(flags | 1), mask);
                return Unit.INSTANCE;
        }
    }
}

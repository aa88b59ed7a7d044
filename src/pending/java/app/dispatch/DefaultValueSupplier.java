/*
 * Zero-argument Kotlin function that returns a value chosen by the kind fixed at construction.
 * Some kinds delegate to static factories, some return constants or static fields, some create a
 * new object, and one always throws. No instance state other than kind is read.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import java.util.UUID;

import yads.wr2;
import yads.wx2;
import yads.wx_2;
import yads.xh1;
import yads.xj0;
import yads.xy2;
import yads.yg_2;
import yads.yx2;
import yads.zg_2;
import yads.zl4;
import yads.zr2;
import yads.zy2;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 13 delegate to a static method each; later kinds build or fetch the value
        // inline.
        switch (this.kind) {
            case 0:
                return wr2.a();
            case 1:
                return wx_2.a();
            case 2:
                return wx2.a();
            case 3:
                return xh1.a();
            case 4:
                return xj0.a();
            case 5:
                return xj0.b();
            case 6:
                return xy2.b();
            case 7:
                return yg_2.a();
            case 8:
                return yx2.A();
            case 9:
                return zg_2.a();
            case 10:
                return zl4.a();
            case 11:
                return zr2.a();
            case 12:
                return zy2.b();
            case 13:
                return zy2.c();
            case 14:
                // Kind 14 never returns, so any caller using it must expect an
                // IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 15:
                return Boolean.TRUE;
            case 16:
                // The local is never used; the returned value is u00.l0_2.a.
                int count = f7.a_2.i;
                return u00.l0_2.a;
            case 17:
                // Each call creates a new Handler bound to the main thread's looper, so work
                // posted to it runs on the main thread.
                return new Handler(Looper.getMainLooper());
            case 18:
                // As in cases 16, 19, 20, 22, 24 and 26, the read value is discarded and only the
                // returned value matters.
                float scale = g1.l_2.a;
                return g1.e2_2.a;
            case 19:
                j1.q0_2 unused = g1.v_2.a;
                return g1.i2_2.a;
            case 20:
                j1.q0_2 unused2 = g1.v_2.a;
                return g1.k2_2.a;
            case 21:
                return g1.t1_2.e();
            case 22:
                j1.z3_2 unused3 = g1.t1_2.a;
                return Boolean.TRUE;
            case 23:
                return 1.0f;
            case 24:
                v2.w_2 unused4 = g1.u3_2.a;
                return Boolean.TRUE;
            case 25:
                return new v3.h_2(48);
            case 26:
                j1.z3_2 unused5 = g1.w3_2.a;
                return Boolean.FALSE;
            case 27:
                return g1.h5_2.a;
            case 28:
                // Each call yields a new random UUID, so results from separate calls are not meant
                // to match.
                return UUID.randomUUID();
            default:
                // Covers kind 29 and above as well as negatives, returning a new g1.v5_2 on every
                // call.
                return new g1.v5_2(0L, null, 3, null);
        }
    }
}

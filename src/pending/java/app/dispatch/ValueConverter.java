/*
 * Wraps a fixed kind number as a one-argument Kotlin function that sends its argument to one
 * static conversion method, spread over many helper classes, and returns that method's result. It
 * holds no owner, so the argument alone feeds the call.
 */
package app.dispatch;

import android.view.View;

import yads.cf4;
import yads.cn1;
import yads.cy0;
import yads.d31;
import yads.d60_2;
import yads.d61;
import yads.dd1;
import yads.df1;
import yads.dg2;
import yads.dk_2;
import yads.du1;
import yads.ec3;
import yads.eo1;
import yads.et1;
import yads.ew1;
import yads.f14;
import yads.f31;
import yads.fb1;
import yads.fc1;
import yads.fe1;
import yads.fq1;
import yads.o50_2;

import kotlin.jvm.functions.Function1;

/**
 * Applies one of thirty conversions chosen by kind; the argument's runtime type must fit the
 * branch's cast.
 */
public final class ValueConverter implements Function1 {
    /**
     * This is final and is the only state, so an instance always applies the same conversion.
     */
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // A mismatched argument fails its cast with ClassCastException before any helper runs; for
        // example, kind 2 given an Integer throws instead of calling cy0.a. A null argument passes
        // every cast and reaches the helper as it is.
        switch (this.kind) {
            // Kinds 2, 3, 13, 17, 21 and 26 require a String, 14 and 15 a View, 22 a Throwable;
            // the remaining branches take Object or their named type.
            case 0:
                // The Number cast accepts any subclass, such as Integer or Double.
                return cf4.b((Number) arg);
            case 1:
                return cn1.a(arg);
            case 2:
                return cy0.a((String) arg);
            case 3:
                return d31.a((String) arg);
            case 4:
                return d60_2.a((o50_2) arg);
            case 5:
                return d61.a(arg);
            case 6:
                return dd1.a(arg);
            // Kinds 6 through 12 all go to dd1, but in the order a, e, g, b, c, d, f, so a kind's
            // number does not match its method letter.
            case 7:
                return dd1.e(arg);
            case 8:
                return dd1.g(arg);
            case 9:
                return dd1.b(arg);
            case 10:
                return dd1.c(arg);
            case 11:
                return dd1.d(arg);
            case 12:
                return dd1.f(arg);
            case 13:
                return df1.a((String) arg);
            case 14:
                return dg2.b((View) arg);
            case 15:
                return dg2.a((View) arg);
            case 16:
                return dk_2.a(arg);
            case 17:
                return du1.a((String) arg);
            case 18:
                return ec3.a((l20.g_2) arg);
            case 19:
                return eo1.a(arg);
            case 20:
                return et1.a((fq1) arg);
            case 21:
                return ew1.a((String) arg);
            case 22:
                return f14.a((Throwable) arg);
            case 23:
                return f31.a(arg);
            case 24:
                return f31.b(arg);
            case 25:
                return fb1.a(arg);
            case 26:
                return fc1.a((String) arg);
            case 27:
                return fe1.a(arg);
            case 28:
                return fe1.b(arg);
            // Kind 29 and above, or a negative kind, use fe1.c.
            default:
                return fe1.c(arg);
        }
    }
}

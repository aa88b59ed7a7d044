/*
 * A stateless function object that turns one input into one output with a static converter picked
 * by selector 0 to 28; any other selector goes to md1.a. Several branches cast the input first, to
 * Map.Entry, String, Context, by5, ty5 or hn3. The caller must therefore pass the type its
 * selector expects, or a ClassCastException is thrown before any conversion runs.
 */
package app.dispatch;

import android.content.Context;

import java.util.Map;

import yads.by5;
import yads.hn3;
import yads.j81;
import yads.ja1;
import yads.jg2;
import yads.jl1;
import yads.jm1;
import yads.k51;
import yads.kc2;
import yads.kq3;
import yads.kv0;
import yads.ky0;
import yads.l74;
import yads.lp1;
import yads.lt1;
import yads.m71;
import yads.md1;
import yads.ty5;

public final class ObjectConverter implements i10.c_2 {
    public final int selector;

    public ObjectConverter(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.selector) {
            // Selectors 0 to 5 all pass the raw object to j81, each through a different method.
            case 0:
                return j81.b(o);
            case 1:
                return j81.c(o);
            case 2:
                return j81.d(o);
            case 3:
                return j81.e(o);
            case 4:
                return j81.f(o);
            case 5:
                return j81.g(o);
            case 6:
                return ja1.a(o);
            case 7:
                return jg2.a((Map.Entry) o);
            case 8:
                return jl1.a(o);
            case 9:
                return jl1.b(o);
            case 10:
                return jl1.c(o);
            case 11:
                return jl1.d(o);
            case 12:
                return jl1.e(o);
            case 13:
                return jl1.f(o);
            case 14:
                return jm1.a((String) o);
            case 15:
                return k51.a((String) o);
            case 16:
                return kc2.a((Map.Entry) o);
            case 17:
                return kq3.a((Context) o);
            case 18:
                return kv0.a(o);
            case 19:
                return ky0.a((String) o);
            // Cases 20 and 22 both expect by5 but call different l74 methods, while 21 and 23
            // reach other l74.a overloads through the ty5 and hn3 casts.
            case 20:
                return l74.a((by5) o);
            case 21:
                return l74.a((ty5) o);
            case 22:
                return l74.b((by5) o);
            case 23:
                return l74.a((hn3) o);
            case 24:
                return lp1.a((String) o);
            case 25:
                return lt1.a(o);
            case 26:
                return lt1.b(o);
            case 27:
                return lt1.c(o);
            case 28:
                return m71.a((String) o);
            // Negative selectors and anything above 28 land here as well.
            default:
                return md1.a(o);
        }
    }
}

/*
 * Like its sibling validator, implements several interfaces in one class, with the stored kind
 * picking the static helper that each overload calls. The Bundle overload ignores kind. The array,
 * Object and List overloads map listed kinds to helpers and send every other kind to a default.
 * The kind must therefore match both the overload called and the type of value passed in.
 */
package app.dispatch;

import android.os.Bundle;

import java.util.List;

import yads.hy;
import yads.iy;
import yads.jn1;
import yads.lu5;
import yads.te3;
import yads.tk1;
import yads.tr1;
import yads.u82;
import yads.ua4;
import yads.ub1;
import yads.ub3;
import yads.uj1;
import yads.um1;
import yads.uq1;
import yads.uv1;
import yads.va1;
import yads.va4;
import yads.ve_2;
import yads.vi3;
import yads.vl3;
import yads.z82;

public final class TypeValidator implements lu5, jn1, te3, z82, hy {
    public final int kind;

    public TypeValidator(int i) {
        this.kind = i;
    }

    @Override
    public iy a(Bundle bundle) {
        return vl3.a(bundle);
    }

    @Override
    public u82[] b() {
        // Kinds 26 and 27 have their own array helpers; any other kind uses vi3.a.
        switch (this.kind) {
            case 26:
                return va4.a();
            case 27:
                return ve_2.a();
            default:
                return vi3.a();
        }
    }

    @Override
    public boolean a(Object obj) {
        // The cast follows the kind: Double for 0, 1, 3 and 15, String for 9 and 10, and Long for
        // most others. A wrong type throws ClassCastException. Cases that call longValue or
        // doubleValue also throw NullPointerException on null.
        switch (this.kind) {
            case 0:
                return tk1.c((Double) obj);
            case 1:
                return tk1.d((Double) obj);
            case 3:
                return tr1.a(((Double) obj).doubleValue());
            case 4:
                return tr1.a(((Long) obj).longValue());
            case 5:
                return tr1.b(((Long) obj).longValue());
            case 8:
                return ua4.a((Long) obj);
            case 9:
                return ub1.a((String) obj);
            case 10:
                return ub1.b((String) obj);
            // Kind 11 is the only case that passes obj uncast, so it accepts any type here.
            case 11:
                return ub3.a(obj);
            case 12:
                return uj1.a(((Long) obj).longValue());
            case 15:
                return um1.a((Double) obj);
            case 16:
                return uq1.a(((Long) obj).longValue());
            case 17:
                return uq1.b(((Long) obj).longValue());
            case 18:
                return uv1.a((Long) obj);
            case 19:
                return uv1.b((Long) obj);
            case 20:
                return va1.a(((Long) obj).longValue());
            case 21:
                return va1.b((Long) obj);
            case 22:
                return va1.c((Long) obj);
            case 23:
                return va1.d((Long) obj);
            case 24:
                return va1.e((Long) obj);
            // Any kind not listed, such as 2, 14 or 25, is cast to Long and goes to va1.f.
            default:
                return va1.f((Long) obj);
        }
    }

    @Override
    public boolean a(List list) {
        // Kinds 6, 7 and 13 have their own list checks; any other kind uses uj1.b.
        switch (this.kind) {
            case 6:
                return tr1.a(list);
            case 7:
                return tr1.b(list);
            case 13:
                return uj1.a(list);
            default:
                return uj1.b(list);
        }
    }
}

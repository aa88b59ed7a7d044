/*
 * Implements several callback interfaces in one class, with the kind chosen at construction
 * picking the static helper that each overload calls. Two overloads ignore kind, and two call
 * their helper directly. For the Object, List and Bundle overloads, each listed kind maps to one
 * helper and any other kind goes to a default. Callers must build an instance with a kind that
 * matches the overload they call and the value type it expects.
 */
package app.dispatch;

import android.os.Bundle;

import java.util.List;

import yads.g14;
import yads.h14;
import yads.hy;
import yads.iy;
import yads.lu5;
import yads.ob1;
import yads.om1;
import yads.os2;
import yads.oy0;
import yads.oz4;
import yads.p90;
import yads.pq1;
import yads.pu1;
import yads.pz4;
import yads.q61;
import yads.q6_2;
import yads.qa1;
import yads.qk1;
import yads.qn1;
import yads.qp5;
import yads.qs2;
import yads.qt1;
import yads.r31;
import yads.r35;
import yads.rd1;
import yads.te3;

public final class FlagValidator implements lu5, te3, qn1, p90, hy, qa1, os2, h14 {
    public final int kind;

    public FlagValidator(int i) {
        this.kind = i;
    }

    /**
     * Ignores kind and always passes the input to r35.a.
     */
    @Override
    public g14 a(yads.r1_2 input) {
        return r35.a(input);
    }

    /**
     * Casts its argument to oz4 and passes it to pz4.a, whatever the kind.
     */
    public void b(Object obj) {
        pz4.a((oz4) obj);
    }

    @Override
    public iy a(Bundle bundle) {
        // Kinds 8 and 15 have their own helpers; any other kind, such as 0, uses r6_2.a.
        switch (this.kind) {
            case 8:
                return q6_2.a(bundle);
            case 15:
                return qp5.a(bundle);
            default:
                return yads.r6_2.a(bundle);
        }
    }

    /**
     * Forwards all five ints unchanged to qs2.b, whatever the kind.
     */
    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        return qs2.b(i, i2, i3, i4, i5);
    }

    @Override
    public boolean a(Object obj) {
        // The kind decides whether obj is cast to Long or Double. A wrong type throws
        // ClassCastException, and the cases that call longValue or doubleValue also throw
        // NullPointerException on null. The cases that pass the boxed value, such as 0, 9 and 12,
        // leave null handling to the helper.
        switch (this.kind) {
            case 0:
                return ob1.a((Long) obj);
            case 2:
                return oy0.a(((Long) obj).longValue());
            case 3:
                return oy0.b(((Long) obj).longValue());
            case 5:
                return pq1.a(((Long) obj).longValue());
            case 6:
                return pu1.a(((Long) obj).longValue());
            case 9:
                return q61.a((Long) obj);
            case 11:
                return qk1.a(((Double) obj).doubleValue());
            case 12:
                return qk1.b((Double) obj);
            case 13:
                return qk1.c((Double) obj);
            case 14:
                return qk1.d((Double) obj);
            case 17:
                return qt1.a(((Long) obj).longValue());
            case 18:
                return qt1.b(((Long) obj).longValue());
            case 19:
                return qt1.c(((Long) obj).longValue());
            case 20:
                return qt1.d(((Long) obj).longValue());
            case 21:
                return qt1.e(((Long) obj).longValue());
            // Kind 25 reads a Double while 26 to 28 read Long, so rd1 receives different types
            // depending on the kind.
            case 25:
                return rd1.a(((Double) obj).doubleValue());
            case 26:
                return rd1.a(((Long) obj).longValue());
            case 27:
                return rd1.b(((Long) obj).longValue());
            // Every kind not listed, for example 1, 4, 7 or 28, is cast to Long and goes to rd1.c.
            default:
                return rd1.c(((Long) obj).longValue());
        }
    }

    @Override
    public boolean a(List list) {
        // Kinds 1 and 22 have their own list checks; any other kind goes to rd1.a.
        switch (this.kind) {
            case 1:
                return om1.a(list);
            case 22:
                return r31.a(list);
            default:
                return rd1.a(list);
        }
    }
}

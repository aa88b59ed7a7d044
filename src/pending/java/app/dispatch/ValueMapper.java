/*
 * A stateless mapper that applies one static conversion to the invoked value, chosen by selector 0
 * to 28; all other values go to ro1.a. Many branches cast first, to vx0, wg1, sr4, p75, String,
 * mr1 or xs1, so the value must match its selector's type or a ClassCastException is thrown before
 * conversion. Several routines share names, so the cast is what picks the overload.
 */
package app.dispatch;

import yads.mr1;
import yads.p75;
import yads.qp1;
import yads.qr1;
import yads.qr4;
import yads.qt1;
import yads.r85;
import yads.rc1;
import yads.rd1;
import yads.re1;
import yads.rm1;
import yads.ro1;
import yads.sr4;
import yads.tp4;
import yads.vx0;
import yads.wg1;
import yads.xs1;

public final class ValueMapper implements i10.c_2 {
    public final int selector;

    public ValueMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.selector) {
            case 0:
                return qp1.a(o);
            // Cases 1 to 4 alternate argument types: 1 and 3 take vx0, 2 and 4 take wg1, and each
            // pair is split between qr1.a and qr1.b.
            case 1:
                return qr1.a((vx0) o);
            case 2:
                return qr1.a((wg1) o);
            case 3:
                return qr1.b((vx0) o);
            case 4:
                return qr1.b((wg1) o);
            case 5:
                return qr4.a((sr4) o);
            case 6:
                return qr4.b((sr4) o);
            case 7:
                return qr4.c((sr4) o);
            case 8:
                return qr4.d((sr4) o);
            case 9:
                return qt1.a(o);
            case 10:
                return qt1.b(o);
            case 11:
                return qt1.c(o);
            case 12:
                return qt1.d(o);
            case 13:
                return qt1.e(o);
            case 14:
                // Only null gets through: any non-null value raises ClassCastException, and null
                // is passed on typed as tp4.
                if (o != null) {
                    throw new ClassCastException();
                } else {
                    return yads.r5_2.a((tp4) null);
                }
            case 15:
                return r85.a((p75) o);
            case 16:
                return rc1.a((String) o);
            case 17:
                return rd1.a(o);
            case 18:
                return rd1.b(o);
            case 19:
                return rd1.c(o);
            case 20:
                return rd1.d(o);
            case 21:
                return rd1.e(o);
            case 22:
                return re1.a((String) o);
            case 23:
                // Cases 23 to 27 all call rm1 overloads distinguished only by the cast, while 28
                // passes the value uncast.
                return rm1.a((mr1) o);
            case 24:
                return rm1.a((xs1) o);
            case 25:
                return rm1.a((wg1) o);
            case 26:
                return rm1.b((wg1) o);
            case 27:
                return rm1.a((vx0) o);
            case 28:
                return rm1.a(o);
            // Negative selectors and anything above 28 land here.
            default:
                return ro1.a(o);
        }
    }
}

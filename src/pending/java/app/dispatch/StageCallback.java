/*
 * Binds a vg1, a z72 and a d82 and, for each invoked value, calls one of four of1 routines with
 * all three plus that value. The order is not alphabetical: 0 calls c, 1 calls d, 2 calls b, and
 * anything else calls a.
 */
package app.dispatch;

import yads.d82;
import yads.of1;
import yads.vg1;
import yads.z72;

public final class StageCallback implements i10.c_2 {
    public final int selector;
    public final vg1 vendor;
    public final z72 context;
    public final d82 listener;

    public StageCallback(vg1 vendor, z72 context, d82 listener, int i) {
        this.selector = i;
        this.vendor = vendor;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.selector) {
            case 0:
                return of1.c(this.vendor, this.context, this.listener, o);
            case 1:
                return of1.d(this.vendor, this.context, this.listener, o);
            case 2:
                return of1.b(this.vendor, this.context, this.listener, o);
            // Includes 3 and any selector outside 0 to 2.
            default:
                return of1.a(this.vendor, this.context, this.listener, o);
        }
    }
}

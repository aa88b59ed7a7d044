/*
 * Binds two collaborators and forwards each invoked value to a gu1 overload chosen by selector.
 * Depending on the overload, the value is unboxed to boolean or cast to oj1 or String.
 */
package app.dispatch;

import yads.gu1;
import yads.mj1;
import yads.oj1;

public final class FlagDispatcher implements i10.c_2 {
    public final int selector;
    public final gu1 first;
    public final mj1 second;

    public FlagDispatcher(gu1 first, mj1 second, int i) {
        this.selector = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.selector) {
            case 0:
                // Unboxing means a null argument raises NullPointerException here and in the
                // default branch.
                return gu1.a(this.first, this.second, ((Boolean) o).booleanValue());
            case 1:
                return gu1.a(this.first, this.second, (oj1) o);
            case 2:
                return gu1.b(this.first, this.second, (oj1) o);
            case 3:
                return gu1.a(this.first, this.second, (String) o);
            // Reached by selector 4 and by any other unlisted value.
            default:
                return gu1.b(this.first, this.second, ((Boolean) o).booleanValue());
        }
    }
}

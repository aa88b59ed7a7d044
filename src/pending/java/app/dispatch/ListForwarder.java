/*
 * Captures one list for two interfaces: a_7 returns gt1.b applied to it, and invoke passes it,
 * with the argument cast to ui4, to c62.a.
 */
package app.dispatch;

import java.util.List;

import yads.c62;
import yads.dt;
import yads.gt1;
import yads.ue3;
import yads.ui4;

/** 持有一个List，并把它转交给被调方法。 */
public final class ListForwarder
        implements ue3, dt {
    public final List list;
    public ListForwarder(List l) { list = l; }
    @Override public List a_7() {
        return gt1.b(list);
    }

    @Override public void invoke(Object o) {
        c62.a(list, (ui4) o);
    }

}

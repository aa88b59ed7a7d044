/*
 * Adapts a cn3 to the um3 interface by handing every source and event pair straight to the
 * delegate's a method, returning nothing.
 */
package app.dispatch;

import yads.cn3;
import yads.el5;
import yads.um3;
import yads.zu_2;

public final class DelegatingListener implements um3 {
    public final cn3 delegate;

    public DelegatingListener(cn3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(zu_2 source, el5 event) {
        this.delegate.a(source, event);
    }
}

/*
 * Forwards both interfaces to the captured mu: a_6 returns its b result, and b casts the xh5
 * argument to TextView before passing it on.
 */
package app.dispatch;

import android.widget.TextView;

import yads.mu;
import yads.vh5;
import yads.wh5;
import yads.xh5;

/**
 * 把调用转交给delegate，b()中把xh5当作TextView传入。
 */
public final class TextViewBinder
        implements vh5, wh5 {
    public final mu delegate;
    public TextViewBinder(mu d) { delegate = d; }
    @Override public int a_6() {
        return delegate.b();
    }

    public void b(xh5 v) {
        delegate.a((TextView) v);
    }

}

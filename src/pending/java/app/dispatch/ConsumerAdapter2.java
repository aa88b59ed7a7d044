/*
 * Exposes one f62 through three interfaces, passing each call straight to it; both value-taking
 * methods cast the argument to ui4 first.
 */
package app.dispatch;

import yads.f62;
import yads.j62;
import yads.k62;
import yads.ue3;
import yads.ui4;
import yads.ve3;
import yads.wd2;

public final class ConsumerAdapter2 implements ve3, k62, ue3 {

    public final f62 target;

    public ConsumerAdapter2(f62 target) {
        this.target = target;
    }

    @Override
    public void a(Object value, wd2 callback) {
        target.a((ui4) value, callback);
    }

    public void b(j62 listener) {
        target.b(listener);
    }

    @Override
    public void invoke(Object value) {
        // Single-argument invoke maps to f62.b, the same name as the listener overload above.
        target.b((ui4) value);
    }
}

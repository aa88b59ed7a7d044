/*
 * Receives a string through a `ValueCallback` and hands it to a helper together with the owner.
 * Selector 0 uses `db3.a`. Any other value casts the owner to `v10.s_2` and uses `fb3.a`.
 */
package app.dispatch;

import android.webkit.ValueCallback;

import yads.db3;
import yads.fb3;

public final class StringCallback implements ValueCallback {
    public final v10.r_2 owner;
    public final int selector;

    public StringCallback(v10.r_2 owner, int i) {
        this.selector = i;
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (selector) {
            case 0:
                db3.a(owner, (String) obj);
                return;
            default:
                fb3.a((v10.s_2) owner, (String) obj);
                return;
        }
    }
}

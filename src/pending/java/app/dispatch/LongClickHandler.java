/*
 * Answers a long click by calling zy0.a with the stored objects, the view given at construction
 * and the view that was clicked, and returns that boolean as the listener's result.
 */
package app.dispatch;

import android.view.View;

import java.util.List;

import yads.nw_2;
import yads.z72;
import yads.zy0;

/** Long-click listener passing the captured values and the clicked view to zy0.a. */
public final class LongClickHandler implements View.OnLongClickListener {
    public final View view; public final z72 owner; public final nw_2 host; public final zy0 callbacks; public final List items;
    public LongClickHandler(View view, z72 owner, nw_2 host, zy0 callbacks, List items) { this.view = view; this.owner = owner; this.host = host; this.callbacks = callbacks; this.items = items; }
    @Override public boolean onLongClick(View view) {
        // this.view is the view captured at construction and the parameter is the clicked view, so
        // swapping them changes what zy0.a receives.
        return zy0.a(owner, host, callbacks, this.view, items, view);
    }
}

/*
 * Weak ImageView reference tied to an Action and a queue, so the action can be found once the view
 * is collected.
 */
package imageloader;

import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class TargetReference extends WeakReference<ImageView> {
    public final Action request;

    public TargetReference(Action action, ImageView referent, ReferenceQueue<? super ImageView> q) {
        super(referent, q);
        this.request = action;
    }
}

package app.ads;

import android.view.View;

import java.util.ArrayList;

/* Background task: notifies each registered view listener about the view */
public final class ViewListenerNotifyTask extends BaseTask {
    public final ViewListCallback owner;
    public final View view;

    public ViewListenerNotifyTask(ViewListCallback owner, View view) {
        super();
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        ListenerRefs refs = owner.owner.refs;
        ListenerRefs defaultRefs = ListenerRefs.DEFAULT;
        synchronized (refs) {
            ArrayList listeners = refs.listeners;
            int i = 0;
            int size = listeners.size();
            while (i < size) {
                Object o = listeners.get(i);
                i++;
                ((ViewAttachListener) o).onViewShown(view);
            }
        }
    }
}

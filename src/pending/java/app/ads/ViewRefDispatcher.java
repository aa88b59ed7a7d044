package app.ads;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("ForLoopReplaceableByForEach")
public final class ViewRefDispatcher extends BaseTask {

    public final ViewRefList viewHolder;
    public final ViewAttachListener listener;

    public ViewRefDispatcher(ViewRefList viewHolder, ViewAttachListener listener) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        ViewRefList l2 = this.viewHolder;
        ArrayList viewRefs = l2.viewRefs;
        int count = viewRefs.size();
        int i = 0;
        while (i < count) {
            Object o = viewRefs.get(i);
            WeakReference viewRef = (WeakReference) o;
            View v = (View) viewRef.get();
            if (v != null) {
                TaskRunner.post(new ViewUpdateTask(this, v));
            }
            i++;
        }

    }
}

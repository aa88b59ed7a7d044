package app.ads;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

public final class ViewListCallback extends BaseTask {

    public final ViewListLoader owner;
    public final ArrayList views;

    public ViewListCallback(ViewListLoader loader, ArrayList ids) {
        owner = loader;
        views = ids;
    }

    @Override
    public final void execute() {
        ViewRefList list = owner.holder;
        ArrayList current = list.refs;
        Rect skip = RectUtils.EMPTY;
        Set expected = Collections.newSetFromMap(new IdentityHashMap());
        expected.addAll(views);
        // Drop references that were collected or are no longer in the new list.
        ArrayList stale = new ArrayList();
        Iterator iterator = current.iterator();
        while (iterator.hasNext()) {
            WeakReference ref = (WeakReference) iterator.next();
            View view = (View) ref.get();
            if (view == null) {
                iterator.remove();
            } else if (!expected.contains(view)) {
                iterator.remove();
                stale.add(view);
            }
        }
        // Track views not yet referenced.
        ArrayList list5 = views;
        int size = list5.size();
        ArrayList list6 = owner.holder.refs;
        for (int i = 0; i < size; i++) {
            View view = (View) list5.get(i);
            int size2 = list6.size();
            boolean tracked = false;
            for (int j = 0; j < size2; j++) {
                WeakReference ref = (WeakReference) list6.get(j);
                if (ref.get() == view) {
                    tracked = true;
                    break;
                }
            }
            if (tracked) {
                continue;
            }
            list6.add(new WeakReference(view));
            ViewListenerNotifyTask notify = new ViewListenerNotifyTask(this, view);
            TaskRunner.runOrPost(notify);
        }


        int count = stale.size();
        int index = 0;
        while (index < count) {
            View view = (View) stale.get(index++);
            ViewRemovedTask task = new ViewRemovedTask(this, view);
            TaskRunner.runOrPost(task);
        }
    }
}

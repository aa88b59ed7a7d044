package app.ads;

import android.view.View;

public final class LayoutListenerAttacher implements ViewAttachListener {
    public LayoutListenerAttacher(AdTask task) {
        this.task = task;
    }
    public final AdTask task;

    @Override
    public final void attach(View view) {
        AdTask adTask = this.task;
        view.addOnLayoutChangeListener(adTask.layoutListener);
        adTask.attachedViews.put(view, adTask.layoutListener);
    }

    @Override
    public final void detach(View view) {
        AdTask adTask = this.task;
        view.removeOnLayoutChangeListener(adTask.layoutListener);
        adTask.attachedViews.remove(view);
    }
}

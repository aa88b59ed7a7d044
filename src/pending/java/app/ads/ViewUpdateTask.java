package app.ads;

import android.view.View;

public final class ViewUpdateTask extends BaseTask {
    public final ViewRefDispatcher controller;
    public final View view;

    public ViewUpdateTask(ViewRefDispatcher controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public final void run() {
        controller.listener.update(view);
    }
}

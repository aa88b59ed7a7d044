package app.ads;

import android.view.View;

public final class DelegatingClickHandler implements ViewBinder {
    @Override
    public final void bindView(final ClickDispatchListener clickListener, final View view) {
        TaskRunner.post(
            new DelegatedClickTask(this, clickListener, view));
    }

    public DelegatingClickHandler(ViewBinder target) {
        this.delegate = target;
    }

    public final ViewBinder delegate;
}

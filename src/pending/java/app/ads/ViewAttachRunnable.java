package app.ads;

import android.view.ViewGroup;

public final class ViewAttachRunnable extends BaseTask {

    public final ViewGroup container;
    public final InterceptingLayout child;
    public final LayoutChangeHandler layoutListener;

    public ViewAttachRunnable(ViewGroup container, InterceptingLayout child, LayoutChangeHandler layoutListener) {
        this.container = container;
        this.child = child;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void execute() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.addView(this.child, params);
        LayoutChangeHandler listener = this.layoutListener;
        this.container.removeOnLayoutChangeListener(listener);
        this.container.addOnLayoutChangeListener(listener);
    }

}

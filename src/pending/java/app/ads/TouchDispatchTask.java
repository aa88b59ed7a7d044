package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatchTask extends BaseTask {
    public final MotionEvent event;
    public final DelegatingTouchListener owner;
    public final GestureTarget target;
    public final View view;

    public TouchDispatchTask(DelegatingTouchListener touchListener, GestureTarget gestureTarget, View view, MotionEvent motionEvent) {
        this.owner = touchListener;
        this.target = gestureTarget;
        this.view = view;
        this.event = motionEvent;
    }

    @Override // app.ads.BaseTask
    public final void run() {
        this.owner.delegate.onTouch(this.target, this.view, this.event);
    }
}

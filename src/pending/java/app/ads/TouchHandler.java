package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchHandler implements TouchInterceptor {
    public final TouchTracker owner;

    public TouchHandler(TouchTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final boolean onTouch(GestureTarget gestureTarget, View view, MotionEvent motionEvent) {
        TouchTracker.handleTouch(this.owner, motionEvent);
        return true;
    }
}

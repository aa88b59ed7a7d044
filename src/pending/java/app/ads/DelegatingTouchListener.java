package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class DelegatingTouchListener implements TouchInterceptor {
    public final TouchInterceptor delegate;

    public DelegatingTouchListener(TouchInterceptor touchListener) {
        this.delegate = touchListener;
    }

    @Override
    public final boolean onTouch(GestureTarget target, View view, MotionEvent motionEvent) {
        TaskRunner.post(new TouchDispatchTask(this, target, view, motionEvent));
        return false;
    }
}

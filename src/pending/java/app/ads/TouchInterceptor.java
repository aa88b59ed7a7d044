package app.ads;

import android.view.MotionEvent;
import android.view.View;

public interface TouchInterceptor
{
    boolean onTouch(GestureTarget gestureTarget, View view, MotionEvent motionEvent);
}

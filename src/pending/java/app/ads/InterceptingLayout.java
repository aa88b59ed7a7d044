package app.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public final class InterceptingLayout extends RelativeLayout {

    public final OverlayHost host;
    public final boolean hidden;

    public InterceptingLayout(OverlayHost host, Context context, boolean hidden) {
        super(context);
        this.host = host;
        this.hidden = hidden;
    }

    @Override
    public final int getVisibility() {
        return hidden ? View.INVISIBLE : super.getVisibility();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        OverlayHost.dispatchTouch(host, ev);
        return super.onInterceptTouchEvent(ev);
    }
}

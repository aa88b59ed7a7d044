/*
 * Tracks touch state for an ad's clickable views. bindTouchListener tags a target view with an
 * integer, registers its AdListener and installs a TouchSlopListener on the touch view.
 * findViewsAt walks a view tree and collects the registered, integer-tagged views that lie under a
 * screen point.
 */
package sg.bigo.ads.ad;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import sg.bigo.ads.R;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.view.AdListener;
import sg.bigo.ads.view.AdTheme;
import sg.bigo.ads.view.AdThemes;

public final class TouchTargets {

    public boolean touching;

    public boolean moved;

    public boolean consumed;

    public boolean clicked;

    public int targetTag;

    public boolean dragging;

    public int touchCount;

    public boolean outside;

    public int pointerId;

    public float downX;

    public float downY;

    public View downView;

    public View targetView;

    public View touchView;

    public AdActivityState activityState;

    public int mode = 0;

    /**
     * Keyed by the tagged target view; findViewsAt returns only views present here.
     */
    public final HashMap<View, AdListener> listeners = new HashMap<>();

    public final AdTheme theme = AdThemes.DEFAULT;

    /**
     * Only a listener that is the AdContext itself gets wrapped in a TouchListenerImpl; any other
     * listener is returned unchanged.
     */
    public static AdListener wrapListener(TouchTargets targets, AdContext adContext, AdListener adListener) {
        if (adListener == adContext) {
            return new TouchListenerImpl(targets, adContext);
        }
        return adListener;
    }

    // Collects registered views under the given screen point, at most 10 levels deep.
    public final void findViewsAt(View view, float f, float f2, int i, int[] iArr, ArrayList<View> list) {
        // With a starting depth of 0, the root and ten levels below it are visited. iArr is a
        // scratch array of at least two ints that is overwritten at each view. Edges are
        // exclusive, and parents are added before their children.
        if (i <= 10 && view != null) {
            int i2 = i + 1;
            view.getLocationOnScreen(iArr);
            int i3 = iArr[0];
            int i4 = iArr[1];
            if (f > ((float) i3) && f < ((float) (view.getWidth() + i3)) && f2 > ((float) i4) && f2 < ((float) (view.getHeight() + i4)) && (view.getTag() instanceof Integer) && this.listeners.containsKey(view)) {
                list.add(view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i5 = 0; i5 < childCount; i5++) {
                    findViewsAt(viewGroup.getChildAt(i5), f, f2, i2, iArr, list);
                }
            }
        }
    }

    /**
     * view is the one that receives touches and is marked with a keyed tag under R.id.content.
     * view2's plain tag becomes the integer i, which lets findViewsAt accept it.
     */
    public final void bindTouchListener(AdContext adContext, View view, View view2, int i, AdListener adListener) {
        view.getTag();
        view.setTag(R.id.content, "TouchView");
        view2.setTag(Integer.valueOf(i));
        if (adListener != null) {
            this.listeners.put(view2, adListener);
        }
        int mode = this.mode;
        // With a null listener, view2 is not registered and its own touch listener is cleared,
        // while view keeps whatever listener it had.
        if (adListener != null) {
            // The platform's scaled touch slop for this context is passed in. mode is read once
            // here, so later changes to the field do not reach this listener.
            view.setOnTouchListener(new TouchSlopListener(this, view, mode, ViewConfiguration.get(view.getContext()).getScaledTouchSlop(), adContext));
        } else {
            view2.setOnTouchListener(null);
        }
    }
}

package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Iterator;

public final class ViewHierarchyListener implements ViewAttachListener {

    public final OverlayHost host;

    public ViewHierarchyListener(OverlayHost host) {
        this.host = host;
    }

    @Override
    public final void onViewAdded(View child) {
        OverlayHost target;

        AdTracker tracker = AdTracker.getInstance();
        boolean trackingStopped;
        synchronized (tracker) {
            trackingStopped = tracker.trackingStopped;
        }

        if (!trackingStopped) {
            if (!(child instanceof ViewGroup)) {
                return;
            }

            ViewGroup childOverlay = (ViewGroup) child;
            ViewGroup parentOverlay = childOverlay;

            if (childOverlay.getContext() instanceof Activity) {

                ViewGroup contentOverlay = ((Activity) childOverlay.getContext()).findViewById(android.R.id.content);

                if (contentOverlay != null) {
                    ViewGroup current = contentOverlay;
                    ViewGroup previous = contentOverlay;

                    // walk up from the content view towards the added view
                    while (true) {
                        ViewParent parent = current.getParent();

                        if (parent == childOverlay) {
                            if (previous != current) {
                                parentOverlay = previous;
                                break;
                            }
                        } else if (parent instanceof ViewGroup) {
                            previous = current;
                            current = (ViewGroup) parent;
                            continue;
                        }

                        parentOverlay = current;
                        break;
                    }
                }
            }
            target = host;
            OverlayHost.attach(target, parentOverlay, new LayoutChangeHandler(target, parentOverlay));
        } else {
            target = host;
            synchronized (target) {
                if (target.overlay != null) {
                    Iterator iterator = target.views.keySet().iterator();
                    while (iterator.hasNext()) {
                        View view = (ViewGroup) iterator.next();
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                    }
                    target.views.clear();
                    ViewRefList.getInstance().remove(target.overlay);
                    target.overlay = null;
                }
            }
        }
    }

    @Override
    public final void onViewRemoved(View child) {
    }
}

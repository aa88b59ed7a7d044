/*
 * Starts a walk at the window roots of the views held by the active sessions. traverse collects
 * the root view of each tracked view that is still referenced, attached, shown and not hidden by a
 * zero-alpha ancestor. Each root is taken once, the roots are kept in ascending z order, and each
 * is walked with the delegate visitor. The roots themselves report all-zero bounds.
 */
package app.viewtree;

import ad.session.ActiveSessions;

import android.view.View;
import android.view.ViewParent;

import bounds.ViewBounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;

import org.json.JSONObject;

import tracking.ViewRef;

import treewalk.ViewTreeWalker;

public class RootViewTraverser implements ViewVisitor
{
    public final ViewVisitor delegate;
    
    public RootViewTraverser(final ViewVisitor delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void traverse(final View entry, final JSONObject jsonObject, final ViewTreeWalker viewTreeWalker, final boolean sortByZ) {
        // Stays empty, so nothing is walked, when no ActiveSessions instance exists.
        final ArrayList<View> rootViews = new ArrayList<View>();
        final ActiveSessions instance = ActiveSessions.instance;
        if (instance != null) {
            // A read-only view of the sessions, not a copy.
            final Collection<ViewRef> unmodifiableCollection = Collections.unmodifiableCollection((Collection<ViewRef>)instance.sessions);
            // An identity map used as a set of roots already taken, so distinct views that compare
            // equal are not merged.
            final IdentityHashMap<View, View> identityHashMap = new IdentityHashMap<View, View>(unmodifiableCollection.size() * 2 + 3);
        nextSession:
            for (final ViewRef viewRef : unmodifiableCollection) {
                final View referredView = (View)viewRef.viewReference.get();
                // A null referent skips the session.
                if (referredView == null) {
                    continue;
                }
                if (!referredView.isAttachedToWindow()) {
                    continue;
                }
                if (!referredView.isShown()) {
                    continue;
                }
                // a fully transparent view or ancestor hides the whole view
                View current = referredView;
                // Climbs from the view through every ancestor that is a View; a parent that is not
                // a View ends the climb.
                while (current != null) {
                    if (current.getAlpha() == 0.0f) {
                        // Abandons this whole session, not just the inner loop.
                        continue nextSession;
                    }
                    final ViewParent parent = current.getParent();
                    if (parent instanceof View) {
                        current = (View)parent;
                    }
                    else {
                        current = null;
                    }
                }
                final View rootView = referredView.getRootView();
                if (rootView == null) {
                    continue;
                }
                // Several tracked views in one window share a root, and that root is walked only
                // once.
                if (identityHashMap.containsKey(rootView)) {
                    continue;
                }
                identityHashMap.put(rootView, rootView);
                // insert so that root views stay ordered by ascending z
                final float z = rootView.getZ();
                // Steps back past roots with greater z; equal z stops the scan, so ties keep
                // insertion order. With roots of z 0 and 2, a new root of z 1 gives the order 0,
                // 1, 2.
                int index = rootViews.size();
                while (index > 0 && rootViews.get(index - 1).getZ() > z) {
                    --index;
                }
                rootViews.add(index, rootView);
            }
        }
        for (final View rootView : rootViews) {
            // Walks each root with the delegate rather than this traverser, so the delegate's
            // traversal handles the children.
            viewTreeWalker.walk(rootView, this.delegate, jsonObject);
        }
    }
    
    @Override
    public final JSONObject captureBounds(final View view) {
        // Roots report zero bounds whatever the view.
        return ViewBounds.create(0, 0, 0, 0);
    }
}

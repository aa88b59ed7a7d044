/*
 * Visits the direct children of a view for a tree walker and reports view bounds in screen
 * coordinates. traverse hands each child of a ViewGroup back to the walker with this traverser as
 * the visitor, so the walk recurses. Children go either in child order or grouped by ascending z,
 * and views that are not groups are skipped. captureBounds builds a bounds object from a view's
 * screen position and size.
 */
package app.viewtree;

import android.view.View;
import android.view.ViewGroup;

import bounds.ViewBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import treewalk.ViewTreeWalker;

public class ChildViewTraverser implements ViewVisitor
{
    /**
     * Reused buffer for getLocationOnScreen; each captureBounds call overwrites it.
     */
    public final int[] screenLocation;
    
    public ChildViewTraverser() {
        this.screenLocation = new int[2];
    }
    
    @Override
    public final JSONObject captureBounds(final View view) {
        if (view == null) {
            // A null view gets an all-zero bounds object instead of throwing.
            return ViewBounds.create(0, 0, 0, 0);
        }
        final int width = view.getWidth();
        final int height = view.getHeight();
        final int[] screenLocation = this.screenLocation;
        // Writes the screen x into index 0 and the screen y into index 1.
        view.getLocationOnScreen(screenLocation);
        return ViewBounds.create(screenLocation[0], screenLocation[1], width, height);
    }
    
    @Override
    public final void traverse(final View view, final JSONObject jsonObject, final ViewTreeWalker viewTreeWalker, final boolean sortByZ) {
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            final int n = 0;
            if (sortByZ) {
                // children are grouped by z and visited in ascending z order
                final HashMap<Float, ArrayList<View>> hashMap = new HashMap<Float, ArrayList<View>>();
                // Children with equal z share one list in child order, so ties keep their original
                // order.
                for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                    final View child = viewGroup.getChildAt(i);
                    ArrayList<View> value;
                    if ((value = hashMap.get(child.getZ())) == null) {
                        value = new ArrayList<View>();
                        hashMap.put(child.getZ(), value);
                    }
                    value.add(child);
                }
                // Sorting the keys ascending visits lower z first. Children with z 4, 0, 4 are
                // visited as the z 0 child, then both z 4 children in their original order.
                final ArrayList<Float> list = new ArrayList<Float>(hashMap.keySet());
                Collections.sort(list);
                for (final Float key : list) {
                    final ArrayList<View> list2 = hashMap.get(key);
                    for (final View view2 : list2) {
                        viewTreeWalker.walk(view2, this, jsonObject);
                    }
                }
            }
            else {
                for (int j = n; j < viewGroup.getChildCount(); ++j) {
                    viewTreeWalker.walk(viewGroup.getChildAt(j), this, jsonObject);
                }
            }
        }
    }
}

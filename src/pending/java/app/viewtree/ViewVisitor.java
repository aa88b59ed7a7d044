/*
 * Visitor used by a view tree walker: it captures one view's bounds as JSON and traverses that
 * view's children, optionally in z order.
 */
package app.viewtree;

import android.view.View;

import org.json.JSONObject;

import treewalk.ViewTreeWalker;

public interface ViewVisitor {
    JSONObject captureBounds(final View view);

    void traverse(final View view, final JSONObject jsonObject, final ViewTreeWalker walker, final boolean sortByZ);
}

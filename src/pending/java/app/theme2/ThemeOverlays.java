/*
 * Wraps a context in the theme overlay named by a view's materialThemeOverlay attribute, then
 * layers the view's own theme attribute on top. wrapWithOverlay reads the overlay first. If no
 * overlay is set, or the base context is already a ContextThemeWrapper of that same overlay, it
 * returns the base context unchanged, so the same overlay is never wrapped twice. Otherwise it
 * builds a new wrapper and applies android:theme, or app:theme when android:theme is absent.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.compat.ContextThemeWrapper;

import com.ralvilin.alexander.ralvilin.R;

public abstract class ThemeOverlays {
    /**
     * Index 0 is android:theme and index 1 is app:theme; the precedence choice in wrapWithOverlay
     * relies on this order.
     */
    public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(
            Context baseContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = baseContext.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        boolean hasOverlay = themeOverlayId != 0;
        boolean useThemeOverlay =
                hasOverlay
                        && !(baseContext instanceof ContextThemeWrapper
                                && ((ContextThemeWrapper) baseContext).getThemeResId() == themeOverlayId);

        if (!useThemeOverlay) {
            return baseContext;
        }

        Context baseContext2 = new ContextThemeWrapper(baseContext, themeOverlayId);

        // android:theme takes precedence over app:theme
        TypedArray appearance = baseContext.obtainStyledAttributes(attrs, themeAttrs);
        int ap0 = appearance.getResourceId(0, 0);
        int ap1 = appearance.getResourceId(1, 0);
        appearance.recycle();
        int appearance2 = ap0 != 0 ? ap0 : ap1;
        if (appearance2 != 0) {
            // Passing true forces the view's theme values to override any the overlay already set.
            baseContext2.getTheme().applyStyle(appearance2, true);
        }
        return baseContext2;
    }
}

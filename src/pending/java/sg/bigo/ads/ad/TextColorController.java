/*
 * Keeps registered text views and handlers in step with a display mode. updateMode turns the mode
 * into a level and a luminance through TextStyler, recolours every registered view and notifies
 * every handler. Views and handlers are weak keys, so registering them does not keep them alive.
 */
package sg.bigo.ads.ad;

import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import sg.bigo.ads.style.StyleCallback;
import sg.bigo.ads.style.TextStyler;

public final class TextColorController {

    public final WeakHashMap<TextView, TextColorController> textViews = new WeakHashMap<>();

    public final WeakHashMap<TextColorHandler, TextColorController> handlers = new WeakHashMap<>();

    public int mode = 0;

    /**
     * NaN until the first updateMode; while it is NaN, addTextView leaves colours alone.
     */
    public double luminance = Double.NaN;

    /**
     * Holds the last colour chosen by updateMode and starts at the dark value. It changes only
     * when at least one live view is registered.
     */
    public int textColor = -14671580;

    public TextColorController() {
    }

    public static void applyTextColor(TextView textView, double d) {
        if (textView != null) {
            // A luminance of 3.0 or less picks the packed colour -14671580; anything above picks
            // -1, which is opaque white.
            textView.setTextColor(d <= 3.0d ? -14671580 : -1);
        }
    }

    public static void applyStyle(TextView textView, int i, StyleCallback callback) {
        if (textView != null) {
            // Styling goes through TextStyler, with a TextColorListener wrapping the view and the
            // callback.
            TextStyler.apply(textView, i, new TextColorListener(textView, callback));
        }
    }

    /**
     * Adding a view again just replaces its entry. A view added after a mode is set is coloured at
     * once.
     */
    public final void addTextView(TextView textView) {
        if (textView != null) {
            this.textViews.put(textView, this);
            if (!Double.isNaN(this.luminance)) {
                applyTextColor(textView, this.luminance);
            }
        }
    }

    /**
     * Returns the level derived from the mode, not the mode itself.
     */
    public final int updateMode(int i) {
        this.mode = i;
        int level = TextStyler.toLevel(i);
        this.luminance = TextStyler.luminance(level);
        for (Map.Entry<TextView, TextColorController> next : this.textViews.entrySet()) {
            TextView textView = (TextView) next.getKey();
            if (textView != null) {
                applyTextColor(textView, this.luminance);
                this.textColor = this.luminance <= 3.0d ? -14671580 : -1;
            }
        }
        for (Map.Entry<TextColorHandler, TextColorController> next2 : this.handlers.entrySet()) {
            TextColorHandler handler = (TextColorHandler) next2.getKey();
            if (handler != null) {
                handler.onColorChanged(this.mode, this.luminance);
            }
        }
        return level;
    }
}

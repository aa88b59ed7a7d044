/*
 * Mutable holder of text drawing settings whose defaults give one line of size-12 text, cut with
 * an ellipsis at the end and aligned normally. Typeface and base layer start null.
 */
package app.text.style;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;

import mr.MutableDimensions;
import app.chart.layout.BaseLayerComponent;
import app.chart.util.ChartUtils;

/**
 * Text style settings: color, size, typeface, truncation, line count, alignment and dimensions.
 */
public final class TextStyle2 {

    public Typeface typeface;
    public BaseLayerComponent baseLayer;
    /**
     * ARGB value with full alpha and zero red, green and blue, giving opaque black.
     */
    public int primaryColor = 0xFF000000;
    public float textSize = 12f;
    public TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
    public int maxLines = 1;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public MutableDimensions primaryDimensions = ChartUtils.emptyDimensions();
    public MutableDimensions secondaryDimensions = ChartUtils.emptyDimensions();
}

/*
 * Captures the arguments for ReaderUtils.HighlightOverlay and replays them when invoked with a
 * composer, so the call can be passed around as a two-argument lambda.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import hsdp.ReaderUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final i3.c_2 content;
    public final i3.f1_2 textStyle;
    public final long offset;
    public final Function0 onAction;
    public final h0.v1_2 themeColors;
    public final x1.t_2 modifier;
    public final boolean isEnabled;

    /**
     * The trailing changed argument is not stored, and invoke passes j1.t_2.F(1) in its place. The
     * second invoke argument is only cast to Integer: another type throws ClassCastException and
     * null throws NullPointerException.
     */
    public ToolbarLambda(i3.c_2 content, i3.f1_2 textStyle, long offset, Function0 onAction, h0.v1_2 themeColors, x1.t_2 modifier, boolean isEnabled, int changed) {
        this.content = content;
        this.textStyle = textStyle;
        this.offset = offset;
        this.onAction = onAction;
        this.themeColors = themeColors;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        ReaderUtils.HighlightOverlay(this.content, this.textStyle, this.offset, this.onAction, this.themeColors, this.modifier, this.isEnabled, composer, j1.t_2.F(1));
        return Unit.INSTANCE;
    }
}

/*
 * Captures every argument of ReaderUtils.HorizontalPagerContent so the call can be replayed later
 * as a two-argument callback. On invoke, the stored list, index, item callback, both booleans,
 * click callback, options and state are forwarded unchanged. The first argument is passed through,
 * and the flags value is recomputed from the stored flags.
 */
package app.reader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import hsdp.ReaderUtils;
import kotlin.Unit;

public final class ContentInvoker implements Function2 {
    public final Function0 onClick;
    public final r1.f_2 contentOptions;
    public final x1.t_2 scaffoldState;
    public final List items;
    public final int index;
    public final Function1 itemContent;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final int flags;

    public ContentInvoker(List list, int i, Function1 function1, boolean z, boolean z2, Function0 function0, r1.f_2 composableLambda, x1.t_2 modifier, int i2) {
        this.items = list;
        this.index = i;
        this.itemContent = function1;
        this.isEnabled = z;
        this.isChecked = z2;
        this.onClick = function0;
        this.contentOptions = composableLambda;
        this.scaffoldState = modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        ((Number) obj2).getClass();
        // Bit 0 is forced on before t_2.F is applied. For example, stored flags of 6 become 7
        // before that call.
        int changedInstance = j1.t_2.F(this.flags | 1);
        ReaderUtils.HorizontalPagerContent(this.items, this.index, this.itemContent, this.isEnabled, this.isChecked, this.onClick, this.contentOptions, this.scaffoldState, composer, changedInstance);
        return Unit.INSTANCE;
    }
}

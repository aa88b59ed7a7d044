/*
 * Stores the ten arguments of one PageListContent call and replays them when invoked with a
 * composer, returning Unit. The second invoke argument is only type-checked, and the stored flags
 * supply the changed value.
 */
package app.reader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import hsdp.ReaderUtils;
import kotlin.Unit;

/**
 * Recomposition callback for PageListContent, which adds the visibility flag in front of the pager
 * arguments.
 */
public final class ContentWrapper implements Function2 {
    public final boolean $checked;
    public final Function1 $content;
    public final boolean $enabled;
    public final int $flags;
    public final int $index;
    public final boolean $visible;
    public final List $items;
    public final Function0 $options;
    public final r1.f_2 $scaffold;
    public final x1.t_2 $scaffoldState;

    /**
     * Parameters arrive in PageListContent's order, except the last, i2, which holds the caller's
     * changed bits and is kept as $flags rather than passed as data.
     */
    public ContentWrapper(boolean z, List list, int i, Function1 function1, boolean z2, boolean z3, Function0 function0, r1.f_2 composableLambda, x1.t_2 modifier, int i2) {
        this.$visible = z;
        this.$items = list;
        this.$index = i;
        this.$content = function1;
        this.$enabled = z2;
        this.$checked = z3;
        this.$options = function0;
        this.$scaffold = composableLambda;
        this.$scaffoldState = modifier;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a j1.p_2 and obj2 a non-null Number, or the casts throw; obj2's value is not
        // read.
        j1.p_2 composer = (j1.p_2) obj;
        ((Number) obj2).getClass();
        // Bit 0 is forced so the restarted invocation is treated as changed.
        int changedInstance = j1.t_2.F(this.$flags | 1);
        // Arguments keep the constructor's order, with the composer and the derived changed value
        // appended last.
        ReaderUtils.PageListContent(this.$visible, this.$items, this.$index, this.$content, this.$enabled, this.$checked, this.$options, this.$scaffold, this.$scaffoldState, composer, changedInstance);
        return Unit.INSTANCE;
    }
}

/*
 * Renders one entry of a lazy list of time periods. The index argument picks a TimePeriod from
 * items, and the entry counts as selected when that period is the same object as
 * colors.selectedPeriod. A SelectableButton is drawn with two parts: a click handler, which is a
 * remembered ItemClickAction built from onSelect and the period, and a SelectableItem header as
 * its content. The composer's changed bits decide whether this body runs or the group is skipped.
 */
package app.ui4;

import app.data.query.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.ComposerScope;
import app.data.query.EmptyMarkers;
import app.evvevel.ui.ScreenState;
import app.settings2.TimePeriod;
import kotlin.Unit;
import java.util.List;
import lambdas.ComposableLambdas;
import widgets.AppModules;

public final class ColorItemList implements functions.FourArgFunction {
    public final List items;
    public final ScreenState.Loaded colors;
    public final functions.ConnectionQuery onSelect;

    public ColorItemList(List list, ScreenState.Loaded loaded, functions.ConnectionQuery connectionQuery) {
        this.items = list;
        this.colors = loaded;
        this.onSelect = connectionQuery;
    }

    @Override
    public final Object invoke(Object boxScope, Object obj, Object composer, Object changed) {
        lazy.ItemScope boxScope2 = (lazy.ItemScope) boxScope;
        int intValue = ((Number) obj).intValue();
        Composer composer2 = (Composer) composer;
        int intValue2 = ((Number) changed).intValue();
        // When the caller leaves the 2 and 4 bits clear, the composer is asked about the scope and
        // records 4 if it changed or 2 if it did not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((ComposerImpl) composer2).changed(boxScope2) ? 4 : 2;
        }
        // The index is handled the same way with the 16 and 32 bits: 32 means changed and 16 means
        // unchanged.
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((ComposerImpl) composer2).changed(intValue) ? 32 : 16;
        }
        boolean z = true;
        // Skipping is allowed only when the masked bits equal 146. That means the scope was
        // unchanged (2), the index was unchanged (16), bit 128 is set and bit 0 is clear.
        if ((intValue2 & 147) == 146) {
            z = false;
        }
        int i = intValue2 & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        if (composerImpl.shouldExecute(z, i)) {
            ComposerScope composerScope = Composables.INSTANCE;
            TimePeriod timePeriod = (TimePeriod) this.items.get(intValue);
            composerImpl.startGroup(2024315957);
            // Selection is decided by comparing references with colors.selectedPeriod.
            boolean z3 = timePeriod == this.colors.selectedPeriod;
            boolean zChanged = composerImpl.changed(timePeriod.ordinal());
            functions.ConnectionQuery connectionQuery = this.onSelect;
            boolean zChanged2 = zChanged | composerImpl.changed(connectionQuery);
            Object nextSlot = composerImpl.nextSlot();
            // The click action is rebuilt only when the period's ordinal or onSelect changed, or
            // when the slot still holds the empty marker on first composition. Otherwise the
            // stored instance is reused.
            if (zChanged2 || nextSlot == EmptyMarkers.INSTANCE) {
                nextSlot = new ItemClickAction(connectionQuery, timePeriod);
                composerImpl.updateValue(nextSlot);
            }
            AppModules.SelectableButton(z3, (functions.ActionLambdaSource) nextSlot, null, ComposableLambdas.composableLambda(1255076377, new SelectableItem(timePeriod, z3), composerImpl), composerImpl, 3072);
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

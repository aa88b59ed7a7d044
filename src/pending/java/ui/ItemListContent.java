/*
 * Item renderer for a composed list of training entries. It derives change bits for the scope and
 * index and asks the composer whether to run. If not, it skips the group. Otherwise it draws a
 * training card for items[index] at full width with a minimum width, and passes in a click handler
 * kept in a composer slot.
 */
package ui;

import compose.Slots;
import compose.TraceMarker;
import compose.Tracing;
import compose.UiComposer;
import compose.UiComposerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import layout.Sizing;

import lists.ItemScope;

import java.util.List;

import training.ZenbeTia;

import view.EmptyModifier;
import view.ViewModifier;

public final class ItemListContent implements Function4 {
    public final List items;
    public final Function1 itemContent;

    public ItemListContent(List items, Function1 itemContent) {
        this.items = items;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        ItemScope scope = (ItemScope) a;
        int index = ((Number) b).intValue();
        UiComposer composer = (UiComposer) c;
        int bitmask = ((Number) d).intValue();

        int bits;
        // Bits 2 and 4 hold the scope's change state. When neither is set, the composer is asked,
        // and the answer is recorded as 4 for changed or 2 for unchanged.
        if ((bitmask & 6) == 0) {
            bits = (((UiComposerImpl) composer).changedObject(scope) ? 4 : 2) | bitmask;
        } else {
            bits = bitmask;
        }

        // The test reads the caller's original mask. This gives the same result as reading bits,
        // because the step above touches only bits 2 and 4.
        int mask3 = bitmask & 0x30;
        if (mask3 == 0) {
            boolean changed = ((UiComposerImpl) composer).changedInt(index);
            bits |= (changed ? 0x20 : 0x10);
        }

        int value2 = bits;
        // For example, bits 0x92 mask to 0x92 and mean nothing changed, while 0xA2 mask to 0x82
        // and mean the index changed.
        boolean ready = (value2 & 0x93) != 0x92;

        int flag = value2 & 1;

        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        boolean shouldRun = composerImpl.shouldExecute(flag, ready);

        if (!shouldRun) {
            composerImpl.skipGroup();
            return Unit.INSTANCE;
        }

        TraceMarker local = Tracing.MARKER;

        // items.get throws if the index is out of range, and the element must be a ZenbeTia.
        ZenbeTia item = (ZenbeTia) items.get(index);

        composerImpl.startGroup(-67705533);

        EmptyModifier size = EmptyModifier.INSTANCE;
        ViewModifier base = Sizing.fillWidth(size, 1.0f);

        // The minimum card width comes from AccessPolicy.cardWidth.
        ViewModifier padded = Sizing.widthIn(base, AccessPolicy.cardWidth, 0.0f, 2);

        Function1 content = this.itemContent;

        boolean changedContent = composerImpl.changedObject(content);

        Object obj = composerImpl.nextSlot();
        Object placeholder = Slots.EMPTY;

        // The handler depends only on itemContent, so a changed item alone does not rebuild it. It
        // is rebuilt only when the content function changed or the slot is empty.
        if (changedContent || obj == placeholder) {
            obj = new TrainingClickHandler(content);
            composerImpl.updateSlot(obj);
        }

        Function1 query = (Function1) obj;

        AccessPolicy.trainingCard(item, padded, query, composerImpl, 48);

        // Closes the group opened before drawing. The skip path opens none.
        composerImpl.endGroup(false);

        return Unit.INSTANCE;
    }
}

/*
 * Item renderer for a composed list. From the scope, index and caller change bits, it works out
 * whether this item must be redrawn. If not, it skips the group. Otherwise it draws an exercise
 * card for items[index]. The card gets a full-width modifier with a minimum width and minimum
 * intrinsic height, and a click handler cached in a composer slot.
 */
package ui;

import compose.Slots;
import compose.TraceMarker;
import compose.Tracing;
import compose.UiComposer;
import compose.UiComposerImpl;

import kotlin.Unit;

import exercise.Exercise;

import app.dialog.params.ExerciseItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import layout.IntrinsicMode;
import layout.Sizing;
import layout.Spacing;

import lists.ItemScope;

import java.util.List;

import view.EmptyModifier;
import view.ViewModifier;

public final class ChipListContent implements Function4 {
    public final List items;
    public final Function1 content;

    public ChipListContent(List items, Function1 content) {
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        ItemScope scope = (ItemScope) a;
        int index = ((Number) b).intValue();
        UiComposer composer = (UiComposer) c;
        int bitmask = ((Number) d).intValue();

        int bits = bitmask;

        // Bits 2 and 4 hold the scope's change state. When neither is set, the composer is asked,
        // and the answer is recorded as 4 for changed or 2 for unchanged.
        int stepMask = bits & 6;
        if (stepMask == 0) {
            boolean changed = ((UiComposerImpl) composer).changedObject(scope);
            bits |= (changed ? 4 : 2);
        }

        // The index uses the same scheme in bits 0x30: 0x20 means changed and 0x10 means
        // unchanged.
        int secondMask = bits & 0x30;
        if (secondMask == 0) {
            boolean changed = ((UiComposerImpl) composer).changedInt(index);
            bits |= (changed ? 0x20 : 0x10);
        }

        int value2 = bits;
        int finalMask = value2 & 0x93;

        // The result is false only when bits 0x80, 0x10 and 0x2 are set and bit 1 is clear. For
        // example, bits 0x92 give false, while 0x94 mask to 0x90 and give true.
        boolean notEqual = (finalMask != 0x92);
        boolean ready = notEqual;

        int flag = 1;
        int andFlags = value2 & flag;

        // When the composer declines, the group is skipped and nothing below runs.
        boolean shouldDraw = ((UiComposerImpl) composer).shouldExecute(andFlags, ready);

        if (!shouldDraw) {
            ((UiComposerImpl) composer).skipGroup();
            return Unit.INSTANCE;
        }

        TraceMarker local = Tracing.MARKER;

        // items.get throws if the index is out of range. The drawing below sits between a
        // startGroup and an endGroup call, and the skip path opens no group.
        ExerciseItem exercise = (ExerciseItem) items.get(index);

        ((UiComposerImpl) composer).startGroup(-1592175007);

        Exercise exerciseData = exercise.exercise;

        boolean flagA = exercise.isPremiumRequired;
        Integer flagB = exercise.requiredLevel;

        EmptyModifier size = EmptyModifier.INSTANCE;
        ViewModifier base = Sizing.fillWidth(size, 1.0f);
        // The minimum width comes from AccessPolicy.chipWidth.
        ViewModifier centeredX = Sizing.widthIn(base, AccessPolicy.chipWidth, 0.0f, 2);

        IntrinsicMode minWidth = IntrinsicMode.Min;
        ViewModifier modified = Spacing.minIntrinsicHeight(centeredX);

        Function1 content = this.content;

        boolean changedA = ((UiComposerImpl) composer).changedObject(content);
        boolean changedB = ((UiComposerImpl) composer).changedObject(exercise);

        Object obj = ((UiComposerImpl) composer).nextSlot();
        Object placeholder = Slots.EMPTY;

        // A new handler is built only when the content function or the exercise changed, or the
        // slot is still empty. Otherwise the handler stored by earlier runs is reused.
        if (changedA || changedB || obj == placeholder) {
            obj = new ExerciseClickHandler(content, exercise);
            ((UiComposerImpl) composer).updateSlot(obj);
        }

        Function1 chipContent = (Function1) obj;

        int composeFlags = 3072;

        AccessPolicy.exerciseCard(exerciseData, flagA, flagB, modified, chipContent, composer, composeFlags);

        ((UiComposerImpl) composer).endGroup(false);

        return Unit.INSTANCE;
    }
}

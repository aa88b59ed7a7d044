/*
 * Packs one of seventeen composable bodies into a single two-argument function object. Each
 * instance stores a kind, two untyped values and an int, and invoke switches on kind to cast the
 * values and call the matching composable with the composer it receives. Kinds 0 to 15 each have
 * their own branch, and every other kind falls to the TargetContent branch. Constructors either
 * take the kind directly or fix it at 2 or 10. Only kinds 8 and 10 read the second invoke
 * argument; the others build their change mask from marker or the constant 1, and every branch
 * returns Unit.INSTANCE.
 */
package app.compose;

import actions.ActionButtons;
import animation.TargetContent;
import basic.InlineText;
import callbacks.ConnectionParams;
import composable.ComposableHolder;
import app.template.EntityId;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import lazygrid.GridItemProvider;
import lazylist.ListItemProvider;
import material.StyledText;
import androidx.compose.ui.Modifier;
import pager.PagerItemProvider;
import reader.ReaderViewModel;
import app.reader.ReadingModeSheetKt;
import app.reader.ReadingSpeedKt;
import references.BoundReference;
import kotlin.jvm.internal.FunctionReference;
import app.data.query.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import app.data.query.ComposerScope;
import runtime.EmptySlot;
import runtime.ProviderValue;
import runtime.Slots;
import screens.EntityScreens;
import session.ReadingState;
import staggeredgrid.StaggeredItemProvider;
import text.AnnotatedText;
import app.serial.mapper.TextStyle2;
import trainer.TrainingCreatorScreens;
import training.TrainingCreatorItem;

import java.util.List;

/** Composable lambda whose body is chosen by {@code kind}. */
public final class DispatchLambda implements Function2 {
    /**
     * Picks the branch in invoke; values outside 0 to 15, negatives included, run the default
     * branch, so an unexpected kind is treated as TargetContent content.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, and the same holds for second; a value that does
     * not match its kind throws ClassCastException when invoke runs, not at construction.
     */
    public final Object first;
    /**
     * Its role depends on the branch: kinds 0, 1, 4, 5, 12, 13, 15 and the default turn marker | 1
     * into the change mask, kind 14 applies changedFlags to marker before setting bit 0, and kinds
     * 2, 3, 6, 7, 8, 9, 10 and 11 pass it as an ordinary int argument.
     */
    public final int marker;
    public final Object second;

    /**
     * The second int is not stored; kind is given explicitly, so this constructor can build any
     * branch.
     */
    public DispatchLambda(int marker, int unused, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.marker = marker;
        this.second = second;
    }

    /**
     * composerArg must be a Composer in every branch; changedArg is cast to Integer only by kinds
     * 8 and 10, so elsewhere its value does not matter.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int marker = this.marker;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) first;
                    Function1 content = (Function1) second;
                    Composer composer = (Composer) composerArg;
                    // Setting bit 0 of marker before changedFlags guarantees the low bit is on
                    // whatever the caller stored; for example marker 6 becomes 7 while 7 stays 7.
                    BackgroundModifiers.apply(modifier, content, composer, ComposerKt.changedFlags(marker | 1));
                    return unit;
                }
            case 1:
                {
                    TextStyle2 textStyle = (TextStyle2) first;
                    ComposableHolder holder = (ComposableHolder) second;
                    Composer composer = (Composer) composerArg;
                    StyledText.Styled(textStyle, holder, composer, ComposerKt.changedFlags(marker | 1));
                    return unit;
                }
            case 2:
                {
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) second;
                    Composer composer = (Composer) composerArg;
                    // Here marker is a plain argument to Buttons, so the change mask comes from
                    // the constant 1 alone.
                    ActionButtons.Buttons(firstAction, secondAction, marker, composer, ComposerKt.changedFlags(1));
                    return unit;
                }
            case 3:
                {
                    ListItemProvider provider = (ListItemProvider) first;
                    Composer composer = (Composer) composerArg;
                    // marker and second are forwarded as the item's first two arguments; kinds 9
                    // and 11 follow the same pattern with grid and staggered providers.
                    provider.Item(marker, second, composer, ComposerKt.changedFlags(1));
                    return unit;
                }
            case 4:
                {
                    ProviderValue value = (ProviderValue) first;
                    Function2 content = (Function2) second;
                    Composer composer = (Composer) composerArg;
                    ComposerKt.provide(value, content, composer, ComposerKt.changedFlags(marker | 1));
                    return unit;
                }
            case 5:
                {
                    ProviderValue[] values = (ProviderValue[]) first;
                    Function2 content = (Function2) second;
                    Composer composer = (Composer) composerArg;
                    ComposerKt.provideAll(values, content, composer, ComposerKt.changedFlags(marker | 1));
                    return unit;
                }
            case 6:
                {
                    List list = (List) first;
                    Function1 content = (Function1) second;
                    Composer composer = (Composer) composerArg;
                    ReadingSpeedKt.SpeedList(list, marker, content, composer, ComposerKt.changedFlags(1));
                    return unit;
                }
            case 7:
                {
                    ReadingState state = (ReadingState) first;
                    Function1 content = (Function1) second;
                    Composer composer = (Composer) composerArg;
                    ReadingSpeedKt.SpeedRow(state, marker, content, composer, ComposerKt.changedFlags(1));
                    return unit;
                }
            case 8:
                {
                    ReadingState state = (ReadingState) first;
                    ReaderViewModel viewModel = (ReaderViewModel) second;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Low two bits equal to 2 make shouldRun false; for example changed 2 gives
                    // shouldRun false and forceFlag 0, while changed 3 gives true and 1.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = 1 & changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When shouldExecute returns false, nothing is recomposed and skipToGroupEnd
                    // keeps this group's previous output.
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        ComposerScope scope = Composables.scope;
                        // The listener is rebuilt when viewModel or marker changed, or when the
                        // slot is still empty on first composition; otherwise the remembered
                        // instance is reused, so ReadingModeSheet receives the same object.
                        boolean invalid = composerImpl.changed(viewModel) | composerImpl.changedInt(marker);
                        Object remembered = composerImpl.rememberedValue();
                        EmptySlot empty = Slots.EMPTY;
                        if (invalid || remembered == empty) {
                            remembered = new ConnectionParams(viewModel, marker, 5);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function1 onChange = (Function1) remembered;
                        // Remembered values are read positionally from the composer, so this
                        // second changed and rememberedValue pair must stay after the first in
                        // every composition; reordering or skipping one would hand each block the
                        // other's slot.
                        boolean viewModelChanged = composerImpl.changed(viewModel);
                        Object rememberedReference = composerImpl.rememberedValue();
                        if (viewModelChanged || rememberedReference == empty) {
                            // Wraps viewModel.closeOverlay as a bound method reference, rebuilt
                            // only when viewModel changes, so the close callback keeps its
                            // identity across recompositions.
                            BoundReference reference = new BoundReference(0, viewModel, ReaderViewModel.class, "closeOverlay", "closeOverlay()V", 0, 21);
                            composerImpl.updateRememberedValue(reference);
                            rememberedReference = reference;
                        }
                        ReadingModeSheetKt.ReadingModeSheet(state, onChange, (Function0) (FunctionReference) rememberedReference, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    GridItemProvider provider = (GridItemProvider) first;
                    Composer composer = (Composer) composerArg;
                    provider.Item(marker, second, composer, ComposerKt.changedFlags(1));
                    return unit;
                }
            case 10:
                {
                    PagerItemProvider provider = (PagerItemProvider) first;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = 1 & changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        ComposerScope scope = Composables.scope;
                        // Unlike kinds 3, 9 and 11, this branch does its own skip check and then
                        // calls Item with the composer implementation and a zero mask.
                        provider.Item(marker, second, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    StaggeredItemProvider provider = (StaggeredItemProvider) first;
                    Composer composer = (Composer) composerArg;
                    provider.Item(marker, second, composer, ComposerKt.changedFlags(1));
                    return unit;
                }
            case 12:
                {
                    TrainingCreatorItem item = (TrainingCreatorItem) first;
                    Function3 content = (Function3) second;
                    Composer composer = (Composer) composerArg;
                    TrainingCreatorScreens.ItemEditor(item, content, composer, ComposerKt.changedFlags(marker | 1));
                    return unit;
                }
            case 13:
                {
                    AnnotatedText text = (AnnotatedText) first;
                    List list = (List) second;
                    Composer composer = (Composer) composerArg;
                    InlineText.Content(text, list, composer, ComposerKt.changedFlags(marker | 1));
                    return unit;
                }
            case 14:
                {
                    ComposableHolder holder = (ComposableHolder) first;
                    Composer composer = (Composer) composerArg;
                    // Here bit 0 is set after changedFlags rather than before, unlike the other
                    // marker-based branches.
                    holder.render(second, composer, ComposerKt.changedFlags(marker) | 1);
                    return unit;
                }
            case 15:
                {
                    Modifier modifier = (Modifier) first;
                    EntityId entityId = (EntityId) second;
                    Composer composer = (Composer) composerArg;
                    EntityScreens.EntityScreen(modifier, entityId, composer, ComposerKt.changedFlags(marker | 1));
                    return unit;
                }
            default:
                {
                    TargetContent content = (TargetContent) first;
                    Composer composer = (Composer) composerArg;
                    content.Content(second, composer, ComposerKt.changedFlags(marker | 1));
                    return unit;
                }
        }
    }

    /**
     * Fixes kind at 10 so invoke runs the pager branch; the argument order differs from the other
     * constructors, with the provider last.
     */
    public DispatchLambda(int marker, Object second, PagerItemProvider first) {
        kind = 10;
        this.first = first;
        this.marker = marker;
        this.second = second;
    }

    /**
     * Fixes kind at 2 for the two-button branch; the last int is not stored.
     */
    public DispatchLambda(Function0 first, Function0 second, int marker, int unused) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.marker = marker;
    }

    /**
     * General form with the kind supplied by the caller; first and second must match the types
     * that branch casts to.
     */
    public DispatchLambda(Object first, Object second, int marker, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.marker = marker;
    }
}

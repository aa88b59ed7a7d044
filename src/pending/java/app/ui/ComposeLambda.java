/*
 * Holds three captured values, a kind selector and a flag word, and when invoked with a composer
 * re-calls one of nineteen numbered composable calls, or a default one, with those values. The
 * general constructor takes the kind explicitly, while four others fix it to 6, 9, 13 or 1 and
 * place their arguments in the slots that case reads. invoke never reads its second argument: the
 * changed value it passes on comes only from the stored flags, usually as changedFlags(flags | 1).
 * Every branch returns Unit.INSTANCE.
 */
package app.ui;

import composable.ComposableHolder;
import app.ui2.ContextMenuColors;
import contextmenu.ContextMenus;
import fields.FieldTypeConverters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import melsarel.ReadingViewModel;
import kotlin.Unit;
import material.ComposableValue;
import material.ItemState;
import modifier.AlignmentHolder;
import androidx.compose.ui.Modifier;
import pager.PagerContent;
import pager.PagerItemProvider;
import androidx.compose.foundation.pager.PagerScopeImpl;
import password.PasswordViewModel;
import passworddelete.DeletePasswordKt;
import passwordform.PasswordFormState;
import app.recommendation.PremiumComposablesKt;
import preferences.PreferenceGroup;
import reader.BookDetails;
import reader.BookDetailsScreenKt;
import reading.ReadingScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import basic.ComposableArray;
import app.ui4.PieChartComposables;
import app.ui4.SettingsContentKt;
import screens.SettingsScreen;
import app.ui4.TemplateScreenKt;
import settings.SettingsState;
import tables.ComposableTable;
import templates.TemplateUiState;
import trainer.TrainingCreatorScreens;
import app.training.TrainingCreatorState;
import values.ValueComposables;

import java.util.List;

/** Composable lambda with three captured values whose body is chosen by {@code kind}. */
public final class ComposeLambda implements Function2 {
    /**
     * Selects the body; values 0 to 18 have their own case and anything else runs the
     * password-delete default case.
     */
    public final int kind;
    /**
     * Its type depends on kind: for example StandaloneSelection in kind 0, Modifier in kinds 1 and
     * 11, and a List in kinds 3 and 17; kind 13 passes it on without a cast.
     */
    public final Object first;
    /**
     * Kinds 9, 10, 13 and 18 pass this on without a cast, so any object is accepted there; every
     * other kind casts it.
     */
    public final Object second;
    /**
     * Only kind 9 passes this uncast; every other kind casts it, most often to ComposableHolder, a
     * function type or Modifier.
     */
    public final Object third;
    /**
     * Folded into the changed flags of the callee, except in cases 1 and 9, where it is passed as
     * a plain argument.
     */
    public final int flags;

    /**
     * General constructor; the captured values must match the types that the chosen kind casts
     * them to.
     */
    public ComposeLambda(int flags, int kind, Object first, Object second, Object third) {
        // Nothing is checked here: a kind outside 0 to 18, including a negative one, reaches the
        // default branch, and a wrong value type only shows up as a cast failure when invoke runs.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is never read, so whatever changed value the caller passes has no effect;
        // only the stored flags feed the callee's changed parameter.
        int kind = this.kind;
        int flags = this.flags;
        Object third = this.third;
        Object second = this.second;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        // Each case casts its captured values, so a mismatched kind fails with a
        // ClassCastException.
        switch (kind) {
            case 0:
                {
                    // Example: with flags 4 the value handed to changedFlags is 5; with flags 5 it
                    // stays 5, since bit 0 is already set.
                    StandaloneSelection selection = (StandaloneSelection) first;
                    AlignmentHolder alignment = (AlignmentHolder) second;
                    ComposableHolder holder = (ComposableHolder) third;
                    Composer composer = (Composer) composerArg;
                    // Setting bit 0 before changedFlags forces the callee to recompose instead of
                    // skipping.
                    SettingsHelpers.Container(selection, alignment, holder, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) first;
                    ContextMenuColors colors = (ContextMenuColors) second;
                    Function1 content = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    // This case gives only the force bit as changed and passes flags as a separate
                    // trailing argument, perhaps a default-parameter mask.
                    ContextMenus.ContextMenuColumn(modifier, colors, content, composer, ComposerKt.changedFlags(1), this.flags);
                    return unit;
                }
            case 2:
                {
                    // Kind 2 takes colors first and modifier second, the reverse of kind 1, so the
                    // same captured objects cannot simply be moved between the two kinds.
                    ContextMenuColors colors = (ContextMenuColors) first;
                    Modifier modifier = (Modifier) second;
                    ComposableHolder holder = (ComposableHolder) third;
                    Composer composer = (Composer) composerArg;
                    ContextMenus.ContextMenuPopup(colors, modifier, holder, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 3:
                {
                    // Kinds 3 and 5 both go to FieldTypeConverters but to different entry points
                    // with different slot types: List, Function2 and holder here, and ItemState,
                    // Modifier and Function3 there.
                    List list = (List) first;
                    Function2 content = (Function2) second;
                    ComposableHolder holder = (ComposableHolder) third;
                    Composer composer = (Composer) composerArg;
                    FieldTypeConverters.convert(list, content, holder, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 4:
                {
                    // The three actions are forwarded in captured order; swapping first and third
                    // at construction swaps the positions they take in the PremiumButtons call.
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) second;
                    Function0 thirdAction = (Function0) third;
                    Composer composer = (Composer) composerArg;
                    PremiumComposablesKt.PremiumButtons(firstAction, secondAction, thirdAction, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 5:
                {
                    ItemState state = (ItemState) first;
                    Modifier modifier = (Modifier) second;
                    Function3 content = (Function3) third;
                    Composer composer = (Composer) composerArg;
                    FieldTypeConverters.convertOptions(state, modifier, content, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 6:
                {
                    // This is the slot layout that the kind-6 constructor produces.
                    ComposableValue value = (ComposableValue) first;
                    MutableState state = (MutableState) second;
                    ComposableHolder holder = (ComposableHolder) third;
                    Composer composer = (Composer) composerArg;
                    ValueComposables.ValueContent(value, state, holder, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 7:
                {
                    // Kinds 7, 8 and 15 share one layout: the data object first, the event
                    // callback second and the Modifier third.
                    ReadingViewModel viewModel = (ReadingViewModel) first;
                    Function1 onEvent = (Function1) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) composerArg;
                    ReadingScreenKt.ReadingScreen(viewModel, onEvent, modifier, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 8:
                {
                    BookDetails details = (BookDetails) first;
                    Function1 onEvent = (Function1) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) composerArg;
                    BookDetailsScreenKt.BookDetailsScreen(details, onEvent, modifier, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 9:
                {
                    PagerItemProvider provider = (PagerItemProvider) first;
                    Composer composer = (Composer) composerArg;
                    // The pager item gets only the force bit as changed, while flags is passed as
                    // an ordinary argument.
                    int changed = ComposerKt.changedFlags(1);
                    // second and third are read again from the fields; they hold the same values
                    // as the locals.
                    PagerContent.SkippableItem(provider, this.second, this.flags, this.third, composer, changed);
                    return unit;
                }
            case 10:
                {
                    PagerScopeImpl scope = (PagerScopeImpl) first;
                    ComposableHolder holder = (ComposableHolder) third;
                    Composer composer = (Composer) composerArg;
                    // The companion reference is read but not used.
                    PagerScopeImpl.Companion companion = PagerScopeImpl.Companion;
                    // second reaches the scope's Content uncast, so any object type is accepted in
                    // this slot.
                    scope.Content(second, holder, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 11:
                {
                    // Kind 11 carries its Modifier in the first slot, whereas kind 14 carries it
                    // in the second.
                    Modifier modifier = (Modifier) first;
                    TrainingCreatorState state = (TrainingCreatorState) second;
                    Function1 onEvent = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    TrainingCreatorScreens.Toolbar(modifier, state, onEvent, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 12:
                {
                    ComposableArray array = (ComposableArray) first;
                    Object[] values = (Object[]) second;
                    Function1 content = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    array.Provide(values, content, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 13:
                {
                    ComposableHolder holder = (ComposableHolder) third;
                    Composer composer = (Composer) composerArg;
                    // As in DispatchLambda case 14, the force bit is ORed in after changedFlags.
                    holder.render(first, second, composer, ComposerKt.changedFlags(flags) | 1);
                    return unit;
                }
            case 14:
                {
                    SettingsState state = (SettingsState) first;
                    Modifier modifier = (Modifier) second;
                    Function1 onEvent = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    SettingsScreen.Screen(state, modifier, onEvent, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 15:
                {
                    TemplateUiState.Content content = (TemplateUiState.Content) first;
                    Function1 onEvent = (Function1) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) composerArg;
                    TemplateScreenKt.TemplateScreen(content, onEvent, modifier, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 16:
                {
                    PreferenceGroup group = (PreferenceGroup) first;
                    Function0 action = (Function0) second;
                    Function2 content = (Function2) third;
                    Composer composer = (Composer) composerArg;
                    SettingsContentKt.SettingsContent(group, action, content, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 17:
                {
                    // Both lists are passed in captured order, so exchanging them at construction
                    // exchanges them in the PieChart call.
                    List list = (List) first;
                    List list1 = (List) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) composerArg;
                    PieChartComposables.PieChart(list, list1, modifier, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            case 18:
                {
                    ComposableTable table = (ComposableTable) first;
                    ComposableHolder holder = (ComposableHolder) third;
                    Composer composer = (Composer) composerArg;
                    ComposableTable.Companion companion = ComposableTable.Companion;
                    // As in kind 10, the second slot is forwarded uncast to the receiver's
                    // Content.
                    table.Content(second, holder, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
            default:
                {
                    // Reached for every kind not matched above, so a bad kind fails on this cast
                    // with a ClassCastException unless first is a PasswordViewModel or null.
                    PasswordViewModel viewModel = (PasswordViewModel) first;
                    PasswordFormState formState = (PasswordFormState) second;
                    Function0 action = (Function0) third;
                    Composer composer = (Composer) composerArg;
                    DeletePasswordKt.DeletePassword(viewModel, formState, action, composer, ComposerKt.changedFlags(flags | 1));
                    return unit;
                }
        }
    }

    /**
     * Always builds kind 6 with value, state and holder in that order.
     */
    public ComposeLambda(ComposableValue first, MutableState second, ComposableHolder third, int flags) {
        // Stores value, state and holder in the slots that case 6 casts to ComposableValue,
        // MutableState and ComposableHolder.
        kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Always builds kind 9; the last int is ignored.
     */
    public ComposeLambda(PagerItemProvider first, Object second, int flags, Object third, int unused) {
        // The int named flags becomes the flags field, which case 9 forwards as an ordinary
        // argument rather than folding it into the changed value.
        kind = 9;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    /**
     * Always builds kind 13; the holder comes first in the argument list but is stored as third.
     */
    public ComposeLambda(ComposableHolder third, Object first, Object second, int flags) {
        // Storing the holder as third matches case 13, which casts only third and passes first and
        // second to render untouched.
        kind = 13;
        this.third = third;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Always builds kind 1; the fourth argument is ignored.
     */
    public ComposeLambda(Modifier first, ContextMenuColors second, Function1 third, int unused, int flags) {
        // The fifth argument becomes flags, which case 1 forwards as the trailing argument of
        // ContextMenuColumn.
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }
}

/*
 * Dispatches one two-argument call on the index fixed at construction, returning whatever the
 * chosen case produces. Cases 0 to 2 are fold steps over context elements: case 0 counts
 * ImportStage elements, case 1 finds the first one, and case 2 saves each stage's previous thread
 * context into parallel arrays inside a ProbeInput. Cases 3 to 11 cast their arguments and pass
 * them on to one static helper each. Case 12 onward draws UI through a ComposerImpl; most of these
 * cases run their body only when the changed flags allow and otherwise skip the group. Cases 21,
 * 26, 27 and the default instead pass changedFlags(1) straight to the callee.
 */
package app.ui.compose;

import android.content.Context;

import chart.ChartPeriod;

import collections.ListFactory;

import com.ralvilin.alexander.ralvilin.R;
import com.unity3d.services.core.network.domain.CleanupDirectory;
import com.yandex.mobile.ads.mediation.vungle.vun;
import com.yandex.mobile.ads.mediation.vungle.vuw;

import context.Element2;

import core.Pair2;
import kotlin.Unit;

import coroutines.ImportStage;

import app.dispatch.MultiDelegateFunction;

import font.FontFamilyRef;

import app.compose.BackgroundModifiers;
import foundation.ImageComposables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import icons.IconResources;

import androidx.compose.foundation.layout.Arrangement;
import layout.ArrangementHolder;
import layout.BoxLayouts;
import androidx.compose.foundation.layout.BoxMeasurePolicy;
import layout.ModifierBuilders;
import layout.PaddingModifiers;

import app.charset.IconButtonComposable;
import material.ProgressIndicators;
import material.TextFunctions;
import androidx.compose.material3.TextKt;

import app.utils.ComposeUtils;

import node.ComposeUiHolder;
import androidx.compose.ui.node.ComposeUiNode;
import node.NodeConstructor;

import painter.PainterResources;

import app.profile.ProfileState;

import app.profile2.ProfileComposables;

import random.RandomValues;

import app.recommendation.RecommendationComposables;

import app.data.query.ComposeScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import runtime.CompositionMarker;
import runtime.CompositionMarkers;
import runtime.EmptyMarker;
import runtime.EmptyMarkers;

import saver.SourceHolder;

import sizing.BoxSizingHelper;

import strings.StringResources;

import app.serial.mapper.TextStyle2;

import app.theme.ColorTokens;
import app.theme.RalviLinColors;

import app.ui.theme.AppTypography;
import app.ui.theme.RalviLinTypography;

import androidx.compose.ui.Alignment;
import ui.AlignmentBase;
import ui.AlignmentHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;

import unit.ArrangementSpec;
import unit.ArrangementSpecs;

import java.io.File;
import java.util.List;

import yads.e60_2;
import yads.o50_2;
import yads.q50_2;
import yads.t50_2;
import yads.tg2;
import yads.v42;
import yads.z50_2;

/**
 * One two-argument callable whose behaviour is picked by index; each case expects its own argument
 * types, so a wrong pairing of index and arguments fails with a ClassCastException at the casts.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Fixed at construction and read on every invoke; values 28 and above all fall through to the
     * default case.
     */
    public final int index;

    /**
     * Any int is accepted and stored without a range check, so an index with no matching case is
     * only noticed at invoke time, where it reaches the default branch.
     */
    public ScreenContentLambda(int index) {
        this.index = index;
    }

    /**
     * The result is chosen by the switch on index: the fold cases return their accumulator, the
     * forwarding cases return the helper's result, and every drawing case returns Unit. Each case
     * does its own casts of p0 and p1, so the caller must pair the index with matching argument
     * types.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // empty is the sentinel that cases 15 and 17 compare against rememberedValue to tell that
        // their callback slot has not been written yet.
        EmptyMarker empty = EmptyMarkers.EMPTY;
        // modifier is the base modifier from which cases 14, 19 and 20 build their remembered node
        // modifier, spacer padding, text sizing and surface fill.
        Modifier modifier = Modifier.INSTANCE;
        // Returned by every drawing case; the fold and forwarding cases return their own values
        // instead.
        Unit unit = Unit.INSTANCE;
        // Cases 0 to 2 are fold steps over context elements, 3 to 11 forward to other functions,
        // and 12 onward render UI content through the composer.
        switch (index) {
            // Traced on ImportStage elements: a null accumulator gives 2, then 2 gives 3. An
            // accumulator of 0 returns the element itself, and the next ImportStage then sees a
            // non-Integer accumulator and yields 2 again.
            case 0:
                {
                    // Counts thread context elements; a zero count is replaced by the element itself
                    Element2 element = (Element2) p1;
                    // Non-ImportStage elements leave the accumulator unchanged.
                    Object result = p0;
                    if (element instanceof ImportStage) {
                        // The instanceof test means the accumulator may be any object; only a
                        // boxed Integer is read as a count, and anything else falls back to the
                        // default below.
                        Integer count = p0 instanceof Integer ? (Integer) p0 : null;
                        // A missing or non-Integer accumulator counts as 1, so the first matching
                        // element yields 2, not 1.
                        int value = count != null ? count : 1;
                        // An accumulator of exactly 0 is replaced by the element itself rather
                        // than a count; any other count is incremented, for example 3 becomes 4.
                        result = value == 0 ? element : Integer.valueOf(value + 1);
                    }
                    return result;
                }
            // Search step: a null accumulator means nothing has been found yet, and a non-null one
            // is returned unchanged for every later element, so the fold keeps the earliest
            // ImportStage.
            case 1:
                {
                    // A non-null accumulator that is not an ImportStage fails this cast with a
                    // ClassCastException before the element is looked at.
                    ImportStage found = (ImportStage) p0;
                    Element2 element = (Element2) p1;
                    // The first ImportStage found wins; later elements are ignored once the
                    // accumulator is non-null.
                    if (found != null) {
                        return found;
                    }
                    // Returns null when neither the accumulator nor this element is an
                    // ImportStage, so the fold continues searching.
                    return element instanceof ImportStage ? (ImportStage) element : null;
                }
            // Save step: for each ImportStage it installs state.context through
            // updateThreadContext and records what that call returned. Elements of any other type
            // pass through with state untouched.
            case 2:
                {
                    // state is changed in place and the same object is returned, so one ProbeInput
                    // is threaded through every element of the fold.
                    ProbeInput state = (ProbeInput) p0;
                    Element2 element = (Element2) p1;
                    if (element instanceof ImportStage) {
                        ImportStage stage = (ImportStage) element;
                        // The returned old value is kept so the matching stage can later restore
                        // it; values and stages share the same slot index.
                        Object oldValue = stage.updateThreadContext(state.context);
                        Object[] savedStates = state.values;
                        // size is the next free slot in both arrays; the arrays must have room for
                        // every ImportStage in the context, or the store throws
                        // ArrayIndexOutOfBoundsException.
                        int i = state.size;
                        savedStates[i] = oldValue;
                        ImportStage[] stages = state.stages;
                        // size is advanced only after the old value is stored, so values[i] and
                        // stages[i] always describe the same stage.
                        state.size = i + 1;
                        // Example: starting at size 0, two ImportStage elements fill slots 0 and 1
                        // and leave size at 2, with values[0] holding what the first stage's
                        // updateThreadContext returned.
                        stages[i] = stage;
                    }
                    return state;
                }
            // Returns whatever build produces from the modifiers' chain field; loading the
            // Companion here has no effect on that result.
            case 3:
                {
                    SourceHolder holder = (SourceHolder) p0;
                    BackgroundModifiers modifiers = (BackgroundModifiers) p1;
                    BackgroundModifiers.Companion companion = BackgroundModifiers.Companion;
                    // holder is cast but not otherwise used; the result depends only on the
                    // modifiers' chain.
                    return modifiers.chain.build();
                }
            // Cases 4 and 5 have the same shape: a Context and a String passed to a static call
            // whose result is returned as is. A second argument that is not a String fails the
            // cast.
            case 4:
                {
                    return vun.a((Context) p0, (String) p1);
                }
            case 5:
                {
                    return vuw.a((Context) p0, (String) p1);
                }
            // Casting null succeeds in Java, so null for either argument gets past these casts and
            // reaches the call.
            case 6:
                {
                    return CleanupDirectory.a((Pair2) p0, (File) p1);
                }
            case 7:
                {
                    // The second argument must be a boxed Double; a null throws on unboxing.
                    return e60_2.a((o50_2) p0, ((Double) p1).doubleValue());
                }
            // Same shape as case 7, with an o50_2 and an unboxed Double; cases 9 and 11 repeat it
            // with other targets.
            case 8:
                {
                    return q50_2.a((o50_2) p0, ((Double) p1).doubleValue());
                }
            case 9:
                {
                    return t50_2.a((o50_2) p0, ((Double) p1).doubleValue());
                }
            // Both arguments are cast to v42. Unlike cases 7 to 9 and 11 nothing is unboxed here,
            // so null arguments get past the casts.
            case 10:
                {
                    return tg2.a((v42) p0, (v42) p1);
                }
            case 11:
                {
                    return z50_2.a((o50_2) p0, ((Double) p1).doubleValue());
                }
            // Draws the premium label in the onBackground colour read from the ColorTokens.shapes
            // local.
            case 12:
                {
                    // The composable cases receive the composer and a changed-flags integer; p1
                    // must be a non-null Integer.
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    // The cast needs the concrete ComposerImpl; any other Composer implementation
                    // fails here before anything is drawn or skipped.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Bit 1 of changed forces execution; when bits 0 and 1 equal 2 nothing changed
                    // and the group can be skipped, for example changed 2 skips unless the
                    // composer demands otherwise.
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        // The label text is looked up through the composer each time this body
                        // runs rather than being kept between runs.
                        TextKt.Text(StringResources.stringResource(R.string.premium, composerImpl), null,
                                ((RalviLinColors) composerImpl.consume(ColorTokens.shapes)).onBackground, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131066);
                    } else {
                        // Skipping must still advance past the group so the slot table stays
                        // aligned with the previous composition.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Draws an icon button whose image comes from IconResources.imageVector() and whose
            // tint is the onBackground colour, inside the same skip check as case 12.
            case 13:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        IconButtonComposable.IconButton(IconResources.imageVector(), null, null,
                                ((RalviLinColors) composerImpl.consume(ColorTokens.shapes)).onBackground, composerImpl,
                                48, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Empty-chart placeholder: a box node laid out with centre arrangement and alignment,
            // holding the chart icon, a spacer and the no-results text.
            case 14:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        Arrangement center = ArrangementHolder.center;
                        AlignmentHolder.INSTANCE.getClass();
                        BoxMeasurePolicy boxMeasurePolicy = BoxLayouts.box(center, Alignment.CENTER, composerImpl, 54);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        // The local scope and remembered modifier are gathered before the node is
                        // opened, then written onto it by the setters after createNode or useNode.
                        ComposeScope localScope = composerImpl.currentCompositionLocalScope();
                        Modifier rememberedModifier = ComposeUtils.rememberedModifier(composerImpl, modifier);
                        ComposeUiNode.INSTANCE.getClass();
                        NodeConstructor constructor = ComposeUiHolder.ComposeConstructor;
                        // A composer with no applier has no root to attach the node to, so
                        // emission stops with an exception.
                        if (composerImpl.applier == null) {
                            ComposerKt.throwMissingRoot();
                            throw null;
                        }
                        // Emits the layout node and applies its measure policy, locals, key hash and modifier
                        composerImpl.startNode();
                        // On a first pass the node is built by constructor. On later passes the
                        // existing node is reused, and only its properties are refreshed by the
                        // setters that follow.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerKt.setValue(ComposeUiHolder.SetMeasurePolicy, composerImpl, boxMeasurePolicy);
                        ComposerKt.setValue(ComposeUiHolder.SetLocalMap, composerImpl, localScope);
                        // The key hash is taken from compoundKeyHash before startNode so it
                        // reflects this call site's position.
                        ComposerKt.setInt(composerImpl, hashCode, ComposeUiHolder.SetCompositeKeyHash);
                        // SetRemeasure is applied after the policy, locals and key hash and before
                        // the modifier, in the same order case 20 uses.
                        ComposerKt.applyUpdate(composerImpl, ComposeUiHolder.SetRemeasure);
                        ComposerKt.setValue(ComposeUiHolder.SetModifier, composerImpl, rememberedModifier);
                        // Emitted while the box node is open, so the image, spacer and text become
                        // its content.
                        ImageComposables.Image(PainterResources.painterResource(R.drawable.empty_chart_icon, 0, composerImpl),
                                null, null, null, null, 0.0F, null, composerImpl, 56, 124);
                        ArrangementSpec arrangementSpec = ArrangementSpecs.defaultSpec;
                        // The gap between icon and text comes from this spacer's
                        // modifierPadding(modifier, 16), not from padding on the image or the
                        // text.
                        PaddingModifiers.Spacer(composerImpl, ModifierBuilders.modifierPadding(modifier, 16));
                        // The empty-chart message is limited to 70% of the available size.
                        Modifier textModifier = BoxSizingHelper.sizeFraction(modifier, 0.7F);
                        String text = StringResources.stringResource(R.string.chart_no_results, composerImpl);
                        long color = ((RalviLinColors) composerImpl.consume(ColorTokens.shapes)).onSurface;
                        // Colour and text style both come from composition locals rather than
                        // constants, so they follow whatever theme values are provided above.
                        TextStyle2 style = ((RalviLinTypography) composerImpl.consume(AppTypography.INSTANCE)).bodyLarge;
                        FontFamilyRef.COMPANION.getClass();
                        TextKt.TextWithStyle(text, textModifier, color, 0L, FontFamilyRef.DEFAULT_FAMILY, null, 0L, null, 0L,
                                0, false, 0, 0, style, composerImpl, 1572912, 0, 131000);
                        // Closes the node opened by startNode; leaving it out would unbalance the
                        // composer's groups.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Builds a ProfileState from six random bar values with a yearly period, then passes
            // it to profileContent with a remembered callback.
            case 15:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        RandomValues.INSTANCE.getClass();
                        // Six random values between the bounds 1 and 56 fill the chart with sample
                        // data, so each recomposition shows different bars.
                        Integer[] values = new Integer[6];
                        RandomValues randomValues = RandomValues.DEFAULT;
                        values[0] = randomValues.nextValue(1, 56);
                        values[1] = randomValues.nextValue(1, 56);
                        values[2] = randomValues.nextValue(1, 56);
                        values[3] = randomValues.nextValue(1, 56);
                        values[4] = randomValues.nextValue(1, 56);
                        values[5] = randomValues.nextValue(1, 56);
                        // The list and the ProfileState are rebuilt on every run of this body,
                        // unlike the callback below, which is kept in the composer's remembered
                        // slot.
                        List list = ListFactory.listOf(values);
                        ChartPeriod period = ChartPeriod.YEAR;
                        ProfileState profileState = new ProfileState(list, period, "period - period", true, null, null,
                                false, 1, false, false, false, false, false, false, 48, null);
                        // The callback is remembered so the same instance survives recompositions;
                        // it is created only when the slot holds the empty marker.
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            // Cases 15 and 17 differ only in this index, 21 here and 20 in case
                            // 17.
                            remembered = new MultiDelegateFunction(21);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The remembered slot holds a MultiDelegateFunction, which is cast to
                        // Function1 here; the callback instance stays the same across runs while
                        // the state passed beside it is new each time.
                        ProfileComposables.profileContent(null, profileState, (Function1) remembered, composerImpl,
                                384, 1);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Text with only the caption style set; every other argument is null or zero.
            case 16:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        TextFunctions.text(null, null, 0L, 0L, 0.0F, 0.0F, null,
                                app.recommendation.ComposableSingletons.captionStyle, composerImpl, 12582912, 127);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Same body as case 15, rebuilding random values and state on each run; only the
            // MultiDelegateFunction index differs.
            case 17:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        RandomValues.INSTANCE.getClass();
                        Integer[] values = new Integer[6];
                        RandomValues randomValues = RandomValues.DEFAULT;
                        values[0] = randomValues.nextValue(1, 56);
                        values[1] = randomValues.nextValue(1, 56);
                        values[2] = randomValues.nextValue(1, 56);
                        values[3] = randomValues.nextValue(1, 56);
                        values[4] = randomValues.nextValue(1, 56);
                        values[5] = randomValues.nextValue(1, 56);
                        List list = ListFactory.listOf(values);
                        ChartPeriod period = ChartPeriod.YEAR;
                        ProfileState profileState = new ProfileState(list, period, "period - period", true, null, null,
                                false, 1, false, false, false, false, false, false, 48, null);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new MultiDelegateFunction(20);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ProfileComposables.profileContent(null, profileState, (Function1) remembered, composerImpl,
                                384, 1);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Same as case 16 except that the overline style is passed in place of the caption
            // style.
            case 18:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        TextFunctions.text(null, null, 0L, 0L, 0.0F, 0.0F, null,
                                app.recommendation.ComposableSingletons.overlineStyle, composerImpl, 12582912, 127);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Draws plainSurface with a modifier built by fillFraction(modifier, 1.0F), so the
            // fraction asked for is the whole of it.
            case 19:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        ProfileComposables.plainSurface(ModifierBuilders.fillFraction(modifier, 1.0F), composerImpl, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Progress layout: a centred box node holding a circular progress indicator, a spacer
            // and the profile-clearing text. It follows the same node steps as case 14: read the
            // hash, locals and modifier, then open or reuse the node, set its properties, emit
            // children and close it.
            case 20:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        AlignmentHolder.INSTANCE.getClass();
                        AlignmentBase.Vertical alignment = Alignment.CENTER;
                        BoxMeasurePolicy boxMeasurePolicy = BoxLayouts.box(ArrangementHolder.center, alignment,
                                composerImpl, 54);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        ComposeScope localScope = composerImpl.currentCompositionLocalScope();
                        Modifier rememberedModifier = ComposeUtils.rememberedModifier(composerImpl, modifier);
                        ComposeUiNode.INSTANCE.getClass();
                        NodeConstructor constructor = ComposeUiHolder.ComposeConstructor;
                        // As in case 14, throw null ends the branch even if throwMissingRoot
                        // returns, in which case a NullPointerException is raised.
                        if (composerImpl.applier == null) {
                            ComposerKt.throwMissingRoot();
                            throw null;
                        }
                        // Emits the layout node and applies its measure policy, locals, key hash and modifier
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerKt.setValue(ComposeUiHolder.SetMeasurePolicy, composerImpl, boxMeasurePolicy);
                        ComposerKt.setValue(ComposeUiHolder.SetLocalMap, composerImpl, localScope);
                        ComposerKt.setInt(composerImpl, hashCode, ComposeUiHolder.SetCompositeKeyHash);
                        ComposerKt.applyUpdate(composerImpl, ComposeUiHolder.SetRemeasure);
                        ComposerKt.setValue(ComposeUiHolder.SetModifier, composerImpl, rememberedModifier);
                        // Emitted inside the open box node, above the spacer and the text.
                        ProgressIndicators.CircularProgress(null, 0L, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 63);
                        float spacing = 16;
                        ArrangementSpec arrangementSpec = ArrangementSpecs.defaultSpec;
                        PaddingModifiers.Spacer(composerImpl, ModifierBuilders.modifierPadding(modifier, spacing));
                        String text = StringResources.stringResource(R.string.profile_clearing, composerImpl);
                        TextStyle2 style = ((RalviLinTypography) composerImpl.consume(AppTypography.INSTANCE)).bodyLarge;
                        // The text gets 16 of padding on one axis from the mask 2, matching the
                        // spacer above.
                        Modifier textModifier = PaddingModifiers.paddingWith(modifier, spacing, 0.0F, 2);
                        FontFamilyRef.COMPANION.getClass();
                        FontFamilyRef fontFamily = FontFamilyRef.DEFAULT_FAMILY;
                        TextKt.TextWithStyle(text, textModifier,
                                ((RalviLinColors) composerImpl.consume(ColorTokens.shapes)).onSurface, 0L, fontFamily,
                                null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, 1572912, 0, 131000);
                        // Closes the box node started above. The skip branch never opens it, so
                        // only the executing path makes this call.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Here the incoming flags are only checked to be a non-null Integer, then dropped;
            // topBar receives changedFlags(1) and is called with no skip check around it.
            case 21:
                {
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    ProfileComposables.topBar(ComposerKt.changedFlags(1), composer);
                    return unit;
                }
            // Cases 22 to 25 each wrap one RecommendationComposables call in the usual skip check
            // and pass 0 as that call's flags.
            case 22:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        RecommendationComposables.TelegramBanner(0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        RecommendationComposables.TelegramSection(0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        RecommendationComposables.AppIcon(0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    app.recommendation.ComposableSingletons singletons = app.recommendation.ComposableSingletons.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CompositionMarker marker = CompositionMarkers.MARKER;
                        RecommendationComposables.LifeBalanceSection(0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Badge gets changedFlags(1) in place of the incoming flags, with no skip check, as in
            // case 21.
            case 26:
                {
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    RecommendationComposables.Badge(ComposerKt.changedFlags(1), composer);
                    return unit;
                }
            // Draws the same AppIcon as case 24, but with no skip check and with changedFlags(1)
            // as its flags.
            case 27:
                {
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    RecommendationComposables.AppIcon(ComposerKt.changedFlags(1), composer);
                    return unit;
                }
            default:
                {
                    // Every index not matched above, including negatives and values above 27,
                    // renders this section.
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // Same composable as case 23, reached here by any unmatched index, with
                    // changedFlags(1) passed in place of a skip check.
                    RecommendationComposables.TelegramSection(ComposerKt.changedFlags(1), composer);
                    return unit;
                }
        }
    }

    /**
     * The first argument is ignored; only index decides the behaviour.
     */
    public ScreenContentLambda(int marker, int index) {
        // Only index is stored, so ScreenContentLambda(m, i) behaves like ScreenContentLambda(i)
        // for any m.
        this.index = index;
    }
}

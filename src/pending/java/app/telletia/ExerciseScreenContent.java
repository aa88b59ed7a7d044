/*
 * Renders the color confusion exercise warning as three nested composable bodies chosen by
 * variant. Variant 0 collects the fragment view model's warningVisible flow and, while it is true,
 * opens a dialog whose content is a variant 1 instance. Variant 1 wraps a variant 2 instance in a
 * surface. Variant 2 emits a column node with a theme-dependent background, the warning
 * description text and a button. Each body first checks its changed flags and may skip, and the
 * button's ScreenCallback is remembered across recompositions.
 */
package app.telletia;

import com.ralvilin.alexander.ralvilin.R;

import app.theme.ColorTokens;
import app.theme.RalviLinColors;

import buttons.Buttons;

import kotlin.Unit;

import font.FontWeightSpec;

import foundation.FoundationUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.ColorFactory;
import graphics.ColorValue;
import graphics.ShapeSpec;

import lambdas.ContentLambdas;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.MeasurePolicySpec;
import layout.PaddingModifiers;
import layout.SizeModifiers;

import material.DialogHost;
import material.Surfaces;
import material.TextViews;

import node.NodeFactory;
import node.UiNode;
import node.UiNodeOps;

import resources.StringResources;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.ComposeRuntime;
import runtime.ComposeSlots;
import runtime.LocalMap;
import runtime.LocalProvider;
import runtime.RuntimeLocals;

import ui.AlignmentDefaults;
import ui.AlignmentSpec;
import ui.AlignmentValues;
import ui.ModifierRoot;
import ui.UiModifier;

import uiutil.ModifierMaterializer;
import uiutil.TextUnits;

import units.Dimension;
import units.DimensionCompanion;

/**
 * One class serves all three bodies: invoke switches on variant, and nested bodies are new
 * instances that share the same fragment.
 */
public final class ExerciseScreenContent implements Function2 {
    /**
     * 0 selects the dialog gate and 1 the surface; every other value runs the column body.
     */
    public final int variant;
    public final TelleTiaFragment fragment;

    public ExerciseScreenContent(TelleTiaFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        TelleTiaFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    TelleTiaFragment.Companion companion = TelleTiaFragment.Companion;
                    // shouldCompose is false only when the low two bits of changed are exactly 2,
                    // for example changed 6 gives 6 & 3 = 2, while changed 0 or 1 gives true; the
                    // lowest bit goes to shouldExecute separately as forceFlag.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // When shouldExecute returns false the body emits nothing and skipToGroupEnd
                    // keeps what was composed before.
                    if (composerImpl.shouldExecute(forceFlag, shouldCompose)) {
                        LocalProvider provider = RuntimeLocals.CURRENT;
                        // collectAsState ties warningVisible to this composition, so each new
                        // value re-runs this body and shows or drops the dialog.
                        if ((Boolean) ComposeRuntime.collectAsState(fragment.getViewModel().warningVisible, composerImpl)
                                .getValue()) {
                            // Both branches open and close a replace group with different keys, so
                            // the dialog's slots stay apart from the empty branch when visibility
                            // flips.
                            composerImpl.startReplaceGroup(927066620);
                            DialogHost.dialog(null, null, null, ContentLambdas.composableLambda(1436592783,
                                    new ExerciseScreenContent(fragment, 1), composerImpl), composerImpl, 3072, 7);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(928919428);
                            composerImpl.endGroup(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    TelleTiaFragment.Companion companion = TelleTiaFragment.Companion;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = 1 & changed;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldCompose)) {
                        LocalProvider provider = RuntimeLocals.CURRENT;
                        DimensionCompanion dimensions = Dimension.Companion;
                        // The surface's content is a variant 2 instance wrapped in a keyed
                        // composable lambda bound to this composer.
                        Surfaces.surface(null, null, 0L, 0L, 0.0F, 2, null, ContentLambdas.composableLambda(-2063659478,
                                new ExerciseScreenContent(fragment, 2), composerImpl), composerImpl, 12779520, 95);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    TelleTiaFragment.Companion companion = TelleTiaFragment.Companion;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldCompose)) {
                        LocalProvider provider = RuntimeLocals.CURRENT;
                        long background;
                        // Dark theme gets an opaque rgba(30, 30, 30, 255); light theme takes
                        // ColorValue.LIGHT_BACKGROUND, and either is painted on the column with
                        // DEFAULT_SHAPE.
                        if (FoundationUtils.isDarkTheme(composerImpl)) {
                            background = ColorFactory.rgba(30, 30, 30, 255);
                        } else {
                            ColorValue.Companion.getClass();
                            background = ColorValue.LIGHT_BACKGROUND;
                        }
                        ShapeSpec shape = ColorFactory.DEFAULT_SHAPE;
                        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
                        UiModifier columnModifier = FoundationUtils.background(modifierRoot, background, shape);
                        AlignmentDefaults.INSTANCE.getClass();
                        AlignmentSpec.Horizontal alignment = AlignmentValues.COLUMN_ALIGNMENT;
                        // Children stack from the top, aligned horizontally by COLUMN_ALIGNMENT.
                        MeasurePolicySpec measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, alignment,
                                composerImpl, 48);
                        // Key hash, current locals and the materialized modifier are all captured
                        // before the node opens, then written onto it below.
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalMap locals = composerImpl.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
                        UiNode.Companion.getClass();
                        NodeFactory factory = UiNodeOps.CONSTRUCTOR;
                        // The applier check runs before startReusableNode, so no node group is
                        // opened when applier is null.
                        if (composerImpl.applier == null) {
                            ComposeRuntime.invalidApplier();
                            throw null;
                        }
                        composerImpl.startReusableNode();
                        // While inserting, a fresh node is built from UiNodeOps.CONSTRUCTOR;
                        // otherwise the existing node is reused and only its properties are
                        // rewritten.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        // Measure policy, locals, key hash, update hook and modifier are set in
                        // this order on the node just created or reused.
                        ComposeRuntime.setNodeProperty(UiNodeOps.SET_MEASURE_POLICY, composerImpl, measurePolicy);
                        ComposeRuntime.setNodeProperty(UiNodeOps.SET_LOCALS, composerImpl, locals);
                        ComposeRuntime.setKeyHash(composerImpl, keyHash, UiNodeOps.SET_KEY_HASH);
                        ComposeRuntime.applyNodeUpdate(composerImpl, UiNodeOps.ON_UPDATE);
                        ComposeRuntime.setNodeProperty(UiNodeOps.SET_MODIFIER, composerImpl, materialized);
                        // The text spans the full width, with 16 passed for three padding edge
                        // arguments and 0 for the fourth.
                        UiModifier fillWidth = SizeModifiers.fillWidth(modifierRoot, 1.0F);
                        float padding = 16;
                        DimensionCompanion dimensions = Dimension.Companion;
                        UiModifier textModifier = PaddingModifiers.padding(fillWidth, padding, padding, padding, 0.0F, 8);
                        // Text color comes from the RalviLinColors supplied through LOCAL_COLORS,
                        // not from the dark-theme check above.
                        long textColor = ((RalviLinColors) composerImpl.consume(ColorTokens.LOCAL_COLORS)).textColor;
                        long fontSize = TextUnits.sp(14);
                        FontWeightSpec.Companion.getClass();
                        FontWeightSpec weight = FontWeightSpec.EMPHASIZED;
                        // Description text is drawn at 14 sp with the EMPHASIZED weight.
                        TextViews.text(StringResources.getString(R.string.color_confusion_exercise_warning_description,
                                composerImpl), textModifier, textColor, fontSize, weight, null, 0L, null, 0L, 0, false,
                                0, 0, null, composerImpl, 1597440, 0, 262056);
                        // The button padding passes 16 for three edge arguments and 0 for the
                        // second.
                        UiModifier buttonModifier = PaddingModifiers.padding(modifierRoot, padding, 0.0F, padding,
                                padding, 2);
                        // The click callback lives in a remembered slot and is rebuilt only when
                        // fragment differs from the last composition or the slot is still EMPTY,
                        // so recompositions with the same fragment hand the button the same
                        // onClick.
                        boolean fragmentChanged = composerImpl.changed(fragment);
                        Object remembered = composerImpl.rememberedValue();
                        if (fragmentChanged || remembered == ComposeSlots.EMPTY) {
                            remembered = new ScreenCallback(fragment, 1);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        ContentHolder.INSTANCE.getClass();
                        // The label is the shared ContentHolder.buttonContent, so no label lambda
                        // is built per recomposition.
                        Buttons.button(onClick, buttonModifier, false, null, null, null, ContentHolder.buttonContent,
                                composerImpl, 805306416, 508);
                        // endGroup(true) closes the node group opened by startReusableNode, after
                        // both the text and the button are emitted.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}

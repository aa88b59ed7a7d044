/*
 * Composes one of several UI pieces chosen by kind: a delegated screen for kind 0 and for every
 * kind above 7, a themed button on the captured action for kinds 1 to 5, an optional dialog button
 * for kind 6, and a course-completed panel for kind 7. invoke receives the composer as its first
 * argument and, for kinds 1 to 7, an Integer of change flags as its second, which decides whether
 * the group runs or is skipped. The button kinds keep their click wrapper in a composer slot, so
 * it survives recomposition while the action stays the same. Kind 7 builds nested layout nodes
 * whose startNode and endGroup calls must stay paired in tree order.
 */
package ui;

import dramerex.tq_2;

import app.ui4.AnswerScreens;
import app.ui4.ButtonLabels;

import buttons.ButtonContents;

import com.applovin.impl.z8_2;
import com.ralvilin.alexander.ralvilin.R;

import compose.ComposeRuntime;
import compose.EmptyMarker;
import compose.LocalKey;
import compose.LocalsMap;
import compose.NodeApplier;
import compose.Slots;
import compose.TraceMarker;
import compose.Tracing;
import compose.UiComposer;
import compose.UiComposerImpl;

import composeutil.ModifierResolver;

import kotlin.Unit;

import dialogs.DialogButtonContents;

import draw.AlphaModifiers;

import events.ActionInvoker;

import foundation.Drawing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.Shapes;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.ColumnPolicy;
import layout.HorizontalArrangement;
import layout.Padding;
import layout.RowLayout;
import layout.RowPolicy;
import layout.Sizing;
import layout.Spacing;
import layout.VerticalArrangement;

import material.ButtonColorSet;
import material.ButtonStyles;
import material.ColorPalette;
import material.ColorPaletteLocals;
import material.Texts;

import nodes.NodeConstructor;
import nodes.NodeOps;
import nodes.NodeSetter;
import nodes.NodeUpdate;

import resources.Painters;

import strings.StringResources;

import textstyle.TextStyleSpec;

import theme.AppColors;
import theme.ThemeLocals;

import app.ui.theme.AppTypography;
import typography.TypographyLocals;

import units.Dimensions;
import units.DpValue;

import view.AlignmentValues;
import view.BiasAlign;
import view.EmptyModifier;
import view.ViewModifier;

import widgets.Buttons;

/**
 * kind picks which screen or button invoke composes; unmatched kinds fall to the default screen.
 */
public final class ComposableScreen implements Function2 {
    /**
     * Fixed at construction and read once per invoke to pick the switch branch; it has no setter,
     * so one instance always composes the same piece.
     */
    public final int kind;
    /**
     * The action handed to the delegated screens or wrapped for button clicks; only kind 6 checks
     * it for null, and every other kind passes it on as it is.
     */
    public final Function0 content;

    /**
     * Used when the caller has no extra leading argument; it stores the same two fields as the
     * three-argument form.
     */
    public ComposableScreen(int i, Function0 content) {
        this.kind = i;
        this.content = content;
    }

    // The first argument is not used.
    public ComposableScreen(int ignored, int i, Function0 content) {
        // Only kind and content are kept, so both constructors give instances that behave the same
        // for equal kind and content.
        this.kind = i;
        this.content = content;
    }

    /**
     * parent must be the composer for every kind; saver is unboxed as an Integer only in kinds 1
     * to 7, so a null or non-Integer there throws before anything is composed.
     */
    @Override
    public final Object invoke(Object parent, Object saver) {
        int kind = this.kind;
        // Sentinel that a fresh slot holds; comparing nextSlot with it tells a first composition
        // apart from a recomposition that has a cached value.
        EmptyMarker empty = Slots.EMPTY;
        Function0 action = content;
        // Every branch returns this same value, so callers get Unit whichever kind ran or was
        // skipped.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Kind 0 ignores saver and its change flags, handing the work to a single nested
                // screen call.
                UiComposer composer = (UiComposer) parent;
                // Delegates with update flags built from 1, forcing the nested call to compose.
                AccessPolicy.screen(action, composer, ComposeRuntime.updateFlags(1));
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer) parent;
                // Unboxing a null saver throws a NullPointerException, so callers of kinds 1 to 7
                // must always pass the flags.
                int flags = (Integer) saver;
                // Low bits equal to 2 mean no inputs changed, which lets the group be skipped.
                boolean changed = (flags & 3) != 2;
                // The cast assumes the composer is the implementation class; the slot, consume and
                // group calls below exist only there.
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // When execution is skipped the else branch must call skipGroup to keep slots
                // aligned.
                if (composerImpl.shouldExecute(flags & 1, changed)) {
                    TraceMarker local = Tracing.MARKER;
                    // The click handler is rebuilt only when the action changes or the slot is
                    // still empty, otherwise the cached one is reused.
                    boolean actionChanged = composerImpl.changedObject(action);
                    // The slot is read on every run, even when the action is unchanged, so the
                    // slot cursor advances by exactly one either way.
                    Object obj = composerImpl.nextSlot();
                    if (actionChanged || obj == empty) {
                        // The number passed selects the ActionInvoker variant; each case uses its
                        // own.
                        obj = new ActionInvoker(6, action);
                        // Storing the new wrapper in the same slot replaces the stale one; the
                        // next recomposition with an equal action finds it and skips construction.
                        composerImpl.updateSlot(obj);
                    }
                    // The cast holds because this slot only ever receives ActionInvoker instances
                    // in this branch.
                    Function0 onClick = (Function0) obj;
                    Padding contentPadding = ButtonStyles.CONTENT_PADDING;
                    // The theme colors are read through this key twice on the next line, once for
                    // each color passed in.
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    // Secondary is passed before primary, so the button colors come out swapped
                    // compared with the theme order.
                    ButtonColorSet configuration = ButtonStyles.colors(((AppColors) composerImpl.consume(colorsKey)).secondary,
                            ((AppColors) composerImpl.consume(colorsKey)).primary, composerImpl, 12);
                    ComposableHolder.instance.getClass();
                    // The two trailing ints are composer flag and default masks; changing
                    // parameters requires updating them together.
                    Buttons.button(onClick, null, false, null, configuration, null, ComposableHolder.primaryContent, composerImpl, 805306368, 494);
                } else {
                    composerImpl.skipGroup();
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) parent;
                // Same flag handling as kind 1: for example flags 6 gives 6 & 3 = 2, so changed is
                // false, while flags 7 gives 3 and the group runs.
                int flags = (Integer) saver;
                boolean changed = (flags & 3) != 2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, changed)) {
                    TraceMarker local = Tracing.MARKER;
                    boolean actionChanged = composerImpl.changedObject(action);
                    Object obj = composerImpl.nextSlot();
                    if (actionChanged || obj == empty) {
                        // Variant 16 is the only difference in the click wrapper compared with
                        // kind 1; the cached-slot rule is the same.
                        obj = new ActionInvoker(16, action);
                        composerImpl.updateSlot(obj);
                    }
                    Function0 onClick = (Function0) obj;
                    Padding contentPadding = ButtonStyles.CONTENT_PADDING;
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    // Colors are built exactly as in kind 1, so kinds 1 to 5 share one button look
                    // and differ only in label and invoker variant.
                    ButtonColorSet configuration = ButtonStyles.colors(((AppColors) composerImpl.consume(colorsKey)).secondary,
                            ((AppColors) composerImpl.consume(colorsKey)).primary, composerImpl, 12);
                    ButtonContents.INSTANCE.getClass();
                    // Same button as kind 1 with a different label and invoker variant.
                    Buttons.button(onClick, null, false, null, configuration, null, ButtonContents.firstLabel, composerImpl, 805306368, 494);
                } else {
                    composerImpl.skipGroup();
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) parent;
                int flags = (Integer) saver;
                // A flags value whose low two bits are 0, 1 or 3 makes changed true, so the body
                // runs; only the value 2 allows skipping.
                boolean changed = (flags & 3) != 2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, changed)) {
                    TraceMarker local = Tracing.MARKER;
                    boolean actionChanged = composerImpl.changedObject(action);
                    Object obj = composerImpl.nextSlot();
                    if (actionChanged || obj == empty) {
                        // Variant 17 wraps the action for the second-label button; the slot
                        // replacement rule matches the earlier kinds.
                        obj = new ActionInvoker(17, action);
                        composerImpl.updateSlot(obj);
                    }
                    Function0 onClick = (Function0) obj;
                    Padding contentPadding = ButtonStyles.CONTENT_PADDING;
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    ButtonColorSet configuration = ButtonStyles.colors(((AppColors) composerImpl.consume(colorsKey)).secondary,
                            ((AppColors) composerImpl.consume(colorsKey)).primary, composerImpl, 12);
                    ButtonContents.INSTANCE.getClass();
                    // Uses the second label from ButtonContents with the same trailing flag and
                    // default masks as kinds 1 and 2.
                    Buttons.button(onClick, null, false, null, configuration, null, ButtonContents.secondLabel, composerImpl, 805306368, 494);
                } else {
                    composerImpl.skipGroup();
                }
                return unit;
            }
            case 4: {
                UiComposer composer = (UiComposer) parent;
                int flags = (Integer) saver;
                boolean changed = (flags & 3) != 2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, changed)) {
                    TraceMarker local = Tracing.MARKER;
                    boolean actionChanged = composerImpl.changedObject(action);
                    Object obj = composerImpl.nextSlot();
                    if (actionChanged || obj == empty) {
                        // Variant 15 wraps the action here; the variants are not in the same order
                        // as the kinds.
                        obj = new ActionInvoker(15, action);
                        composerImpl.updateSlot(obj);
                    }
                    Function0 onClick = (Function0) obj;
                    Padding contentPadding = ButtonStyles.CONTENT_PADDING;
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    ButtonColorSet configuration = ButtonStyles.colors(((AppColors) composerImpl.consume(colorsKey)).secondary,
                            ((AppColors) composerImpl.consume(colorsKey)).primary, composerImpl, 12);
                    ButtonContents.INSTANCE.getClass();
                    // Third label, same styling and masks as the other themed buttons.
                    Buttons.button(onClick, null, false, null, configuration, null, ButtonContents.thirdLabel, composerImpl, 805306368, 494);
                } else {
                    composerImpl.skipGroup();
                }
                return unit;
            }
            case 5: {
                UiComposer composer = (UiComposer) parent;
                int flags = (Integer) saver;
                boolean changed = (flags & 3) != 2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, changed)) {
                    TraceMarker local = Tracing.MARKER;
                    boolean actionChanged = composerImpl.changedObject(action);
                    Object obj = composerImpl.nextSlot();
                    if (actionChanged || obj == empty) {
                        // Variant 18 wraps the action for the fourth-label button.
                        obj = new ActionInvoker(18, action);
                        composerImpl.updateSlot(obj);
                    }
                    Function0 onClick = (Function0) obj;
                    Padding contentPadding = ButtonStyles.CONTENT_PADDING;
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    ButtonColorSet configuration = ButtonStyles.colors(((AppColors) composerImpl.consume(colorsKey)).secondary,
                            ((AppColors) composerImpl.consume(colorsKey)).primary, composerImpl, 12);
                    ButtonContents.INSTANCE.getClass();
                    // Fourth label completes the set of four ButtonContents labels used by kinds 2
                    // to 5.
                    Buttons.button(onClick, null, false, null, configuration, null, ButtonContents.fourthLabel, composerImpl, 805306368, 494);
                } else {
                    composerImpl.skipGroup();
                }
                return unit;
            }
            case 6: {
                UiComposer composer = (UiComposer) parent;
                int flags = (Integer) saver;
                boolean changed = (flags & 3) != 2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, changed)) {
                    TraceMarker local = Tracing.MARKER;
                    // Unlike kinds 1 to 5, the action is passed straight to the button without a
                    // slot-cached wrapper, so a new action object reaches the button directly.
                    Function0 onClick = content;
                    // A null action renders nothing but still opens and closes an empty group so
                    // slot positions match both branches.
                    if (onClick != null) {
                        // The two branch group keys differ so switching between them replaces
                        // content instead of reusing it.
                        composerImpl.startGroup(-376513974);
                        DialogButtonContents.INSTANCE.getClass();
                        // Passing null for colors leaves the button on its default colors, and the
                        // default mask 510 differs from the 494 used by the themed buttons.
                        Buttons.button(onClick, null, false, null, null, null, DialogButtonContents.label, composerImpl, 805306368, 510);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-376234323);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipGroup();
                }
                return unit;
            }
            case 7: {
                UiComposer composer = (UiComposer) parent;
                int flags = (Integer) saver;
                boolean changed = (flags & 3) != 2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // The skip decision is taken before the applier is read, but the applier is read
                // in both branches.
                boolean shouldDraw = composerImpl.shouldExecute(flags & 1, changed);
                // Captured once; each nested node below checks it before creating or reusing a
                // node.
                NodeApplier applier = composerImpl.applier;
                if (shouldDraw) {
                    TraceMarker local = Tracing.MARKER;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    ViewModifier base = Sizing.fillWidth(modifier, 1.0F);
                    DpValue spacing = Dimensions.DEFAULT;
                    // Adds only top padding of 16; the trailing 13 marks which padding arguments
                    // are defaults.
                    ViewModifier padding = Spacing.padding(base, 0.0F, 16, 0.0F, 0.0F, 13);
                    VerticalArrangement columnArrangement = Arrangements.TOP;
                    BiasAlign.Horizontal horizontal = AlignmentValues.START;
                    // The flag 0 here and the same arrangement and alignment are reused for the
                    // inner text column further down.
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, horizontal, composerImpl, 0);
                    // The compound key hash is narrowed from long to int and later stored on the
                    // node through the key-hash setter.
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap locals = composerImpl.currentLocals();
                    // The padded modifier is materialized against the composer so the node
                    // receives the resolved form rather than the raw chain.
                    ViewModifier columnModifier = ModifierResolver.materialize(composerImpl, padding);
                    NodeConstructor constructor = NodeOps.CONSTRUCTOR;
                    // A missing applier aborts composition; the throw is never reached after
                    // invalidApplier.
                    if (applier == null) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    // This startNode is closed by the final endGroup(true) after the continue
                    // button, so every child below sits inside this column.
                    composerImpl.startNode();
                    // Inserting creates a fresh node; recomposition reuses the existing one.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                    // Measure policy, locals, key hash, update and modifier are applied in this
                    // order on every node.
                    ComposeRuntime.set(setMeasurePolicy, composerImpl, columnPolicy);
                    NodeSetter setLocals = NodeOps.SET_LOCALS;
                    ComposeRuntime.set(setLocals, composerImpl, locals);
                    // Boxed because setKeyHash takes an Integer.
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                    ComposeRuntime.setKeyHash(composerImpl, keyHashValue, setKeyHash);
                    NodeUpdate applyUpdate = NodeOps.APPLY_UPDATE;
                    ComposeRuntime.applyUpdate(composerImpl, applyUpdate);
                    NodeSetter setModifier = NodeOps.SET_MODIFIER;
                    ComposeRuntime.set(setModifier, composerImpl, columnModifier);

                    // Row with the trophy image and the texts
                    BiasAlign.Vertical vertical = AlignmentValues.CENTER_VERTICAL;
                    HorizontalArrangement rowArrangement = Arrangements.START;
                    // Reused both as horizontal row padding and as the spacer width after the
                    // image.
                    float rowPadding = 24;
                    // Left and right padding of 24 with no vertical padding; the trailing 10 marks
                    // the unset top and bottom as defaults.
                    ViewModifier rowModifier = Spacing.padding(modifier, rowPadding, 0.0F, rowPadding, 0.0F, 10);
                    // The flag value 54 is passed with this policy.
                    RowPolicy rowPolicy = RowLayout.measurePolicy(rowArrangement, vertical, composerImpl, 54);
                    // Each nested node reads its own compound key hash right before it is created,
                    // since the hash depends on the current position in the tree.
                    int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap rowLocals = composerImpl.currentLocals();
                    ViewModifier rowMaterialized = ModifierResolver.materialize(composerImpl, rowModifier);
                    if (applier == null) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The row repeats the column's setter order: measure policy, then locals, then
                    // key hash and update, then modifier.
                    ComposeRuntime.set(setMeasurePolicy, composerImpl, rowPolicy);
                    ComposeRuntime.set(setLocals, composerImpl, rowLocals);
                    // Called with the row key hash, the key-hash setter and the update that the
                    // outer column passed to its two separate calls.
                    tq_2.x(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                    ComposeRuntime.set(setModifier, composerImpl, rowMaterialized);
                    // The trophy image is drawn at size 96.
                    Drawing.image(Painters.fromResource(R.drawable.course_trophy_icon, 0, composerImpl), null, Sizing.size(modifier, 96), null, null, 0.0F,
                            null, composerImpl, 440, 120);
                    // The spacer width reuses rowPadding, so the gap after the image equals the
                    // row's side padding of 24.
                    Spacing.spacer(composerImpl, Sizing.width(modifier, rowPadding));

                    // Column with the title and the description
                    ColumnPolicy textColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, horizontal, composerImpl, 0);
                    int textKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap textLocals = composerImpl.currentLocals();
                    // The unpadded base modifier is materialized, so the text column adds no
                    // spacing of its own inside the row.
                    ViewModifier textModifier = ModifierResolver.materialize(composerImpl, modifier);
                    if (applier == null) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeRuntime.set(setMeasurePolicy, composerImpl, textColumnPolicy);
                    ComposeRuntime.set(setLocals, composerImpl, textLocals);
                    // Same key-hash and update call as the row, here with the text column's own
                    // hash.
                    tq_2.x(textKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                    ComposeRuntime.set(setModifier, composerImpl, textModifier);
                    // The title string is fetched through the composer so it is read inside
                    // composition.
                    String title = StringResources.get(R.string.course_completed, composerImpl);
                    LocalKey typographyKey = TypographyLocals.TYPOGRAPHY;
                    // Title and description consume the typography key separately and pick
                    // different styles from it.
                    TextStyleSpec titleStyle = ((AppTypography) composerImpl.consume(typographyKey)).title;
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    // Both texts use the theme onBackground color and the same trailing default
                    // mask 131066, so only string and style differ between them.
                    Texts.text(title, null, ((AppColors) composerImpl.consume(colorsKey)).onBackground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            titleStyle, composerImpl, 0, 0, 131066);
                    String description = StringResources.get(R.string.course_completed_description, composerImpl);
                    TextStyleSpec bodyStyle = ((AppTypography) composerImpl.consume(typographyKey)).body;
                    Texts.text(description, null, ((AppColors) composerImpl.consume(colorsKey)).onBackground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            bodyStyle, composerImpl, 0, 0, 131066);
                    // Two endGroup calls close the text column and then the row, in that order.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);

                    // Divider line
                    Spacing.spacer(composerImpl,
                            Drawing.background(AlphaModifiers.alpha(Sizing.height(z8_2.p(modifier, 12, composerImpl, modifier, 1.0F), 1), 0.3F),
                                    ((ColorPalette) composerImpl.consume(ColorPaletteLocals.PALETTE)).outline, Shapes.RECTANGLE));
                    // Only used below as the left and right padding of the continue button.
                    float buttonPadding = 4;
                    // Horizontal padding of 4 on each side for the full-width button.
                    ViewModifier buttonModifier = Spacing.padding(Sizing.fillWidth(modifier, 1.0F), buttonPadding, 0.0F, buttonPadding, 0.0F, 10);
                    // The continue button caches its wrapper in a slot like kinds 1 to 5, using
                    // variant 29.
                    boolean actionChanged = composerImpl.changedObject(action);
                    Object obj = composerImpl.nextSlot();
                    if (actionChanged || obj == empty) {
                        obj = new ActionInvoker(29, action);
                        composerImpl.updateSlot(obj);
                    }
                    Function0 onClick = (Function0) obj;
                    // The continue label comes from ButtonLabels rather than ButtonContents,
                    // unlike the other button kinds.
                    ButtonLabels.INSTANCE.getClass();
                    Buttons.button(onClick, buttonModifier, false, null, null, null, ButtonLabels.continueLabel, composerImpl, 805306416, 508);
                    // Closes the outer column opened at the start of this case.
                    composerImpl.endGroup(true);
                } else {
                    // Skipping here bypasses every node in the panel at once, since the whole
                    // panel is a single group.
                    composerImpl.skipGroup();
                }
                return unit;
            }
            // Any kind that matches no case, including negative values, falls here and ignores
            // saver.
            default: {
                UiComposer composer = (UiComposer) parent;
                // All kinds outside 0 to 7 render this screen.
                AnswerScreens.screen(action, composer, ComposeRuntime.updateFlags(1));
                return unit;
            }
        }
    }
}

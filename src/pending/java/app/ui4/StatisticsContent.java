/*
 * Draws a summary block for one exercise: an icon, a title, and optionally a settings entry for
 * model and a help button that dispatches an event through onClick. The body emits its own layout
 * node by hand. It creates the node on first composition and reuses it afterwards, sets its
 * measure policy, scope and modifier, then composes the children before endNode. Each optional
 * part sits in a keyed group, so every branch keeps its own place in the slot table. The colors of
 * the help button depend on whether the dark theme is active.
 */
package app.ui4;

import app.charset.ColorResolvers;
import app.charset.ResolvedColor;
import androidx.compose.material3.TextKt;
import app.compose.BackgroundModifiers;
import app.compose.ColorSource;
import app.data.query.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import app.data.query.ComposerScope;
import app.data.query.ComposeScope;
import app.data.query.EmptyMarkers;
import app.reader.screens.UiUtils;
import app.template.EntityId;
import app.utils.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import layout.ModifierBuilders;
import resources.PainterResources;

public final class StatisticsContent implements Function2 {
    public final exercises.Exercise stats;
    public final EntityId model;
    public final boolean showHelp;
    public final functions.ConnectionQuery onClick;

    public StatisticsContent(exercises.Exercise exerciseSummary, EntityId entityId, boolean z, functions.ConnectionQuery connectionQuery) {
        this.stats     = exerciseSummary;
        this.model     = entityId;
        this.showHelp  = z;
        this.onClick   = connectionQuery;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        boolean z = true;
        // Skipping is possible only when the low two bits of changed are 2. A value of 0, 1 or 3
        // always runs the body.
        if ((intValue & 3) == 2) {
            z = false;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        if (composerImpl.shouldExecute(z, intValue & 1)) {
            ComposerScope composerScope = Composables.INSTANCE;
            ui.Layout2 layout2 = ui.Layout2.INSTANCE;
            // The node's modifier fills the available space and then adds padding of 12.
            ui.Modifier2 modifier2 = layout.ModifierBuilders.filled(layout2);
            ui.Modifier2 modifierPadding = layout.PaddingModifiers.padding(modifier2, 12);
            ui.AlignmentHolder alignmentHolder = ui.AlignmentHolder.INSTANCE;
            alignmentHolder.getClass();
            ui.VerticalAlignments.Vertical alignmentBias = ui.Alignments.centerVertically();
            // The node's measure policy uses the default arrangement with vertically centered
            // alignment.
            ColumnMeasurePolicy columnMeasurePolicy = layout.BoxLayouts2.measurePolicy(layout.Arrangements.DEFAULT, alignmentBias, composerImpl, 48);
            // The 64-bit composite key hash is folded to an int with Long.hashCode before it is
            // passed to updateComposeNode.
            int iCompositeKeyHash = Long.hashCode(ComposerKt.compositeKeyHash(composerImpl));
            ComposeScope composeScope = composerImpl.getCurrentScope();
            ui.Modifier2 modifierComposeModifier = ComposeUtils.composeModifier(composerImpl, modifierPadding);
            node.ComposeUiHolder composeUiHolder = node.ComposeUiHolder.INSTANCE;
            composeUiHolder.getClass();
            node.NodeFactory painterConstructor = node.NodeOps.constructor();
            // Emitting a node requires an applier. Without one, the code calls composeRuntimeError
            // and the method cannot return normally, since the throw null that follows raises
            // NullPointerException if it is reached.
            if (composerImpl.getApplier() != null) {
                composerImpl.startReusableNode();
                // On first composition the node is created from the factory. On recomposition the
                // existing node is reused, and the setters below then update it.
                if (composerImpl.isInserting()) {
                    composerImpl.createNode(painterConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerKt.set(node.NodeOps.setMeasurePolicy(), composerImpl, columnMeasurePolicy);
                ComposerKt.set(node.NodeOps.setScope(),     composerImpl, composeScope);
                dramerex.PathUtil.updateComposeNode(composerImpl, iCompositeKeyHash, composerImpl, composerImpl, modifierComposeModifier);

                exercises.Exercise exerciseSummary = this.stats;
                // Draws the icon for the exercise at size 48, then an 8-unit spacer, then the
                // exercise title in the current style's color and text style.
                BackgroundModifiers.Icon(
                        PainterResources.painterResource(UiUtils.exerciseIconRes(exerciseSummary), 0, composerImpl),
                        null,
                        ModifierBuilders.sizedModifier(layout2, 48),
                        null, null, 0.0f, null, composerImpl, 440, 120);
                layout.PaddingModifiers.spacer(composerImpl, layout.ModifierBuilders.spacerModifier(layout2, 8));
                TextKt.Text(
                        widgets.StringResources.stringResource(UiUtils.exerciseTitleRes(exerciseSummary), composerImpl),
                        null,
                        app.reader.screens.UiUtils.currentStyle(composerImpl).color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        app.reader.screens.UiUtils.currentColors(composerImpl).textStyle,
                        composerImpl, 0, 0, 131066);

                // A null model leaves an empty group with its own key. Switching between null and
                // non-null therefore swaps one group for the other, so the slots that follow stay
                // aligned.
                EntityId entityId = this.model;
                if (entityId != null) {
                    composerImpl.startGroup(403477331);
                    ui.Modifier2 modifierPadding2 = layout.PaddingModifiers.padding(layout2, 0.0f, 4, 0.0f, 0.0f, 13);
                    // The nested settings entry is always shown with showHelp set to false.
                    SettingsContentKt2.SettingsConfigItem(modifierPadding2, entityId, false, composerImpl, 6, 4);
                    composerImpl.endGroup();
                } else {
                    composerImpl.startGroup(403617110);
                    composerImpl.endGroup();
                }

                if (this.showHelp) {
                    composerImpl.startGroup(403712807);
                    shapes.SpacingSpec spacing = shapes.DpValues.spacing();
                    ColorSource primaryColor;
                    // In the light theme the button's color source is the current background with
                    // argument 1. In the dark theme it is the palette primary color with argument
                    // 0.
                    if (!BackgroundModifiers.isDarkTheme(composerImpl)) {
                        composerImpl.startGroup(1398501037);
                        primaryColor = BackgroundModifiers.colorSource(
                                app.reader.screens.UiUtils.currentStyle(composerImpl).background, 1);
                        composerImpl.endGroup();
                    } else {
                        composerImpl.startGroup(1398505265);
                        composerImpl.endGroup();
                        palette.ColorPalette.INSTANCE.getClass();
                        primaryColor = BackgroundModifiers.colorSource(
                                palette.PaletteDefaults.primaryColor(), 0);
                    }

                    ResolvedColor resolvedColor;
                    // In the dark theme the secondary style color is resolved against the palette
                    // color value. In the light theme the tertiary color is resolved against the
                    // background. isDarkTheme is queried again here instead of reusing the earlier
                    // result.
                    if (BackgroundModifiers.isDarkTheme(composerImpl)) {
                        composerImpl.startGroup(404129695);
                        palette.ColorPalette.INSTANCE.getClass();
                        long colorValue = palette.PaletteDefaults.colorValue();
                        resolvedColor = ColorResolvers.resolveColor(
                                app.reader.screens.UiUtils.currentStyle(composerImpl).secondary,
                                colorValue, composerImpl);
                        composerImpl.endGroup();
                    } else {
                        composerImpl.startGroup(404380485);
                        long background = app.reader.screens.UiUtils.currentStyle(composerImpl).background;
                        resolvedColor = ColorResolvers.resolveColor(
                                app.reader.screens.UiUtils.currentStyle(composerImpl).tertiary,
                                background,
                                composerImpl);
                        composerImpl.endGroup();
                    }

                    functions.ConnectionQuery onClick = this.onClick;
                    // A bitwise or is used instead of ||, so both changed calls run on every
                    // composition and each one consumes its slot in a fixed order.
                    boolean zChanged = composerImpl.changed(onClick) | composerImpl.changed(exerciseSummary.ordinal());
                    Object nextSlot = composerImpl.nextSlot();
                    // The dispatch action is recreated only when onClick or the exercise ordinal
                    // changed, or on first composition while the slot holds the empty marker.
                    if (zChanged || nextSlot == EmptyMarkers.INSTANCE) {
                        nextSlot = new EventDispatchAction(onClick, exerciseSummary, 1);
                        composerImpl.updateValue(nextSlot);
                    }
                    // EventButton receives the remembered action, the spacing spec, the resolved
                    // color, the chosen color source, and a shared cached lambda as its content.
                    buttons.FieldTypeConverters.EventButton(
                            (functions.ActionLambdaSource) nextSlot, null, false, spacing, resolvedColor, primaryColor, null,
                            ComposeCacheHolder.lambda2,
                            composerImpl, 805306368, 422);
                    composerImpl.endGroup();
                } else {
                    composerImpl.startGroup(404909686);
                    composerImpl.endGroup();
                }
                // endNode closes the node opened by startReusableNode before the method returns
                // Unit.
                composerImpl.endNode();
                return Unit.INSTANCE;
            }
            ComposerKt.composeRuntimeError();
            throw null;
        }
        // Skipping jumps over the whole group and leaves the existing node and its children as
        // they were.
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

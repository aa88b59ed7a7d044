/*
 * Function2 that stores the arguments of one of seven composable calls and replays that call when
 * invoked with a composer, choosing the target by kind. Each constructor fixes the kind and
 * spreads its arguments over the same six Object fields plus enabled and changed, so a field's
 * type depends on the kind. invoke casts the fields back in that kind's layout and always returns
 * Unit.
 */
package app.ui2;

import anchor.AnchoredContent;

import app.chart3.IconComponents;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.Modifier;

import foundation.Insets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import graphics.StrokeStyle;

import interaction.ScreenState;

import material.ArchiveSource;
import material.BoundaryUtils;
import material.ExerciseCentreViewModel;
import material.IconState;
import material.PanelState;
import material.Panels;
import material.RowStyle;
import material.Rows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import toggle.ToggleState;

import androidx.compose.ui.graphics.vector.ImageVector;

import window.WindowSpec;

public final class DeferredCall implements Function2 {
    /**
     * Set only by the constructors: 0 menu item, 1 icon switch row, 2 boundary drawing, 3 archive
     * source, 4 row, 5 panel, and any other value anchored content.
     */
    public final int kind;
    public final Object callback;
    public final boolean enabled;
    public final Object modifier;
    public final Object slot;
    public final Object state;
    public final Object text;
    /**
     * Changed mask captured at construction; invoke builds the flags it passes from this value.
     */
    public final int changed;

    /**
     * Kind 4: text holds the RowStyle, state the ScreenState, and slot and callback the two
     * lambdas.
     */
    public DeferredCall(Modifier modifier, RowStyle rowStyle, boolean enabled, ScreenState screenState, composable.ComposableLambda slot, composable.ComposableLambda callback, int changed) {
        this.kind = 4;
        this.modifier = modifier;
        this.text = rowStyle;
        this.enabled = enabled;
        this.state = screenState;
        this.slot = slot;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Kind 0 keeps the argument order of MenuItems.item, so invoke can pass the fields straight
     * back: state is the host, slot the content and callback the click action.
     */
    public DeferredCall(String text, boolean enabled, DebugRecommendationsHost debugRecommendationsHost, Modifier modifier, Function3 composableFunction, Function0 actionLambdaSource, int changed) {
        this.kind = 0;
        this.text = text;
        this.enabled = enabled;
        this.state = debugRecommendationsHost;
        this.modifier = modifier;
        this.slot = composableFunction;
        this.callback = actionLambdaSource;
        this.changed = changed;
    }

    /**
     * Kind 1: state holds the icon, text the title, slot the subtitle and callback the connection
     * query; the unusedFlags argument is not stored.
     */
    public DeferredCall(Modifier modifier, boolean enabled, ImageVector imageVector, String title, String subtitle, Function1 connectionQuery, int unusedFlags, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = imageVector;
        this.text = title;
        this.slot = subtitle;
        this.callback = connectionQuery;
        this.changed = changed;
    }

    /**
     * Kind 2: text holds the ToggleState, state the view model, and slot and callback the two
     * stroke styles in order.
     */
    public DeferredCall(boolean enabled, ToggleState toggleState, Modifier modifier, ExerciseCentreViewModel exerciseCentreViewModel, StrokeStyle strokeStyle, StrokeStyle secondStrokeStyle, int changed) {
        this.kind = 2;
        this.enabled = enabled;
        this.text = toggleState;
        this.modifier = modifier;
        this.state = exerciseCentreViewModel;
        this.slot = strokeStyle;
        this.callback = secondStrokeStyle;
        this.changed = changed;
    }

    /**
     * Kind 3: text holds the lambda, callback the action, state the icon state and slot the
     * insets.
     */
    public DeferredCall(composable.ComposableLambda composableLambda, Function0 actionLambdaSource, Modifier modifier, boolean enabled, IconState iconState, Insets insets, int changed) {
        this.kind = 3;
        this.text = composableLambda;
        this.callback = actionLambdaSource;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = iconState;
        this.slot = insets;
        this.changed = changed;
    }

    /**
     * Kind 5: text holds the window spec, state the first lambda, slot the panel state and
     * callback the second lambda.
     */
    public DeferredCall(WindowSpec windowSpec, composable.ComposableLambda composableLambda, PanelState panelState, Modifier modifier, boolean enabled, composable.ComposableLambda callback, int changed) {
        this.kind = 5;
        this.text = windowSpec;
        this.state = composableLambda;
        this.slot = panelState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Kind 6: modifier holds the CoroutineScope rather than a Modifier, state holds the panel
     * state and slot the MutableState.
     */
    public DeferredCall(WindowSpec windowSpec, PanelState panelState, CoroutineScope coroutineScope, boolean enabled, MutableState mutableState, composable.ComposableLambda composableLambda, int changed) {
        this.kind = 6;
        this.text = windowSpec;
        this.state = panelState;
        this.modifier = coroutineScope;
        this.enabled = enabled;
        this.slot = mutableState;
        this.callback = composableLambda;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                String str = (String) this.text;
                Modifier itemModifier = (Modifier) this.modifier;
                DebugRecommendationsHost debugRecommendationsHost = (DebugRecommendationsHost) this.state;
                // The stored changed value gets bit 0 set and goes through updateChangedFlags
                // before the call; cases 2 to 6 do the same.
                MenuItems.item(str, enabled, debugRecommendationsHost, itemModifier, (Function3) this.slot, (Function0) this.callback, (Composer) composer, ComposerKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                // Unlike the other cases, this passes a fixed value through updateChangedFlags and
                // passes the stored changed value as an extra last argument.
                IconComponents.IconSwitchRow((Modifier) this.modifier, enabled, (ImageVector) this.state, (String) this.text, (String) this.slot, (Function1) this.callback, (Composer) composer, ComposerKt.updateChangedFlags(519), this.changed);
                break;
            case 2:
                ToggleState toggleState = (ToggleState) this.text;
                Modifier boundaryModifier = (Modifier) this.modifier;
                ExerciseCentreViewModel state = (ExerciseCentreViewModel) this.state;
                StrokeStyle slot = (StrokeStyle) this.slot;
                StrokeStyle callback = (StrokeStyle) this.callback;
                BoundaryUtils.draw(enabled, toggleState, boundaryModifier, state, slot, callback, (Composer) composer, ComposerKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                ArchiveSource.show((composable.ComposableLambda) this.text, (Function0) this.callback, (Modifier) this.modifier, enabled, (IconState) this.state, (Insets) this.slot, (Composer) composer, ComposerKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                Rows.row((Modifier) this.modifier, (RowStyle) this.text, enabled, (ScreenState) this.state, (composable.ComposableLambda) this.slot, (composable.ComposableLambda) this.callback, (Composer) composer, ComposerKt.updateChangedFlags(this.changed | 1));
                break;
            case 5:
                Panels.panel((WindowSpec) this.text, (composable.ComposableLambda) this.state, (PanelState) this.slot, (Modifier) this.modifier, enabled, (composable.ComposableLambda) this.callback, (Composer) composer, ComposerKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                AnchoredContent.show((WindowSpec) this.text, (PanelState) this.state, (CoroutineScope) this.modifier, enabled, (MutableState) this.slot, (composable.ComposableLambda) this.callback, (Composer) composer, ComposerKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a themed surface for a premium screen and, inside it, an icon button that acts on the
 * PremiumViewModel. Branch 0 picks the surface colour from the theme, then calls Surface with
 * MotionSpecs.enterSpec, a weight of 1 and a nested branch 1 lambda over the same view model.
 * Branch 1 renders that nested part: an IconButtonRow whose click action is remembered per view
 * model and whose content is MotionSpecs.exitSpec. Both branches skip their body when the Composer
 * reports unchanged inputs.
 */
package app.theme.motion;

import app.background.PremiumViewModel;
import app.charset.ColorDefaults;
import app.charset.SurfaceComposables;
import app.compose.BackgroundModifiers;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.ComposerScope;
import app.data.query.Composables;
import app.data.query.EmptySlot;
import app.dispatch.IndexedThunk;
import app.graphics.Alignment;
import app.theme.ColorTokens;
import app.theme.RalviLinColors;

import graphics.AppShapes;
import graphics.ColorPalette;

import layout.ModifierBuilders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdas;

import kotlin.Unit;

import modifier.Layout2;
import androidx.compose.ui.Modifier;

public final class ThemedBackgroundLambda implements Function2 {
    public final PremiumViewModel viewModel;
    public final int branch;

    public ThemedBackgroundLambda(PremiumViewModel premiumViewModel, int branch) {
        this.branch = branch;
        this.viewModel = premiumViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0:
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = ((Number) p2).intValue();
                // shouldExecute is told whether the low two bits of changed differ from 2. When it
                // returns false, skipToGroupEnd keeps what was drawn before instead of redrawing.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComposerScope composerScope = Composables.scope;
                    ComposableLambda content = MotionSpecs.enterSpec;
                    Modifier weight = ModifierBuilders.weight(Layout2.instance, 1.0f);
                    // Key 1875761114 lets the nested branch 1 lambda be found again across
                    // recompositions of this surface.
                    ComposableLambda composableLambda = ComposableLambdas.composableLambda(1875761114, new ThemedBackgroundLambda(this.viewModel, 1), composer);
                    float alpha = ColorDefaults.alpha;
                    long j;
                    if (BackgroundModifiers.isDarkTheme(composer)) {
                        // Each theme path opens its own replaceable group, so the two paths don't
                        // share slot positions when the theme switches.
                        composer.startReplaceableGroup(-180945848);
                        composer.end(false);
                        // Dark theme uses a fixed colour; light theme reads primary from the
                        // RalviLinColors provided under ColorTokens.shapes.
                        j = AppShapes.argb(40, 40, 40, 255);
                    } else {
                        // consume runs between start and end, so the colour lookup belongs to this
                        // group.
                        composer.startReplaceableGroup(-180870146);
                        j = ((RalviLinColors) composer.consume(ColorTokens.shapes)).primary;
                        composer.end(false);
                    }
                    ColorPalette.instance.getClass();
                    // textColor fills all five colour slots after the background, so only the
                    // background differs between the two themes.
                    long j2 = ColorPalette.textColor;
                    SurfaceComposables.Surface(content, weight, composableLambda, null, 0.0f, null, ColorDefaults.colorsFor(j, j2, j2, j2, j2, j2, composer, 0), composer, 438, 184);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                ComposerImpl composer2 = (ComposerImpl) p1;
                int changed2 = ((Number) p2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    ComposerScope composerScope2 = Composables.scope;
                    PremiumViewModel premiumViewModel = this.viewModel;
                    // The IndexedThunk action is rebuilt only when a different view model instance
                    // arrives or the slot is empty, so the button keeps the same callback across
                    // recompositions.
                    boolean viewModelChanged = composer2.changed(premiumViewModel);
                    Object rememberedValue = composer2.rememberedValue();
                    if (viewModelChanged || rememberedValue == EmptySlot.value) {
                        rememberedValue = new IndexedThunk(premiumViewModel, 13);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 actionLambdaSource = (Function0) rememberedValue;
                    MotionSpecs.INSTANCE.getClass();
                    Alignment.IconButtonRow(actionLambdaSource, null, false, null, MotionSpecs.exitSpec, composer2, 196608);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}

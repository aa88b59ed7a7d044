/*
 * Two composable bodies selected by id, and the constructor's argument order fixes the id: (state,
 * viewModel) gives 0 and (viewModel, state) gives 1. Id 0 builds a Material 3 TopAppBar whose
 * container color follows the system dark theme. Its slots are remembered lambdas fed the same
 * state and view model. Id 1 shows an accent-colored action button only while the screen state
 * holds a next exercise index, with a click handler remembered per view model. Both let the
 * composer skip their work when it reports unchanged parameters.
 */
package app.exercise;

import app.lambda.ViewModelContent;

import app.theme.ColorTokens;
import app.theme.RalviLinColors;

import app.ui.fragment.ForecastViewModel;

import app.compose.DarkTheme;

import app.reader.screens.ActionButtons;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import h0.ModifierBuilders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.ComposerKeys;
import app.data.query.EmptyMarker;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import melsarel.ZenbeTiaCentreState;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import x1.ModifierCompanion;

public final class ExerciseScreenContent implements Function2 {
    public final int id;
    public final ForecastViewModel viewModel;
    public final State state;

    public ExerciseScreenContent(MutableState mutableState, ForecastViewModel forecastViewModel) {
        this.id = 0;
        this.state = mutableState;
        this.viewModel = forecastViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        State state = this.state;
        ForecastViewModel viewModel = this.viewModel;
        switch (id) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changedFlags = (Integer) o1;
                    // Only a low-bit pattern of 2 means unchanged; with that pattern and bit 0
                    // clear, shouldExecute can let the composer skip to the group end and keep the
                    // last output.
                    boolean parametersChanged = (changedFlags & 3) != 2;
                    int flags = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(parametersChanged, flags)) {
                        OpaqueKey invocation = ComposerKeys.invocation;
                        float expandedHeight = TopAppBarDefaults.expandedHeight;
                        long containerColor;
                        // Each branch opens a replace group with its own key so the composer can
                        // tell the dark and light layouts apart when the theme flips. The dark
                        // branch closes its group at once because it reads nothing from
                        // composition and uses a fixed opaque RGB 40, 40, 40.
                        if (DarkTheme.isSystemInDarkTheme(composerImpl)) {
                            composerImpl.startReplaceGroup(-967708420);
                            composerImpl.end(false);
                            containerColor = ColorKt.Color(40, 40, 40, 255);
                        } else {
                            composerImpl.startReplaceGroup(-967601005);
                            // The light color comes from the RalviLinColors value provided through
                            // the ColorTokens.shapes composition local, read inside the group so
                            // the read belongs to this branch.
                            containerColor = ((RalviLinColors) composerImpl.consume(ColorTokens.shapes)).appBar;
                            composerImpl.end(false);
                        }
                        Color.Companion.getClass();
                        // Only the container color and white are supplied; the other color
                        // arguments are passed as 0L.
                        TopAppBarColors colors = TopAppBarDefaults.topAppBarColors(containerColor, 0L, 0L, Color.White, 0L, 0L, composerImpl, 54);
                        // The integer keys keep each remembered lambda's identity stable across
                        // recompositions, so the app bar receives the same lambda objects while
                        // state and viewModel stay the same.
                        AppBarKt.TopAppBar(ComposableLambdaKt.rememberComposableLambda(1238344419, new TopBarTitle(state, 0), composerImpl), null,
                                ComposableLambdaKt.rememberComposableLambda(-891590043, new ViewModelContent(viewModel, 21), composerImpl),
                                ComposableLambdaKt.rememberComposableLambda(-1025753138, new TopBarActions(viewModel, state, 1), composerImpl), 0.0F, null, colors, composerImpl, 3462, 178);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changedFlags = (Integer) o1;
                    boolean parametersChanged = (changedFlags & 3) != 2;
                    int flags = 1 & changedFlags;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(parametersChanged, flags)) {
                        OpaqueKey invocation = ComposerKeys.invocation;
                        // The button appears only when nextExerciseIndex is non-null, and reading
                        // the state's value here makes this body recompose when that value
                        // changes.
                        if (((ZenbeTiaCentreState) state.getValue()).nextExerciseIndex != null) {
                            composerImpl.startReplaceGroup(-1608683072);
                            Typography.INSTANCE.getClass();
                            ComposableLambdaImpl content = Typography.h5;
                            // The click handler is an EventDispatcher bound to the view model,
                            // created on first composition and again only when viewModel no longer
                            // equals the remembered argument.
                            boolean changed = composerImpl.changed(viewModel);
                            Object remembered = composerImpl.rememberedValue();
                            if (changed || remembered == EmptyMarker.INSTANCE) {
                                remembered = new EventDispatcher(viewModel, 10);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            Modifier modifier = ModifierBuilders.defaultMinSize(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 3);
                            // The button's color is the accent field of the same composition local
                            // used for the light app bar, and its content is the Typography.h5
                            // lambda.
                            ActionButtons.ActionButton(390, 0, ((RalviLinColors) composerImpl.consume(ColorTokens.shapes)).accent, onClick, content, composerImpl, modifier);
                            composerImpl.end(false);
                        } else {
                            // The empty branch still opens and closes its own keyed group, so the
                            // composer can tell it apart from the button branch when the index
                            // appears or disappears.
                            composerImpl.startReplaceGroup(-1608154522);
                            composerImpl.end(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    public ExerciseScreenContent(ForecastViewModel forecastViewModel, MutableState mutableState) {
        this.id = 1;
        this.viewModel = forecastViewModel;
        this.state = mutableState;
    }
}

/*
 * Supplies two Compose blocks for a settings screen, both built on one SettingsViewModel and one
 * state holder. The constructors differ only in parameter order, and that order alone picks the
 * variant. Variant 0 builds a bar: it picks a container color and passes three composed lambdas
 * over the same viewModel and state to g1.v_2.b. Variant 1 reads the settings mode from the state
 * and shows an action card for modes 0, 1 and 3. It shows nothing for mode 2 and throws for any
 * other mode.
 */
package app.ui4;

import actions.ViewModelLambda;
import com.applovin.impl.z8_2;
import components.CoreComposables;
import app.charset.ya_2;
import app.charset.za_2;
import androidx.compose.runtime.State;
import app.theme.ColorTokens;
import app.theme.RalviLinColors;
import app.coroutine.SettingsViewModel;
import app.settings.ExerciseSettingsState;
import app.exercise.TrainingTitleText;
import app.ui.ComposeLambdaWrapper2;

public final class ScaffoldTabsLambda implements i10.e_2 {
   public final int variant;
   public final SettingsViewModel viewModel;
   /**
    * The constructors take j1.q1_2 and store it here as State, so invoke only reads it through
    * getValue.
    */
   public final State state;

   /**
    * State first gives variant 0. viewModel first (the next constructor) gives variant 1.
    */
   public ScaffoldTabsLambda(j1.q1_2 state, SettingsViewModel viewModel) {
      this.variant = 0;
      this.state = state;
      this.viewModel = viewModel;
   }

   public ScaffoldTabsLambda(SettingsViewModel viewModel, j1.q1_2 state) {
      this.variant = 1;
      this.viewModel = viewModel;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int variant = this.variant;
      u00.l0_2 unit = u00.l0_2.a;
      State state = this.state;
      SettingsViewModel viewModel = this.viewModel;
      switch (variant) {
         case 0: {
            j1.p_2 composer = (j1.p_2)composerObj;
            int changed = (Integer)changedObj;
            boolean shouldCompose = (changed & 3) != 2;
            int force = changed & 1;
            j1.r_2 composerImpl = (j1.r_2)composer;
            if (composerImpl.a0(force, shouldCompose)) {
               j1.w1_2 sourceInfo = j1.v_2.a;
               float elevation = za_2.a;
               long containerColor;
               // When b0.p_2.p(composerImpl) is true, the container color is the fixed RGBA (40,
               // 40, 40, 255). Otherwise it is the theme's background color.
               if (b0.p_2.p(composerImpl)) {
                  composerImpl.j0(1573544414);
                  composerImpl.q(false);
                  containerColor = e2.p0_2.d(40, 40, 40, 255);
               } else {
                  composerImpl.j0(1573651829);
                  containerColor = ((RalviLinColors)composerImpl.j(ColorTokens.shapes)).background;
                  composerImpl.q(false);
               }
               e2.d0_2.b.getClass();
               // Only containerColor and e2.d0_2.g are passed as real colors. The 0L arguments are
               // left unset.
               ya_2 scaffoldColors = za_2.b(containerColor, 0L, 0L, e2.d0_2.g, 0L, 0L, composerImpl, 54);
               // The three lambdas share state and viewModel: TrainingTitleText(state, 1),
               // ViewModelLambda(viewModel, 1) and ComposeLambdaWrapper2(18, viewModel, state).
               // They are registered under fixed keys.
               g1.v_2.b(r1.g_2.e(-1336169279, new TrainingTitleText(state, 1), composerImpl), null,
                     r1.g_2.e(1100389955, new ViewModelLambda(viewModel, 1), composerImpl),
                     r1.g_2.e(545247404, new ComposeLambdaWrapper2(18, viewModel, state), composerImpl), 0.0F, null, scaffoldColors, composerImpl, 3462, 178);
            } else {
               composerImpl.d0();
            }
            return unit;
         }
         default: {
            j1.p_2 composer2 = (j1.p_2)composerObj;
            int changed = (Integer)changedObj;
            boolean shouldCompose = (changed & 3) != 2;
            int force = changed & 1;
            j1.r_2 composerImpl2 = (j1.r_2)composer2;
            if (composerImpl2.a0(force, shouldCompose)) {
               j1.w1_2 sourceInfo = j1.v_2.a;
               // state must hold an ExerciseSettingsState. Its settingsMode ordinal selects the
               // branch.
               int ordinal = ((ExerciseSettingsState)state.getValue()).settingsMode.ordinal();
               x1.q_2 layout2 = x1.q_2.a;
               j1.h_2 empty = j1.o_2.a;
               r1.f_2 cardContent;
               boolean b;
               Object onRequestRestore;
               i10.a_2 onPerformBackup;
               x1.t_2 fillMaxSize;
               // Ordinals map as follows: 0 to lambda3 with dispatcher 0, 1 to lambda4 with
               // dispatcher 1, and 3 to lambda5 with dispatcher 2.
               switch (ordinal) {
                  case 0:
                     composerImpl2.j0(348730902);
                     ScreenComposables.instance.getClass();
                     cardContent = ScreenComposables.lambda3;
                     b = composerImpl2.h(viewModel);
                     onRequestRestore = composerImpl2.V();
                     // The ActionDispatcher is built again when h(viewModel) reports a change or
                     // V() returns the sentinel. The new object is then stored through u0.
                     if (b || onRequestRestore == empty) {
                        onRequestRestore = new ActionDispatcher(viewModel, 0);
                        composerImpl2.u0(onRequestRestore);
                     }
                     onPerformBackup = (i10.a_2)onRequestRestore;
                     fillMaxSize = h0.g2_2.b(layout2, 0.0F, 0.0F, 3);
                     // ActionCard gets the flags 390 and 0, the theme's cardBackground, the
                     // dispatcher and content, and a modifier from h0.g2_2.b(layout2, 0, 0, 3).
                     CoreComposables.ActionCard(390, 0, ((RalviLinColors)composerImpl2.j(ColorTokens.shapes)).cardBackground, onPerformBackup, cardContent, composerImpl2, fillMaxSize);
                     composerImpl2.q(false);
                     break;
                  case 1:
                     composerImpl2.j0(349461727);
                     ScreenComposables.instance.getClass();
                     cardContent = ScreenComposables.lambda4;
                     b = composerImpl2.h(viewModel);
                     onRequestRestore = composerImpl2.V();
                     if (b || onRequestRestore == empty) {
                        onRequestRestore = new ActionDispatcher(viewModel, 1);
                        composerImpl2.u0(onRequestRestore);
                     }
                     onPerformBackup = (i10.a_2)onRequestRestore;
                     fillMaxSize = h0.g2_2.b(layout2, 0.0F, 0.0F, 3);
                     CoreComposables.ActionCard(390, 0, ((RalviLinColors)composerImpl2.j(ColorTokens.shapes)).cardBackground, onPerformBackup, cardContent, composerImpl2, fillMaxSize);
                     composerImpl2.q(false);
                     break;
                  // Mode 2 only opens and closes its group, so no card is emitted.
                  case 2:
                     composerImpl2.j0(350134644);
                     composerImpl2.q(false);
                     break;
                  case 3:
                     composerImpl2.j0(350243671);
                     ScreenComposables.instance.getClass();
                     cardContent = ScreenComposables.lambda5;
                     b = composerImpl2.h(viewModel);
                     onRequestRestore = composerImpl2.V();
                     if (b || onRequestRestore == empty) {
                        onRequestRestore = new ActionDispatcher(viewModel, 2);
                        composerImpl2.u0(onRequestRestore);
                     }
                     onPerformBackup = (i10.a_2)onRequestRestore;
                     fillMaxSize = h0.g2_2.b(layout2, 0.0F, 0.0F, 3);
                     CoreComposables.ActionCard(390, 0, ((RalviLinColors)composerImpl2.j(ColorTokens.shapes)).cardBackground, onPerformBackup, cardContent, composerImpl2, fillMaxSize);
                     composerImpl2.q(false);
                     break;
                  default:
                     // Any ordinal above 3 throws whatever z8_2.m returns.
                     throw z8_2.m(composerImpl2, 149795836, false);
               }
            } else {
               composerImpl2.d0();
            }
            return unit;
         }
      }
   }
}

/*
 * Composes a screen from view-model state, plus a layout node in which g1.s5_2.c is given the
 * accent color, both as explicit composer calls. Screen reads viewModel.uiState() through j1.t_2.e
 * and passes the result, with the view model, to g1.f6_2.a inside two wrapped lambdas. Each
 * function builds a dirty mask from its parameters, emits only when a0 allows it, and registers a
 * restart lambda holding its original arguments.
 */
package app.theme.motion

import app.common.RestartScopeLambda
import app.screen.ScreenViewModel
import app.theme.colors.ColorLocals
import app.theme.ColorTokens
import app.ui.ComposeLambdaWrapper2
import app.ui.ComposeLambdaWrapper3

fun Content(
  modifier: x1.t_2,
  composer: j1.p_2,
  changed: Int,
) {
  val composerImpl = composer as j1.r_2
  composerImpl.l0(746198599)
  // Example: changed 0 with f(modifier) false gives dirty 2, and (2 and 3) != 2 is false; with f
  // true, dirty is 4 and the check is true.
  val dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
  if (composerImpl.a0(dirty and 1, (dirty and 3) != 2)) {
    val measurePolicy = h0.p_2.d(x1.c_2.f, false)
    val compositeKeyHash = j1.t_2.l(composerImpl)
    val localMap = composerImpl.l()
    val materializedModifier = m20.b_2.s(composerImpl, modifier)
    val nodeFactory = x2.i_2.b
    // If composerImpl.a is null, j1.t_2.r() runs and a NullPointerException is thrown before any
    // node work.
    if (composerImpl.a == null) {
      j1.t_2.r()
      throw NullPointerException()
    }
    // Creates or reuses the layout node, then updates its policy, locals and modifier
    composerImpl.n0()
    if (composerImpl.S) {
      composerImpl.k(nodeFactory)
    } else {
      composerImpl.x0()
    }
    j1.t_2.B(x2.i_2.g, composerImpl, measurePolicy)
    j1.t_2.B(x2.i_2.f, composerImpl, localMap)
    val setCompositeKeyHash = x2.i_2.j
    // On reuse with an unchanged hash, the setter call is skipped.
    if (composerImpl.S || composerImpl.V() != compositeKeyHash) {
      dramerex.o1_2.h(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    j1.t_2.B(x2.i_2.d, composerImpl, materializedModifier)
    g1.s5_2.c(null, (composerImpl.j(ColorLocals.LocalColorTokens) as ColorTokens).accent, 0.0f, 0L, 0, composerImpl, 0)
    composerImpl.q(true)
  } else {
    composerImpl.d0()
  }
  val scopeUpdate = composerImpl.u()
  if (scopeUpdate != null) {
    // Stores the caller's changed rather than dirty, so a rerun starts from the same flags.
    scopeUpdate.d = RestartScopeLambda(modifier, changed, 2)
  }
}

fun Screen(
  viewModel: ScreenViewModel,
  modifier: x1.t_2,
  composer: j1.p_2,
  changed: Int,
) {
  val composerImpl = composer as j1.r_2
  composerImpl.l0(-2075262504)
  // Example: changed 0 with both checks false gives 2 or 16 = 18, and 18 and 0x13 is 18, so a0
  // receives false as its second argument.
  val dirty = changed or (if (composerImpl.h(viewModel)) 4 else 2) or (if (composerImpl.f(modifier)) 32 else 16)
  if (composerImpl.a0(dirty and 1, (dirty and 0x13) != 18)) {
    val currentState = j1.t_2.e(viewModel.uiState(), composerImpl)
    // In the flags below, shifting dirty right by 3 turns the modifier's 32 or 16 into 4 or 2, and
    // the 0xe mask drops the viewModel bits.
    g1.f6_2.a(
      modifier,
      r1.g_2.e(1668040340, ThemedBackgroundLambda(viewModel, 0), composerImpl),
      null,
      null,
      null,
      0,
      0L,
      0L,
      null,
      r1.g_2.e(-1511447, ComposeLambdaWrapper2(6, viewModel, currentState), composerImpl),
      composerImpl,
      ((dirty shr 3) and 0xe) or 0x30000030,
      508,
    )
  } else {
    composerImpl.d0()
  }
  val scopeUpdate = composerImpl.u()
  if (scopeUpdate != null) {
    scopeUpdate.d = ComposeLambdaWrapper3(viewModel, modifier, changed, 10)
  }
}

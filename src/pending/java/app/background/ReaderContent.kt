package app.background

import app.lambdas.FragmentLambda
import app.premium.PremiumScreen
import app.ui.theme.AppTypography
import h0.v2_2

/** Compose content of [ReadingFragment]: kind 0 wraps the content in the app theme, any other kind shows the screen. */
internal class ReaderContent(
  private val fragment: ReadingFragment,
  private val kind: Int,
) : i10.e_2 {
  override fun invoke(composerArg: Any?, changedArg: Any?): Any {
    val composer = composerArg as j1.r_2
    val changed = (changedArg as Int)
    when (kind) {
      0 -> {
        // Bit 0 of changed asks for composition; when the low two bits equal 2 and bit 0 is clear,
        // nothing changed and composition is skipped.
        if (composer.a0(changed and 1, (changed and 3) != 2)) {
          AppTypography.AppTheme(
            false,
            r1.g_2.e(
              536350590,
              ReaderContent(fragment, 1),
              composer,
            ),
            composer,
            48,
          )
        } else {
          // Nothing changed, so the previous output is kept.
          composer.d0()
        }
      }
      else -> if (composer.a0(changed and 1, (changed and 3) != 2)) {
        val style = v2_2.a_2.c(composer).g
        val modifier = h0.d_2.B(x1.q_2.a, style)
        // Reuse the remembered parameters unless the fragment changed
        val fragmentChanged = composer.h(fragment)
        var remembered = composer.V()
        // A new parameters lambda is built only on first composition or when a different fragment
        // is passed, so the view model keeps stable parameters across recompositions.
        if (fragmentChanged || remembered == j1.o_2.a) {
          remembered = FragmentLambda(fragment, 4)
          composer.u0(remembered)
        }
        val parameters = remembered as i10.a_2
        val extras = fragment.defaultViewModelCreationExtras
        val viewModelStore = StoreOwnerProducer(fragment).owner.viewModelStore
        // The view model is resolved against the fragment's own store and Koin scope, so it lives
        // as long as the fragment.
        val koinScopeImpl = pr.a_2.z(fragment)
        val viewModel = x50.a_2.a(
          PremiumViewModel::class,
          viewModelStore,
          extras,
          null,
          koinScopeImpl,
          parameters,
        )
        PremiumScreen.Content(
          viewModel,
          modifier,
          composer,
          0)
      } else {
        composer.d0()
      }
    }
    return Unit
  }
}

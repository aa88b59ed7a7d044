package app.background

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import app.ui.theme.AppTypography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.premium.PremiumPurchasedContent
import app.premium.PremiumScreen
import app.uistate.ViewState
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Compose content of [ReadingFragment]: the paywall, or the "you are premium" screen, in the app theme. */
@Composable
internal fun ReaderContent(fragment: ReadingFragment) {
  AppTypography.AppTheme(false) {
    val modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing)
    // The view model is resolved against the fragment's own store, so it lives as long as the
    // fragment.
    val viewModel = remember(fragment) { fragment.getViewModel<PremiumViewModel>() }
    val premium by viewModel.premium.collectAsState()
    val state by viewModel.state.collectAsState()
    if (premium == true) {
      PremiumPurchasedContent.PremiumPurchasedScreen(modifier)
    } else {
      (state as? ViewState.Showing)?.let { PremiumScreen(it, viewModel::onHandleIntent, modifier) }
    }
  }
}

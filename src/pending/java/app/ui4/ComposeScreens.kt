/*
 * Composables that draw a course screen from state objects and send every user action back as an
 * untyped value through one onResult callback, such as ButtonClick, PromoEvent or Unlock.Request.
 * showViewModelScreen collects the view model's uiState and works out a premium-gated workout key.
 * It then hosts a Scaffold whose floating button slot and body receive that state. showConsentCard
 * stacks training content, a month calendar, a banner and an optional promo dialog in one column.
 * Each helper switches on its state type and draws nothing for the empty case: Idle, Hidden,
 * NoBanner or NoDialog.
 */
@file:JvmName("ComposeScreens")

package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.chart3.ButtonComposables
import app.chart3.FloatDefaults
import app.chart3.ScreenContent
import app.chart3.ShowDialog
import app.compose.BackgroundModifiers
import app.compose.ModifierUtils
import app.course.CourseViewModel
import app.dialog.BannerState
import app.dialog.CalendarState
import app.dialog.CourseScreenState
import app.dialog.DialogState
import app.reader.screens.UiUtils
import app.theme.ColorTokens
import app.training.data.Completed
import app.training.data.CourseWorkoutId
import app.training.data.Idle
import app.training.data.InProgress
import app.training.data.TrainingState
import java.time.LocalDate
import java.time.YearMonth

@Composable
fun showConsentCard(
    state: CourseScreenState,
    onResult: (Any) -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current

    // System insets go on the caller's modifier first, and the small top padding is added inside
    // them.
    val padded = ModifierUtils.applyInsets(modifier, ModifierUtils.systemInsets())
        .padding(top = FloatDefaults.smallPadding)

    Column(
        modifier = padded,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val training = state.training
        val promo = state.promo

        showContent(training, onResult, Modifier.fillMaxWidth())
        showMonthCalendar(state.calendar)
        showBanner(state.banner)
        // In-progress training gets an extra largePadding + mediumPadding gap before the shared
        // spacer, so its total gap is largePadding + 2 × mediumPadding; every other state gets
        // only mediumPadding.
        if (training is InProgress) {
            Spacer(Modifier.height(largePadding + mediumPadding))
        }
        Spacer(Modifier.height(mediumPadding))
        if (promo != null) {
            // Keyed on promo.id, so Shown is sent once when a promo enters composition and again
            // only when a promo with a different id replaces it; plain recomposition does not
            // resend it.
            LaunchedEffect(promo.id) {
                onResult.invoke(PromoEvent.Shown)
            }
            // The close action reports the same ButtonClick as the other buttons. The open action
            // always reports OpenClick first and opens a URL only when the promo has one.
            ShowDialog(
                onClick = { onResult.invoke(ButtonClick) },
                onOpenClick = {
                    onResult.invoke(PromoEvent.OpenClick)
                    if (promo.externalUrl != null) openPromoUrl(context, promo.externalUrl!!)
                },
                imageUrl = promo.imageUrl,
                headerInfo = promo.headerInfo,
                bodyInfo = promo.bodyInfo,
                closeButtonInfo = promo.closeButtonInfo,
                openButtonInfo = promo.openButtonInfo
            )
        }
    }
}


@Composable
fun showUnlockOptions(
    dialog: DialogState,
    modifier: Modifier,
    onResult: (Any) -> Unit,
) {
    when (dialog) {
        DialogState.NoDialog -> {}

        is DialogState.ConsentDialog -> {
            // Cancel on the consent dialog reports the same ButtonClick value as other dismiss
            // buttons, so the receiver cannot tell them apart by type.
            UiUtils.TextActionButton(
                color = ColorTokens.shapes.secondary,
                onClick = { onResult.invoke(ButtonClick) },
                modifier = modifier,
            ) {
                Text("Cancel")
            }
        }

        is DialogState.Unlock -> {
            // Only the first available source is used, and with an empty availableSources list a
            // click sends nothing.
            UiUtils.TextActionButton(
                color = ColorTokens.shapes.secondary,
                onClick = {
                    val providerName = dialog.availableSources.firstOrNull()?.providerName
                    if (providerName != null) {
                        onResult.invoke(Unlock.Request(providerName))
                    }
                },
                modifier = modifier,
            ) {
                Text("Unlock")
            }
        }
    }
}

@Composable
fun showMonthCalendar(
    calendar: CalendarState
) {
    when (calendar) {
        CalendarState.Hidden -> {}
        is CalendarState.Visible -> {
            // These four values are remembered without keys, so they stay fixed from the first
            // composition of the Visible branch; a day or month rollover while it stays composed
            // is not picked up.
            val today = remember { LocalDate.now() }
            val currentMonth = remember { YearMonth.now() }
            // 500 months is 41 years and 8 months, so the calendar's range reaches that far on
            // each side of the current month.
            val previousTick = remember { currentMonth.minusMonths(500) }
            val nextTick = remember { currentMonth.plusMonths(500) }
            // Keyed on the calendar days, so a later change to the visible calendar days is
            // picked up while this stays in composition.
            val completedDays = remember(calendar.state.days) { calendar.state.days.toDayList() }
            ButtonComposables.surface(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 16.dp,
                    end = 12.dp,
                    bottom = 16.dp
                ),
                border = BackgroundModifiers.tinted(
                    if (BackgroundModifiers.isDark()) ColorDefaults.darkSurface() else ColorTokens.shapes.surfaceStroke,
                    1.dp
                ),
            ) {
                PulseState(previousTick, nextTick, currentMonth, completedDays, calendar, today)
            }
        }
    }
}

@Composable
fun showContent(
    training: TrainingState,
    onResult: (Any) -> Unit,
    modifier: Modifier
) {
    when (training) {
        Idle -> {

        }

        is InProgress -> {
            CourseTrainingScreen(
                state = training,
                modifier = modifier,
                onResult = onResult
            )
        }

        is Completed -> {
            // A completed training shows only an action button, and its click reports ButtonClick.
            ActionButton(onClick = {
                onResult.invoke(ButtonClick)
            })
        }
    }

}

@Composable
fun showBanner(banner: BannerState) {
    when (banner) {
        BannerState.NoBanner -> {}
        is BannerState.Shown -> {
            showStreakStats(banner)
        }
    }
}

@Composable
fun showViewModelScreen(
    viewModel: CourseViewModel,
    lifecycle: Lifecycle,
    canOfferRewardedUnlock: (CourseWorkoutId) -> Boolean,
    modifier: Modifier
) {
    // Collecting as state recomposes this screen on every uiState emission.
    val uiState by viewModel.uiState.collectAsState()
    val trainingState = uiState.training
    // The key is non-null only while training is InProgress and needs premium; Idle, Completed and
    // non-gated workouts give null.
    val premiumGatedWorkoutId = (trainingState as? InProgress)
        ?.takeIf { it.isPremiumRequired }
        ?.toKey()
    // Keyed on the workout key, so the flag resets to false whenever the gated workout changes,
    // including to or from null. The same state object is shared by PulseData and the floating
    // button content.
    val hasOfferedPremium = remember(premiumGatedWorkoutId) { mutableStateOf(false) }
    // The effect is cancelled and restarted whenever the gated workout key or the lifecycle
    // changes.
    LaunchedEffect(premiumGatedWorkoutId, lifecycle) {
        PulseData(
            premiumGatedWorkoutId,
            lifecycle,
            canOfferRewardedUnlock,
            hasOfferedPremium
        )
    }
    // WindowInsets(0) stops the Scaffold from adding inset padding of its own, and the body
    // padding lambda argument is not passed on.
    Scaffold(
        modifier = modifier,
        floatingActionButton = {
            ScreenContent(premiumGatedWorkoutId, viewModel, hasOfferedPremium, uiState)
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = ColorTokens.shapes.background,
        contentWindowInsets = WindowInsets(0),
    ) {
        showComposeOverlayContent(viewModel, uiState)
    }
}

/**
 * A single primary-coloured Close button that runs the given action directly, without going
 * through onResult.
 */
@Composable
fun showErrorState(action: () -> Unit) = UiUtils.TextActionButton(
    color = ColorTokens.shapes.primary,
    onClick = action,
) {
    Text("Close")
}

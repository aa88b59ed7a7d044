/*
 * Builds bottom-sheet recommendation cards in Jetpack Compose. RecommendationCard picks a card
 * from the recommendation's ordinal. For two of its cases it hands ActionCard a header slot and a
 * content slot: either a gradient banner with three feature rows, or an app icon with a section of
 * metric rings and a trial note. ActionCard shows a modal sheet that opens fully as soon as it is
 * composed and calls onShown once opening finishes. Colors come from the constants below and go
 * through applyDarkTint and selectTextColor, which both depend on isDarkTheme.
 */
@file:JvmName("RecommendationComposables")
package app.recommendation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import com.ralvilin.alexander.ralvilin.R

/**
 * Light-theme content color of the sheet. It is also the base of the sheet's scrim, at 45% alpha.
 */
val colorText: Color = Color(0xFF14172B)

/**
 * Secondary text color used by selectTextColor in light theme only. In dark theme a theme token
 * replaces it.
 */
val colorTextSecondary: Color = Color(0xFF7A7F95)
/**
 * Drives the focus ring, the Telegram action button, the banner's shadow and middle gradient stop,
 * and the first feature row.
 */
val colorAccent: Color = Color(0xFF3F51B5)
/**
 * Last stop of the banner gradient and the container color of the life-balance install button.
 */
val colorGradientEnd: Color = Color(0xFF283593)
/**
 * Used only as a translucent background, at 15% alpha, behind the trial note and the motivation
 * feature icon.
 */
val colorSecondary: Color = Color(0xFFF4B400)
/**
 * Tints the icons that sit on the colorSecondary backgrounds, after applyDarkTint.
 */
val colorHighlight: Color = Color(0xFFC98A00)

/**
 * Used for the rest ring, the "balance" caption and the updates feature row.
 */
val colorRest: Color = Color(0xFF16A37F)
val colorGrowth: Color = Color(0xFF7C4DFF)

/**
 * Gap between a section's TitledText block and the element that follows it, in both sections.
 */
val spacingMedium: Dp = 32.dp

/**
 * Draws a 44dp square ring for one metric, with a centered caption below it. Progress is a
 * fraction of a full turn: 0.25 sweeps 90° and 1.0 closes the ring.
 */
@Composable
fun MetricItem(
    progress: Float,
    @StringRes label: Int,
    color: Color,
    modifier: Modifier,
) {
    // The tint is resolved once and shared by the track and the arc, so both lighten together in
    // dark theme.
    val themedColor = applyDarkTint(color)

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Canvas(
            modifier = Modifier
                .width(44.dp)
                .aspectRatio(1f)
        ) {
            // Ring track with the progress arc drawn on top of it
            val stroke = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round)
            // Full 360° circle at 20% alpha. It is drawn first so the progress arc paints over it.
            drawArc(
                color = themedColor.copy(alpha = 0.2f),
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                style = stroke,
            )
            // Starts at -90°, the top of the ring, and sweeps clockwise by 360 × progress. For
            // example, 0.5 gives a half ring ending at the bottom.
            drawArc(
                color = themedColor,
                startAngle = -90f,
                sweepAngle = 360f * progress,
                useCenter = false,
                style = stroke,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(label),
            color = selectTextColor(),
            fontSize = 11.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Emits its children without a container of its own, so their vertical stacking and centering come
 * from the caller's Column. Inside ActionCard that is a Column centered horizontally. Order: pill
 * label, title and body, the metrics badge, then the trial note row.
 */
@Composable
fun LifeBalanceSection() {
    val creatorText = stringResource(R.string.recommendation_lifebalance_creator)
    // Pill label: the circle shape's background fills the padded text. Background comes before
    // padding in the chain, so the tint covers the padding too.
    Text(
        text = creatorText,
        modifier = Modifier
            .background(colorGrowth.copy(alpha = 0.1f), CircleShape)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = applyDarkTint(colorGrowth),
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.height(12.dp))
    TitledText(
        titleRes = R.string.recommendation_lifebalance_title,
        bodyRes = R.string.recommendation_lifebalance_body,
        bodyPadding = 8.dp,
    )

    Spacer(modifier = Modifier.height(spacingMedium))

    Badge()
    Spacer(modifier = Modifier.height(16.dp))
    // Trial note row. The gift icon sits beside text whose first string is bold.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorSecondary.copy(alpha = 0.15f), RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_recommendation_gift),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp),
            tint = applyDarkTint(colorHighlight),
        )
        // Uses buildTrialText, so the trial label is bold and the suffix follows after a space.
        Text(
            text = buildTrialText(
                trialLabel = R.string.recommendation_lifebalance_trial,
                freeLabel = R.string.recommendation_lifebalance_trial_suffix
            ),
            fontSize = 14.sp,
            lineHeight = 19.sp,
        )
    }
}

/**
 * Bordered box holding the 85% figure, a thin vertical divider and the three metric rings. The
 * border and divider share one color: 10% white on a dark background, 10% black on a light one.
 */
@Composable
fun Badge() {
    val badgeColor = (if (isDarkTheme) Color.White else Color.Black).copy(alpha = 0.1f)
    // The border is drawn before padding(14dp), so the content sits 14dp inside the rounded
    // outline.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, badgeColor, RoundedCornerShape(18.dp))
            .padding(14.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BalanceRow(circular = true)
            // Divider 1dp wide and 44dp tall, the same height as a ring. The horizontal padding
            // puts 14dp on each side.
            Box(
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .width(1.dp)
                    .height(44.dp)
                    .background(badgeColor)
            )
            // weight(1f) gives the metrics all the width left after the figure and the divider.
            MetricsColumn(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * App icon 76dp square with a colored shadow in a 13dp rounded shape. clip = false, so the image
 * itself keeps its own edges and only the shadow is rounded.
 */
@Composable
fun AppIcon() {
    Image(
        painter = painterResource(R.drawable.ic_recommendation_lifebalance_app),
        contentDescription = null,
        modifier = Modifier
            .size(76.dp)
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(13.dp),
                clip = false,
                ambientColor = Color(0xFF389934),
                spotColor = Color(0xFF389934),
            ),
    )
}

/**
 * Lays out three MetricItems side by side, despite the name. The rings use fixed progress
 * fractions and the accent, growth and rest colors.
 */
@Composable
fun MetricsColumn(
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) {
    // spacedBy with an alignment keeps 10dp between items. Any spare width is placed according to
    // horizontalAlignment, which is Start by default.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp, horizontalAlignment),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f, fill = false) caps each item at an equal share of the row but lets it stay
        // narrower. A long caption can therefore not push the other rings out.
        MetricItem(
            progress = 0.902654867f,
            label = R.string.recommendation_lifebalance_focus,
            color = colorAccent,
            modifier = Modifier.weight(1f, fill = false),
        )

        MetricItem(
            progress = 0.796460177f,
            label = R.string.recommendation_lifebalance_growth,
            color = colorGrowth,
            modifier = Modifier.weight(1f, fill = false),
        )

        MetricItem(
            progress = 0.849557522f,
            label = R.string.recommendation_lifebalance_rest,
            color = colorRest,
            modifier = Modifier.weight(1f, fill = false),
        )
    }
}

/**
 * Stacks the fixed "85%" figure over a "balance" caption. circular centers both lines; otherwise
 * they are right-aligned.
 */
@Composable
fun BalanceRow(
    modifier: Modifier = Modifier,
    circular: Boolean = false,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = if (circular) Alignment.CenterHorizontally else Alignment.End,
    ) {
        // lineHeight equals fontSize, so the figure takes no extra leading above the 4dp gap.
        Text(
            text = "85%",
            fontSize = 30.sp,
            fontWeight = FontWeight.Black,
            lineHeight = 30.sp,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.recommendation_lifebalance_balance),
            color = applyDarkTint(colorRest),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = if (circular) TextAlign.Center else TextAlign.End,
        )
    }
}

/**
 * Generic modal sheet used by RecommendationCard for ordinals 2 and 3. onDismiss handles the
 * sheet's own dismiss requests. onCancel, when given, adds a close button. onAction is the main
 * button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionCard(
    title: String,
    color: Color,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)?,
    onShown: () -> Unit,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val colors = ColorTokens.shapes.current
    val closeTint = if (isDarkTheme) Color.White else Color.Black
    // skipPartiallyExpanded makes the sheet go straight to fully expanded, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on the remembered sheet state, so this runs once per sheet. show() suspends until
    // opening ends, so onShown fires only afterwards. If the effect is cancelled while show() is
    // suspended, onShown does not run.
    LaunchedEffect(sheetState) {
        sheetState.show()
        onShown()
    }
    // dragHandle = null removes the handle bar. In light theme the content color is the fixed
    // colorText rather than the theme token.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = colors.background,
        contentColor = if (isDarkTheme) colors.onBackground else colorText,
        scrimColor = colorText.copy(alpha = 0.45f),
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Without onCancel no close button is laid out, and the header becomes the first
            // child.
            if (onCancel != null) {
                // align(End) overrides the Column's centering for this button only.
                IconButton(
                    onClick = onCancel,
                    modifier = Modifier.align(Alignment.End),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = closeTint,
                    )
                }
            }
            // Fixed order: header, 16dp, content, 24dp, then the action button filling the width
            // in the given color.
            header()
            Spacer(modifier = Modifier.height(16.dp))
            content()
            Spacer(modifier = Modifier.height(24.dp))
            Button(
                onClick = onAction,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = color),
            ) {
                Text(
                    text = title,
                )
            }
        }
    }
}


/**
 * Emits a bold centered title, an 8dp gap and a centered body. Like the sections, it relies on the
 * caller's Column for stacking. bodyPadding narrows only the body, so it wraps inside the title's
 * width.
 */
@Composable
fun TitledText(
    @StringRes titleRes: Int,
    @StringRes bodyRes: Int,
    bodyPadding: Dp,
) {
    Text(
        text = stringResource(titleRes),
        fontSize = 24.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 30.sp,
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(bodyRes),
        modifier = Modifier.padding(horizontal = bodyPadding),
        color = selectTextColor(),
        fontSize = 15.sp,
        lineHeight = 21.sp,
        textAlign = TextAlign.Center,
    )
}

/**
 * Chooses the card by RecommendationType's ordinal, not by constant. Reordering or inserting
 * constants in that type changes which card each value shows. Any ordinal above 3 throws
 * NoWhenBranchMatchedException.
 */
@Composable
fun RecommendationCard(
    recommendation: RecommendationType,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    onShown: () -> Unit,
    onCancel: (() -> Unit)?,
) {
    when (recommendation.ordinal) {
        // onCancel is not passed to RecommendationSheet in this branch.
        0 -> RecommendationSheet(
            onAction,
            onDismiss,
            onShown,
        )

        // Nothing is shown for this recommendation
        1 -> {}

        // The Telegram card: gradient banner header, feature list content, accent-colored button.
        2 -> ActionCard(
            title = stringResource(R.string.recommendation_telegram_open),
            color = colorAccent,
            onAction = onAction,
            onDismiss = onDismiss,
            onCancel = onCancel,
            onShown = onShown,
            header = { TelegramBanner() },
            content = { TelegramSection() },
        )

        // The life-balance card: app icon header, metrics section content, gradient-end-colored
        // button.
        3 -> ActionCard(
            title = stringResource(R.string.recommendation_lifebalance_install),
            color = colorGradientEnd,
            onAction = onAction,
            onDismiss = onDismiss,
            onCancel = onCancel,
            onShown = onShown,
            header = { AppIcon() },
            content = { LifeBalanceSection() },
        )

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Icon tile beside a text line. bodyColor is actually the tile's background and titleColor tints
 * the icon. The title and body strings are joined into one line by buildTrialText, with the title
 * bold.
 */
@Composable
fun FeatureItem(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes body: Int,
    titleColor: Color,
    bodyColor: Color,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 44dp rounded tile, the same size as a metric ring, with the 22dp icon centered in it.
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(bodyColor, RoundedCornerShape(14.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp),
                tint = titleColor,
            )
        }
        Text(
            text = buildTrialText(
                trialLabel = title,
                freeLabel = body
            ),
            fontSize = 15.sp,
            lineHeight = 20.sp,
        )
    }
}

/**
 * Title and body, then three feature rows spaced 16dp apart. Each row's tile uses its color at
 * 10–15% alpha, and its icon uses the same family's color after applyDarkTint.
 */
@Composable
fun TelegramSection() {
    TitledText(
        titleRes = R.string.recommendation_telegram_title,
        bodyRes = R.string.recommendation_telegram_body,
        bodyPadding = 12.dp,
    )
    Spacer(modifier = Modifier.height(spacingMedium))
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        FeatureItem(
            icon = R.drawable.ic_recommendation_book,
            title = R.string.recommendation_telegram_books,
            body = R.string.recommendation_telegram_books_body,
            titleColor = applyDarkTint(colorAccent),
            bodyColor = colorAccent.copy(alpha = 0.1f),
        )

        FeatureItem(
            icon = R.drawable.ic_recommendation_target,
            title = R.string.recommendation_telegram_motivation,
            body = R.string.recommendation_telegram_motivation_body,
            titleColor = applyDarkTint(colorHighlight),
            bodyColor = colorSecondary.copy(alpha = 0.15f),
        )

        FeatureItem(
            icon = R.drawable.ic_recommendation_gift,
            title = R.string.recommendation_telegram_updates,
            body = R.string.recommendation_telegram_updates_body,
            titleColor = applyDarkTint(colorRest),
            bodyColor = colorRest.copy(alpha = 0.12f),
        )
    }
}

/**
 * 84dp rounded square with a diagonal gradient and a white Telegram icon in the center.
 */
@Composable
fun TelegramBanner() {
    val shape = RoundedCornerShape(26.dp)
    // The shadow is applied before the background, so it is drawn beneath the gradient. Both use
    // the same 26dp shape, so their outlines match.
    Box(
        modifier = Modifier
            .size(84.dp)
            .shadow(
                elevation = 12.dp,
                shape = shape,
                ambientColor = colorAccent,
                spotColor = colorAccent,
            )
            .background(
                Brush.linearGradient(
                    0f to Color(0xFF5C8DFF),
                    0.6f to colorAccent,
                    1f to colorGradientEnd,
                ),
                shape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_recommendation_telegram),
            contentDescription = null,
            modifier = Modifier
                .size(42.dp),
            tint = Color.White,
        )
    }
}

// In dark theme the color is lightened toward white
@Composable
fun applyDarkTint(color: Color): Color {
    // lerp moves the color 32% of the way toward white and returns it. In light theme the input
    // comes back unchanged.
    return if (isDarkTheme) {
        lerp(
            color,
            Color.White,
            0.32f,
        )
    } else {
        color
    }
}

// First string in bold, then a space and the second string in the regular weight
@Composable
fun buildTrialText(
    @StringRes trialLabel: Int,
    @StringRes freeLabel: Int
): AnnotatedString {
    // Strings are resolved here because stringResource is composable. It cannot be called inside
    // the buildAnnotatedString lambda.
    val trialText = stringResource(trialLabel)
    val freeText = stringResource(freeLabel)
    return buildAnnotatedString {
        // Only the first string gets the bold span. The space and the second string keep the
        // surrounding Text's weight.
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(trialText)
        }
        append(" ")
        append(freeText)
    }
}

@Composable
fun selectTextColor(): Color {
    // In dark theme the secondary color comes from the theme token; in light theme it is the fixed
    // colorTextSecondary constant.
    return if (isDarkTheme) ColorTokens.shapes.current.onBackgroundSecondary else colorTextSecondary
}

// The theme counts as dark when its background is dark
val isDarkTheme: Boolean
    /**
     * luminance() runs from 0 for black to 1 for white, so any background below the midpoint
     * counts as dark. Because the getter is composable, every read happens during composition.
     */
    @Composable get() = ColorTokens.shapes.current.background.luminance() < 0.5f

/*
 * Builds the parts of a month calendar: a row of weekday names, a title bar with previous and next
 * buttons, round icon buttons and a single day cell. MonthHeader puts two ClickableLabel buttons
 * around a centred title and passes their taps to the caller's callbacks, keeping no state itself.
 * DayCell chooses its ring, fill and text colour from the day's position, the selected and today
 * flags, and the system dark theme, and routes taps through clickableNoIndication.
 */
@file:JvmName("CalendarComponents")

package app.ui4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.ralvilin.alexander.ralvilin.R
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Labels follow the order of daysOfWeek, so the caller must pass the same first weekday the grid
 * uses for the columns to line up; an empty list gives an empty row.
 */
@Composable
fun DayOfWeekHeader(
    daysOfWeek: List<DayOfWeek>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("MonthHeader")
    ) {
        for (dayOfWeek in daysOfWeek) {
            val displayName =
                dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            Text(
                displayName,
                modifier = Modifier.weight(1f),
                color = ColorTokens.shapes.current.secondary,
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

@Composable
fun MonthHeader(
    modifier: Modifier,
    currentMonth: YearMonth,
    goToPrevious: () -> Unit,
    goToNext: () -> Unit,
) {
    // The fixed 40dp height also sizes both chevrons, since ClickableLabel fills the row height
    // and stays square.
    Row(
        modifier.height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ClickableLabel(
            painterResource(R.drawable.ic_chevron_left),
            stringResource(R.string.accessibility_previous_month),
            goToPrevious,
        )
        val locale = Locale.getDefault()
        Text(
            modifier = Modifier.weight(1f).testTag("MonthTitle"),
            text = currentMonth.format(
                DateTimeFormatter.ofPattern(
                    stringResource(
                        R.string.training_month_format
                    ), locale
                )
            ).replaceFirstChar { it.titlecase(locale) },
            color = ColorTokens.shapes.current.secondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        ClickableLabel(
            painterResource(R.drawable.ic_chevron_right),
            stringResource(R.string.accessibility_next_month),
            goToNext,
        )
    }
}

@Composable
fun ClickableLabel(
    painter: Painter,
    contentDescription: String,
    onClick: () -> Unit,
) {
    // fillMaxHeight then aspectRatio(1f) makes a square as tall as the parent: 40dp inside
    // MonthHeader, leaving 32dp for the icon after padding; clipping before clickable keeps the
    // ripple round.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f)
            .clip(CircleShape)
            .clickable(role = Role.Button, onClick = onClick),
    ) {
        Image(
            painter,
            contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(
                if (isSystemInDarkTheme()) Color.White else Color.Black
            )
        )
    }
}

@Composable
fun DayCell(day: CalendarDay, isSelected: Boolean, isToday:  Boolean, onClick: (CalendarDay) -> Unit) {
    val colors = ColorTokens.shapes.current
    // Only today gets a visible ring, in secondary when also selected and primary otherwise; other
    // days get a zero-width transparent stroke so the modifier chain stays the same.
    val border = if (isToday) {
        BorderStroke(1.dp, if (isSelected) colors.secondary else colors.primary)
    } else {
        BorderStroke(0.dp, Color.Transparent)
    }
    // Cases: a selected month date that is not today fills with primary; selected and today stays
    // transparent so the ring alone marks it; a selected in- or out-date gets half-transparent
    // primary; unselected days are transparent.
    val backgroundColor = when (day.position) {
        DayPosition.MonthDate -> if (isSelected) {
            if (isToday) Color.Transparent else colors.primary
        } else {
            Color.Transparent
        }
        DayPosition.InDate, DayPosition.OutDate -> if (isSelected) {
            // Rebuilding from the RGB channels replaces the primary colour's alpha with 0.5.
            Color(colors.primary.red, colors.primary.green, colors.primary.blue, 0.5f)
        } else {
            Color.Transparent
        }
    }
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .testTag("MonthDay")
            .padding(6.dp)
            .border(border, CircleShape)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickableNoIndication(
                layerAbove = day.position == DayPosition.MonthDate,
                bounded = !isSelected,
            ) { onClick(day) },
        contentAlignment = Alignment.Center,
    ) {
        // In dark theme an unselected month date or today is white and a selected non-today month
        // date is black on its primary fill; light theme swaps those two; in- and out-dates are
        // white when selected, grey otherwise.
        val textColor = if (isSystemInDarkTheme()) {
            when (day.position) {
                DayPosition.InDate, DayPosition.OutDate -> if (isSelected) Color.White else Color.DarkGray
                DayPosition.MonthDate -> if (isToday || !isSelected) Color.White else Color.Black
            }
        } else {
            when (day.position) {
                DayPosition.InDate, DayPosition.OutDate -> if (isSelected) Color.White else Color.LightGray
                DayPosition.MonthDate -> if (isToday || !isSelected) Color.Black else Color.White
            }
        }

        Text(
            text = day.date.dayOfMonth.toString(),
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * composed gives each use site its own remembered MutableInteractionSource; with both flags at
 * their defaults this is a plain clickable with no ripple.
 */
fun Modifier.clickableNoIndication(
    layerAbove: Boolean = true,
    bounded: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier =
    composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,  // prevents grey overlay on tap
            enabled = layerAbove && bounded,
            role = role,
            onClick = onClick,
        )
    }

/*
 * Draws the settings screen as one column: a theme dropdown, a reminder switch, an optional header
 * button, a reminder time row, a week-start switch, a language row and a divider, plus a developer
 * section in debug mode. It keeps no state of its own. Every displayed value comes from the
 * settings snapshot or a parameter. Most taps are sent back as ProfileEvent objects through
 * onThemeChanged, so the caller must update settings to change what is shown.
 */
package app.reminder

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.HeaderButton
import com.ralvilin.alexander.ralvilin.R
import components.IconClickableRow
import components.IconDropdownMenu
import components.IconSwitchRow
import components.IconTextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import java.util.Date
import profile.ProfileSettingsState
import profile.OnIgnoreLevelClick
import profile.OnIgnorePremiumClick
import profile.OnLanguageClick
import profile.OnReminderTimeClick
import profile.OnThemeClick
import profile.OnWeekStartsOnMondayClick
import profile.ProfileEvent
import profile.ThemeMode

/**
 * Despite its name, onThemeChanged carries every profile event here, not only theme ones. The
 * reminder switch state instead comes from reminderEnabled and goes back through
 * onReminderChanged.
 */
@Composable
fun SettingsContent(
    settings: ProfileSettingsState,
    onThemeChanged: (ProfileEvent) -> Unit,
    reminderEnabled: Boolean,
    onReminderChanged: (Boolean) -> Unit,
    headerText: String?,
    onHeaderClick: () -> Unit,
    context: Context,
    reminderTime: Date,
    onRecommendationsClick: (() -> Unit)?,
    languageName: String
) {
    // Rows fill the width, so the centering mainly affects the unfilled developer title. In the
    // theme dropdown, picking option index i sends the lowercased name of ThemeMode.entries[i].
    // The highlighted index comes from parsing the lowercased stored theme string and finding that
    // mode's position in the same entries list, so options and indices stay aligned.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Тема
        IconDropdownMenu(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.settings_theme_icon),
            label = stringResource(R.string.settings_theme_dialog_title),
            expanded = settings.isThemeTypeExpanded,
            onExpandedToggle = { onThemeChanged(OnThemeClick) },
            onOptionSelected = { onThemeChanged(ProfileEvent.OnThemeSelected(ThemeMode.entries[it].name.lowercase())) },
            options = ThemeMode.entries.map { it.themeLabel() },
            selectedIndex = ThemeMode.entries.indexOf(
                parseThemeMode(settings.themeType.lowercase())
            ),
            selectedOptionText = parseThemeMode(settings.themeType).themeLabel()
        )
        // Unlike the other switches, this one passes the new Boolean straight to its own callback
        // rather than emitting an event.
        IconSwitchRow(
            modifier = Modifier.fillMaxWidth(),
            checked = reminderEnabled,
            iconRes = painterResource(R.drawable.profile_reminder_icon),
            contentDescription = stringResource(R.string.settings_reminder_title),
            onToggle = onReminderChanged
        )
        // The button only appears when a header text is given. Its Start alignment overrides the
        // column's centering, and the 48dp start padding indents it.
        if (headerText != null) HeaderButton(
            onClick = onHeaderClick,
            modifier = Modifier.align(Alignment.Start).padding(start = 48.dp)
        ) {
            Text(text = headerText)
        }
        // getTimeFormat follows the device's 12- or 24-hour preference, so the same Date can read
        // differently across devices. The click only emits OnReminderTimeClick, so choosing a new
        // time is left to the event handler.
        IconClickableRow(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.profile_reminder_time_icon),
            label = stringResource(R.string.settings_reminder_time_title),
            value = DateFormat.getTimeFormat(context).format(reminderTime),
            onClick = { onThemeChanged(OnReminderTimeClick) }
        )
        // The new checked value is ignored. The handler has to flip isWeekStartsOnMonday itself
        // for the switch to move.
        IconSwitchRow(
            modifier = Modifier.fillMaxWidth(),
            checked = settings.isWeekStartsOnMonday,
            iconRes = painterResource(R.drawable.settings_week_monday_icon),
            contentDescription = stringResource(R.string.settings_week_start_on_monday_title),
            onToggle = { onThemeChanged(OnWeekStartsOnMondayClick) }
        )
        // The click handler sits on the whole row, so tapping anywhere, including the chevron,
        // emits OnLanguageClick.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                .fillMaxWidth()
                .clickable { onThemeChanged(OnLanguageClick) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f gives the label all width the chevron doesn't use, which pins the
            // chevron to the end.
            IconTextButton(
                modifier = Modifier.weight(1f),
                icon = painterResource(R.drawable.settings_language_icon),
                label = stringResource(R.string.settings_language_title),
                text = languageName
            )
            // The chevron is decorative, so its content description is null.
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = null,
                modifier = Modifier.padding(4.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.outlineVariant
        )
        // Everything below is shown only while the debug flag is set in settings.
        if (settings.isDebugMode) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.developer_options_title),
                color = Color.Gray
            )
            Spacer(Modifier.height(16.dp))
            // Like the week-start switch, this one emits a toggle event and relies on the handler
            // to flip isIgnoreLevel.
            IconSwitchRow(
                modifier = Modifier.fillMaxWidth(),
                checked = settings.isIgnoreLevel,
                iconRes = painterResource(R.drawable.profile_level_icon),
                contentDescription = stringResource(R.string.settings_ignore_level_title),
                onToggle = { onThemeChanged(OnIgnoreLevelClick) }
            )
            // Same pattern for isIgnorePremium.
            IconSwitchRow(
                modifier = Modifier.fillMaxWidth(),
                checked = settings.isIgnorePremium,
                iconRes = painterResource(R.drawable.profile_status_icon),
                contentDescription = stringResource(R.string.settings_ignore_premium_title),
                onToggle = { onThemeChanged(OnIgnorePremiumClick) }
            )
            // The recommendations row needs both debug mode and a non-null callback. Because the
            // parameter cannot change, the null check lets it be passed directly as onClick.
            onRecommendationsClick?.let {
                IconClickableRow(
                    modifier = Modifier.fillMaxWidth(),
                    icon = painterResource(R.drawable.recommendations_icon),
                    label = stringResource(R.string.profile_settings_debug_recommendations),
                    onClick = onRecommendationsClick
                )
            }
        }
    }
}

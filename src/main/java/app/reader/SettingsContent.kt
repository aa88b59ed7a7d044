/*
 * Builds pieces of the reader settings UI as values: a tap handler for the page-curl config, popup
 * contents that list page transitions and fonts, and a switch row for the volume-key setting. Each
 * builder takes a MutableState owned by the caller. Picking a row writes the option into that
 * state and then calls the popup's dismiss callback, so the caller sees the choice through the
 * state, not through a return value.
 */
package app.reader

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.reader2.FontFamily
import app.reader2.PageTransition
import com.ralvilin.alexander.ralvilin.R

/**
 * Custom tap handler for the page-curl config: runs the current tap callback, if there is one,
 * and reports whether a callback consumed the tap.
 */
internal fun pageCurlTapHandler(onTap: State<(() -> Unit)?>): Density.(IntSize, Offset) -> Boolean = { _, _ ->
    val handled = onTap.value != null
    onTap.value?.invoke()
    handled
}

/** Popup content listing the page transitions; picking one stores it and closes the popup. */
internal fun transitionMenuContent(
    transition: MutableState<PageTransition>,
): @Composable (dismiss: () -> Unit) -> Unit = { dismiss ->
    for (option in listOf(
        PageTransition.SLIDE,
        PageTransition.BOOK_PAGE,
        PageTransition.FADE,
        PageTransition.INSTANT,
        PageTransition.VERTICAL_SCROLL,
    )) {
        // Rows follow the order of the explicit list above, not the enum's declaration order, and
        // a row shows as selected when the shared state equals its option.
        SettingsOptionRow(
            title = transitionLabel(option),
            selected = transition.value == option,
            description = when (option) {
                // This when has no else branch, so it covers exactly the five PageTransition
                // entries; adding an entry makes it non-exhaustive and the code stops compiling
                // until a description is added.
                PageTransition.FADE -> stringResource(R.string.reader_transition_fade_description)
                PageTransition.SLIDE -> stringResource(R.string.reader_transition_slide_description)
                PageTransition.VERTICAL_SCROLL -> stringResource(R.string.reader_transition_scroll_description)
                PageTransition.BOOK_PAGE -> stringResource(R.string.reader_transition_book_description)
                PageTransition.INSTANT -> stringResource(R.string.reader_transition_none_description)
            },
            onClick = remember(transition, option, dismiss) {
                {
                    // The state write is what carries the choice out; dismiss only closes the
                    // popup, and the remembered lambda is rebuilt only when the state, option or
                    // dismiss changes.
                    transition.value = option
                    dismiss()
                }
            },
        )
    }
}

/** Popup content listing the reading fonts, each previewed in its own typeface. */
internal fun fontMenuContent(
    font: MutableState<FontFamily>,
): @Composable (dismiss: () -> Unit) -> Unit = { dismiss ->
    for (option in FontFamily.entries.filter { it != FontFamily.PT_SERIF }) {
        // Options come from FontFamily.entries in declaration order with PT_SERIF filtered out, so
        // it is never offered here; every row shows the same preview string, rendered in that
        // option's typeface.
        SettingsOptionRow(
            title = fontLabel(option),
            selected = font.value == option,
            description = stringResource(R.string.reader_font_preview),
            fontFamily = composeFontFamily(option),
            onClick = remember(font, option, dismiss) {
                {
                    font.value = option
                    dismiss()
                }
            },
        )
    }
}

/** Settings card row with a switch that toggles turning pages with the volume keys. */
internal fun volumeKeysSettingContent(
    volumeKeysTurnPages: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .toggleable(
                value = volumeKeysTurnPages.value,
                role = Role.Switch,
                onValueChange = { volumeKeysTurnPages.value = it },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all remaining width, which pushes the switch to the row's
        // end.
        Text(stringResource(R.string.reader_volume_keys_turn_pages), modifier = Modifier.weight(1f))
        // onCheckedChange is null because the whole Row is toggleable with the Switch role, so the
        // switch only mirrors the state and taps anywhere on the row flip it.
        Switch(checked = volumeKeysTurnPages.value, onCheckedChange = null)
    }
}

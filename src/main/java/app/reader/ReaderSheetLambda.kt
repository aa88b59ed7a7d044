package app.reader

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reader2.ColorTheme
import app.reader2.FontFamily
import app.reader2.LineSpacing
import app.reader2.MarginWidth
import app.reader2.PageTransition
import app.reader2.ReaderAppearanceSettings
import app.reader2.TextAlignment
import com.ralvilin.alexander.ralvilin.R

/**
 * Composable body for the reader settings sheet: a full-size box around the sheet itself. All
 * states are passed in, so the preview and every card share the same state holders; Apply hands
 * the settings to [onDismiss] as an ApplyAppearance.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ReaderSheetLambda(
    pageTitle: String,
    colorScheme: ColorScheme,
    themeState: MutableState<ColorTheme>,
    fontFamilyState: MutableState<FontFamily>,
    pageCountState: MutableIntState,
    lineSpacingState: MutableState<LineSpacing>,
    marginState: MutableState<MarginWidth>,
    textAlignmentState: MutableState<TextAlignment>,
    pageTransitionState: MutableState<PageTransition>,
    toggleState: MutableState<Boolean>,
    onDismiss: (Any?) -> Any?,
) = BoxWithConstraints(Modifier.fillMaxSize()) {
    // Preview height: 27% of the available height, kept between 140 and 240 dp
    val previewHeight = (maxHeight * 0.27f).coerceIn(140.dp, 240.dp)
    Column(Modifier.fillMaxSize()) {
        // The preview reads every state here, so it redraws when any of the seven values changes.
        val settings = ReaderAppearanceSettings(
            themeState.value,
            fontFamilyState.value,
            pageCountState.intValue,
            lineSpacingState.value,
            textAlignmentState.value,
            marginState.value,
            pageTransitionState.value
        )
        val horizontalPadding = 20.dp
        val verticalPadding = 16.dp
        ReaderSettingsSheet.ReaderPreview(
            pageTitle, settings,
            Modifier.fillMaxWidth().padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding).height(previewHeight),
        )
        // Scrollable settings column taking the remaining height
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            ReaderSettingsSheet.SectionTitle(stringResource(R.string.reader_color_theme))
            // Horizontally scrollable row of color themes
            val rowSpacing = 12.dp
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(rowSpacing)) {
                for (theme in ColorTheme.entries) {
                    ReaderSettingsSheet.ColorThemeOption(theme, themeState.value == theme) { themeState.value = theme }
                }
            }
            ReaderSettingsSheet.SettingsDropdownRow(
                stringResource(R.string.reader_page_animation),
                transitionLabel(pageTransitionState.value),
                "\u25a4",
                transitionMenuContent(pageTransitionState),
            )
            ReaderSettingsSheet.SectionTitle(stringResource(R.string.reader_font_and_text))
            ReaderSettingsSheet.SettingsDropdownRow(
                stringResource(R.string.reader_font_family),
                fontLabel(fontFamilyState.value),
                "Aa",
                fontMenuContent(fontFamilyState),
            )
            ReaderSettingsSheet.SettingsCard(48, 1, content = volumeKeysSettingContent(toggleState))
            ReaderSettingsSheet.SettingsCard(48, 1, content = textSizeContent(colorScheme, pageCountState))
            // Two settings cards side by side; both use weight 1, so they split the width equally.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                ReaderSettingsSheet.SettingsCard(48, 0, Modifier.weight(1f), SettingsCardContent(colorScheme, lineSpacingState as MutableState<Any>, 0))
                ReaderSettingsSheet.SettingsCard(48, 0, Modifier.weight(1f), SettingsCardContent(colorScheme, marginState as MutableState<Any>, 2))
            }
            ReaderSettingsSheet.SettingsCard(48, 1, content = SettingsCardContent(colorScheme, textAlignmentState as MutableState<Any>, 1))
        }
        // The divider and buttons stay outside the scrolled area.
        HorizontalDivider(color = colorScheme.outline.copy(alpha = 0.35f))
        // Bottom row with the two action buttons
        Row(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = verticalPadding), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The reset and apply handlers capture all eight state holders, so they are rebuilt
            // whenever any one of them changes identity.
            val onReset = remember(themeState, fontFamilyState, pageCountState, lineSpacingState, marginState, textAlignmentState, pageTransitionState, toggleState) {
                ResetStatesAction(themeState, fontFamilyState, pageCountState, lineSpacingState, textAlignmentState, marginState, pageTransitionState, toggleState)
            }
            val onApply = remember(onDismiss, themeState, fontFamilyState, pageCountState, lineSpacingState, marginState, textAlignmentState, pageTransitionState, toggleState) {
                StateCollectAction(onDismiss, themeState, fontFamilyState, pageCountState, lineSpacingState, textAlignmentState, marginState, pageTransitionState, toggleState)
            }
            val buttonShape = RoundedCornerShape(14.dp)
            Button(
                { onReset.invoke() }, Modifier.weight(1f).height(48.dp), shape = buttonShape,
                colors = ButtonDefaults.buttonColors(containerColor = colorScheme.surfaceContainerHigh, contentColor = colorScheme.onSurfaceVariant),
            ) { Text(stringResource(R.string.reader_reset_settings)) }
            Button({ onApply.invoke() }, Modifier.weight(1f).height(48.dp), shape = buttonShape) { Text(stringResource(R.string.reader_apply_settings)) }
        }
    }
}

/** The text size card: its label, and the size stepped down and up within the eight sizes. */
internal fun textSizeContent(colorScheme: ColorScheme, pageCountState: MutableIntState): @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.reader_text_size), Modifier.weight(1f), color = colorScheme.onSurfaceVariant)
        ReaderSettingsSheet.StepText("A\u2212", stringResource(R.string.reader_text_smaller), pageCountState.intValue > 0, CounterAction(pageCountState, 1))
        Text("${ReaderSettingsSheet.textSizeSp(pageCountState.intValue).toInt()}", Modifier.padding(horizontal = 12.dp))
        ReaderSettingsSheet.StepText("A+", stringResource(R.string.reader_text_larger), pageCountState.intValue < 7, CounterAction(pageCountState, 2))
    }
}

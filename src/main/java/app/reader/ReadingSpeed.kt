/*
 * Compose UI for picking a reading pace. SpeedSettingsDialog keeps draft copies of the speed, the
 * line count and the highlighting flag in saveable state. It feeds them to SpeedDisplay, which
 * offers a slider, step buttons and preset chips, and to SpeedPicker, and hands the drafts to
 * onApply only when Save is pressed. speedRange and modeRange set the slider bounds and the limits
 * for the step buttons for each pace unit, computed from the speed the dialog was opened with.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralvilin.alexander.ralvilin.R
import app.components.StepButton
import app.components.accentColor
import app.reader2.ReaderPreferences
import reader.domain.model.PaceUnit
import reader.domain.model.ReadingMode
import app.sheets.ModalSheet
import app.widgets.ValueSlider
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The presets serve twice: as the chips in SpeedDisplay and as the thresholds that choose the pace
 * label.
 */
val wordSpeeds = listOf(200, 240, 300, 400)
val characterSpeeds = listOf(540, 660, 820, 1_100)

@Composable
fun SpeedPicker(mode: ReadingMode, selected: Int, onSelect: (Int) -> Unit) {
    val values = if (mode == ReadingMode.GREEN_DOT) ReaderPreferences.GREEN_DOT_LINE_COUNTS else ReaderPreferences.PHRASE_LINE_COUNTS
    val labels = values.map { it.toString() }
    // indexOf gives -1 when selected is not one of values, and that -1 is passed on to SpeedSlider
    // as is.
    val currentIndex = values.indexOf(selected)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(if (mode == ReadingMode.GREEN_DOT) R.string.reader_block_lines else R.string.reader_phrase_lines),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        // SpeedSlider reports a position, which is turned back into the line count itself, so
        // onSelect receives a value from values and not an index.
        SpeedSlider(labels, currentIndex) { onSelect(values[it]) }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SpeedDisplay(unit: PaceUnit, speed: Int, speedRange: IntRange, modeRange: IntRange, onSpeedChange: (Int) -> Unit, onModeChange: (Int) -> Unit) {
    val theme = MaterialTheme.colorScheme
    val border = theme.onSurface.copy(alpha = 0.03f).compositeOver(theme.surface)
    // Fill is laid over border rather than over surface, so the unselected chips stand out
    // slightly from the panel behind them.
    val fill = theme.onSurface.copy(alpha = 0.02f).compositeOver(border)
    val highlight = highlightColor()
    val presets = if (unit == PaceUnit.CHARACTERS) characterSpeeds else wordSpeeds
    // The pace label follows the preset speeds of the current unit.
    val paceLabel = when {
        // For words [200, 240, 300, 400]: 199 is relaxed, 240 is comfortable, 300 is fast and 400
        // or more is very fast. presets[1] is never a threshold.
        speed < presets.first() -> R.string.reader_speed_relaxed
        speed < presets[2] -> R.string.reader_speed_comfortable
        speed < presets.last() -> R.string.reader_speed_fast
        else -> R.string.reader_speed_very_fast
    }
    // Fast and very fast share the primary colour, so only the badge text tells them apart.
    val paceColor = when (paceLabel) {
        R.string.reader_speed_relaxed -> theme.onSurfaceVariant
        R.string.reader_speed_comfortable -> accentColor()
        else -> theme.primary
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caption, the pace label as a badge in its colour, and the speed with its unit.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            content = readingSpeedContent(theme, paceLabel, paceColor, unit, speed),
        )
        Column(
            modifier = Modifier.fillMaxWidth().background(border, RoundedCornerShape(20)).padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.Bottom) {
                // The step buttons are checked against modeRange, not speedRange. For words that
                // is the full preference range, so stepping can pass the slider's 800 end.
                StepButton(-20, speed > modeRange.first, onModeChange)
                // The shown value is clamped so the thumb stays on the track when speed lies
                // outside speedRange. Slider output is rounded and clamped before it is reported.
                ValueSlider(
                    value = speed.coerceIn(speedRange).toFloat(),
                    onValueChange = { onSpeedChange(it.roundToInt().coerceIn(speedRange)) },
                    modifier = Modifier.weight(1f),
                    valueRange = speedRange.first.toFloat()..speedRange.last.toFloat(),
                    trackColor = theme.outline.copy(alpha = 0.4f),
                )
                StepButton(20, speed < modeRange.last, onModeChange)
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp).selectableGroup(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (value in presets) {
                    // A chip counts as selected only on exact equality, so a speed of 250 words
                    // marks no chip.
                    val isSelected = speed == value
                    // selected together with Role.RadioButton inside the selectableGroup row gives
                    // the chips radio-group semantics for accessibility.
                    Surface(
                        selected = isSelected,
                        onClick = { onSpeedChange(value) },
                        modifier = Modifier.weight(1f).semantics { role = Role.RadioButton },
                        shape = CircleShape,
                        color = if (isSelected) highlight else fill,
                        contentColor = if (isSelected) theme.onSurface else theme.onSurfaceVariant,
                    ) {
                        Text(value.toString())
                    }
                }
            }
        }
    }
}

@Composable
fun SpeedSlider(modes: List<String>, selected: Int, onClick: (Int) -> Unit) {
    val theme = MaterialTheme.colorScheme
    val highlight = highlightColor()
    BoxWithConstraints(
        modifier =
            Modifier.fillMaxWidth()
                .selectableGroup()
                .background(theme.onSurface.copy(alpha = 0.04f), RoundedCornerShape(24))
                .padding(horizontal = 4.dp),
    ) {
        PaceSelector(modes, selected, highlight, onClick, theme)
    }
}

@Composable
fun SpeedSettingsDialog(
    readingMode: ReadingMode,
    unit: PaceUnit,
    speed: Int,
    initialIndex: Int?,
    initialFlag: Boolean?,
    onApply: (Int, Int?, Boolean?) -> Unit,
    onChangeMode: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on both mode and unit, so switching either resets the draft to the incoming speed. The
    // other two drafts reset only when the mode changes.
    val speedValue = rememberSaveable(readingMode, unit) { mutableIntStateOf(speed) }
    val selectedIndex = rememberSaveable(readingMode) { mutableStateOf(initialIndex) }
    val lastFlag = rememberSaveable(readingMode) { mutableStateOf(initialFlag) }
    val label = stringResource(ReaderModes.findMode(readingMode).label)
    // Built from the incoming speed, not the draft, so the bounds stay fixed while the user drags.
    val modes = modeRange(unit, speed)
    ModalSheet(onDismiss, SheetMode.CONTENT) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(label, style = MaterialTheme.typography.bodyMedium)
            // Slider and chips replace the draft; step buttons add their ±20 to it.
            SpeedDisplay(unit, speedValue.intValue, speedRange(unit, speed), modes, { speedValue.intValue = it }, { speedValue.intValue += it })

            // A null selection is shown as 0 but stays null until the user picks. onApply then
            // receives null. Only the modes paced by lines have a line count.
            if (ReaderModes.findMode(readingMode).supportsLineCount) {
                SpeedPicker(readingMode, selectedIndex.value ?: 0) { selectedIndex.value = it }
            }

            if (readingMode == ReadingMode.PHRASE_READING) {
                // A null flag is drawn as checked but stays null until toggled, so onApply still
                // receives null.
                HighlightingSwitchText(text = stringResource(R.string.reader_committed_highlight_classic), checked = lastFlag.value ?: true) {
                    lastFlag.value = it
                }
            }

            Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Leaves without passing the drafts to onApply.
                Button(onChangeMode) { Text(stringResource(R.string.reading_mode_change)) }
                // The three drafts leave the dialog only here; the line count may still be null.
                Button({ onApply(speedValue.intValue, selectedIndex.value, lastFlag.value) }, colors = ButtonDefaults.buttonColors()) { Text(stringResource(R.string.reader_save_settings)) }
            }
        }
    }
}

@Composable
fun highlightColor(): Color {
    val theme = MaterialTheme.colorScheme
    return theme.primary.copy(alpha = 0.2f).compositeOver(theme.surface)
}

// Words end at 800; characters end at max(1300, speed), capped by the preference range.
fun speedRange(unit: PaceUnit, speed: Int): IntRange {
    val range = ReaderPreferences.rangeFor(unit)
    return when (unit) {
        // The upper end is 800 whatever the preference range or the current speed; only the lower
        // end comes from preferences.
        PaceUnit.WORDS -> range.first..800

        PaceUnit.CHARACTERS -> {
            // With a preference range of 100..2000: speed 900 gives 1300, speed 1500 gives 1500,
            // and a range ending at 1200 caps either at 1200.
            val max = max(1_300, speed).let { if (it > range.last) range.last else it }
            range.first..max
        }
    }
}

/**
 * Words get the whole preference range for stepping, which may be wider than the slider's 800 cap.
 * Characters reuse the slider range unchanged.
 */
fun modeRange(unit: PaceUnit, speed: Int): IntRange =
    when (unit) {
        PaceUnit.WORDS -> ReaderPreferences.rangeFor(unit)
        PaceUnit.CHARACTERS -> speedRange(unit, speed)
    }

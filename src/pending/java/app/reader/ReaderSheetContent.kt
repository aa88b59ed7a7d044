/*
 * Draws a sheet with a scrollable list of reading modes as single-choice rows and an OK button
 * that reports the chosen mode. The caller-owned sheetState holds the pending choice. Tapping a
 * row only writes that row's mode into it, and the button passes its current value to onDismiss.
 * Rows come from readingModeOptions. Each row shows an icon, a title, a localized description and,
 * when selected, a check mark. The colors argument supplies the selection fill, border and tints,
 * and highlighted is passed through to every title.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import reader.domain.model.ReadingMode
import app.ui.ReaderButton
import app.ui.ReadingModeIcon
import app.ui.ReadingModeTitle
import app.ui.localizedString
import com.ralvilin.alexander.ralvilin.R

/**
 * The opt-in is needed because the rows use FlowRow from the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.ReaderSheetContent(
    onDismiss: (ReadingMode) -> Unit,
    sheetState: MutableState<ReadingMode>,
    title: String,
    colors: ColorScheme,
    highlighted: Boolean,
) {
    // The button sits in this outer column, below the scrolling list rather than inside it.
    Column(
        modifier = Modifier.padding(
            start = 20.dp,
            top = 12.dp,
            end = 20.dp,
            bottom = 20.dp,
        ),
    ) {
        // With weight and fill = false, the list takes only the height it needs but never more
        // than is left. Extra options then scroll, and the OK button stays on screen.
        Column(
            modifier = Modifier
                .weight(1.0f, fill = false)
                .verticalScroll(rememberScrollState()),
        ) {
            // Marked as a heading so accessibility services can jump to it.
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                fontWeight = FontWeight.m,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(16.dp))
            // selectableGroup lets accessibility treat the rows below as one single-choice set.
            Column(
                modifier = Modifier.selectableGroup(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Selection comes from comparing modes. Each option whose mode equals
                // sheetState.value shows as selected, and if none matches, no row does.
                for (option in readingModeOptions) {
                    val selected = sheetState.value == option.mode
                    // The same shape clips the row and draws its border, so the fill, the outline
                    // and the touch ripple share the same corners.
                    val shape = RoundedCornerShape(13.dp)
                    // Clip comes before background and selectable, so both stay inside the rounded
                    // shape. heightIn comes before padding, so the 72dp minimum includes the
                    // padding, which leaves at least 72 - 2 × 12 = 48dp for the content. A click
                    // only updates sheetState and does not dismiss the sheet.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(shape)
                            .then(
                                if (selected) {
                                    // Selected rows get the container fill and a primary-colored
                                    // border at 32 percent alpha.
                                    Modifier
                                        .background(colors.primaryContainer)
                                        .border(1.dp, colors.primary.copy(alpha = 0.32f), shape)
                                } else {
                                    // Unselected rows add nothing, so the chain stays unchanged.
                                    Modifier
                                },
                            )
                            .selectable(
                                selected = selected,
                                role = Role.e,
                                onClick = { sheetState.value = option.mode },
                            )
                            .heightIn(min = 72.dp)
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ReadingModeIcon(option.icon, selected)
                        // weight(1f) gives the text column all the width left after the icon and
                        // the 20dp trailing slot.
                        Column(
                            modifier = Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // FlowRow lets the title's parts wrap onto a new line when the row is
                            // narrow.
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                itemVerticalAlignment = Alignment.CenterVertically,
                            ) {
                                ReadingModeTitle(option, highlighted)
                            }
                            // The description is muted with onSurfaceVariant, so it reads as
                            // secondary to the title.
                            Text(
                                text = localizedString(option.description),
                                color = colors.onSurfaceVariant,
                                fontSize = 13.sp,
                                lineHeight = 18.sp,
                            )
                        }
                        // RoundedCornerShape(50) means 50 percent corners, so the 20dp box becomes
                        // a circle behind the check mark.
                        if (selected) {
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .background(colors.primary, RoundedCornerShape(50)),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The row's selectable semantics already report selection, so the
                                // check icon has no content description.
                                Icon(
                                    painter = painterResource(R.drawable.reader_check_icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = colors.onPrimary,
                                )
                            }
                        } else {
                            // Keeps the row width the same as when the check mark is shown.
                            Spacer(Modifier.size(20.dp))
                        }
                    }
                }
            }
        }
        // A fixed gap separates the list from the button, even when the list scrolls.
        Spacer(Modifier.height(12.dp))
        // OK hands the pending mode to onDismiss. The caller decides whether to apply it and close
        // the sheet.
        ReaderButton(
            onClick = { onDismiss(sheetState.value) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
            shape = RoundedCornerShape(16.dp),
        ) {
            // Uses the platform's own OK string, so the app needs no string resource of its own
            // for this label.
            Text(text = stringResource(android.R.string.ok))
        }
    }
}

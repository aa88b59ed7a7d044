/*
 * Returns a composable ColumnScope block that draws one reader settings card, with variant
 * choosing which setting it edits. Each branch shows a small caption in the color scheme's
 * onSurfaceVariant color, then a SelectableList. The list's selected index is the current enum
 * value's ordinal, and picking an item writes the matching enum entry back into the shared
 * MutableState. The caller owns that state and must seed it with the enum type that matches the
 * variant.
 */
package app.reader

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.ralvilin.alexander.ralvilin.R
import app.reader2.LineSpacing
import app.reader2.MarginWidth
import app.reader2.TextAlignment

/** Content of a reader settings card: a label followed by a selectable list of options. */
fun SettingsCardContent(
    typography: ColorScheme,
    selected: MutableState<Any>,
    variant: Int,
): @Composable ColumnScope.() -> Unit = {
    /**
     * The cast of selected.value must match variant: LineSpacing for 0, TextAlignment for 1 and
     * MarginWidth for anything else, or the cast throws ClassCastException.
     */
    run {
        // Any variant other than 0 or 1, including negative values, falls through to the margins
        // branch.
        when (variant) {
            0 -> {
                Text(
                    stringResource(R.string.reader_line_spacing),
                    color = typography.onSurfaceVariant,
                    fontSize = 12.sp,
                )
                SelectableList(
                    options = LineSpacing.entries.map {
                        when (it) {
                            LineSpacing.COMPACT -> stringResource(R.string.reader_spacing_compact)
                            LineSpacing.NORMAL -> stringResource(R.string.reader_spacing_normal)
                            LineSpacing.WIDE -> stringResource(R.string.reader_spacing_relaxed)
                        }
                    },
                    selectedIndex = (selected.value as LineSpacing).ordinal,
                    onSelected = { selected.value = LineSpacing.entries[it] },
                )
            }

            // In variant 1 the options are drawn centered, unlike the other two lists.
            1 -> {
                Text(
                    stringResource(R.string.reader_alignment),
                    color = typography.onSurfaceVariant,
                    fontSize = 12.sp,
                )
                // These labels are listed by hand, so their order must match TextAlignment
                // declaration order; selectedIndex and onSelected both rely on index equal to
                // ordinal.
                SelectableList(
                    options = listOf(
                        stringResource(R.string.reader_justify_text),
                        stringResource(R.string.reader_align_start),
                        stringResource(R.string.reader_align_center),
                    ),
                    selectedIndex = (selected.value as TextAlignment).ordinal,
                    onSelected = { selected.value = TextAlignment.entries[it] },
                    centerItems = true,
                )
            }

            else -> {
                // The margins caption uses 13.sp, while the other two captions use 12.sp.
                Text(
                    stringResource(R.string.reader_margins),
                    color = typography.onSurfaceVariant,
                    fontSize = 13.sp
                )
                // MarginWidth reuses the line spacing strings: SMALL shows the compact label,
                // MEDIUM the normal label and LARGE the relaxed label. The mapping again follows
                // entries, so index equals ordinal.
                SelectableList(
                    options = MarginWidth.entries.map {
                        when (it) {
                            MarginWidth.SMALL -> stringResource(R.string.reader_spacing_compact)
                            MarginWidth.MEDIUM -> stringResource(R.string.reader_spacing_normal)
                            MarginWidth.LARGE -> stringResource(R.string.reader_spacing_relaxed)
                        }
                    },
                    selectedIndex = (selected.value as MarginWidth).ordinal,
                    onSelected = { selected.value = MarginWidth.entries[it] },
                )
            }
        }
    }
}

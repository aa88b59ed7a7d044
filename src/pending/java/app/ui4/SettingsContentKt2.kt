/*
 * Renders one-line summaries of saved exercise settings as Compose rows of text and small icons.
 * SettingsConfigItem and SettingsConfigEntry are the entry points. Both dispatch on the runtime
 * type of an EntityId, either to a specialised row or to SettingsConfigSummary, which turns each
 * known config type into a single label. Labels come from string-array resources. They are picked
 * either by matching a millisecond duration against fixed values or by an enum constant's
 * position, so each array's order must follow those values. The highlighted flag switches text and
 * icon colours from onSurface to onPrimary.
 */
@file:JvmName("SettingsContentKt2")

package app.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import app.charset.Text
import app.data.mode.*
import app.template.EntityId
import app.theme.ColorTokens
import app.ui.theme.AppTypography
import com.ralvilin.alexander.ralvilin.R

/**
 * Used as the side length, in dp, of each mode icon in ModeIconsContent, so those icons are 16 by
 * 16 dp.
 */
val DefaultPadding = 16f

@Composable
fun ColumnsOfWordsContent(modifier: Modifier, config: GridConfig) {
    // Joins config.c and config.b with " x ", so values 5 and 3 give "5 x 3".
    val cellsText = "${config.c} x ${config.b}"

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            cellsText,
            color = ColorTokens.shapes.current.onSurface,
            style = AppTypography.typography.current.bodyMedium
        )

        val durationOptions =
            stringArrayResource(id = R.array.columns_of_words_settings_duration_entries)
        // Durations are in milliseconds; an unsupported one leaves the rest of the item empty
        val durationLabel = when(config.e) {
            // 60000 ms picks the first entry, 120000 the second and 180000 the third, so the array
            // needs at least three entries in that order.
            1 * 60 * 1000L -> durationOptions[0]
            2 * 60 * 1000L -> durationOptions[1]
            3 * 60 * 1000L -> durationOptions[2]
            else -> return
        }

        Text(
            durationLabel,
            color = ColorTokens.shapes.current.onSurface,
            style = AppTypography.typography.current.bodyMedium
        )
    }
}

@Composable
fun FlashOfWordsContent(modifier: Modifier, config: FieldConfig) {
    // Resolved before the Row, so the type label is drawn even when the duration below has no
    // match.
    val typeLabel = getFlashOfWordsFieldTypeLabel(config.c)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            typeLabel,
            color = ColorTokens.shapes.current.onSurface,
            style = AppTypography.typography.current.bodyMedium
        )

        val durationOptions =
            stringArrayResource(id = R.array.flash_of_words_settings_duration_entries)
        // Same rule as in ColumnsOfWordsContent: Row's content lambda is inline, so an unmatched
        // config.b returns from the whole function after the type label has been drawn.
        val durationLabel = when(config.b) {
            1 * 60 * 1000L -> durationOptions[0]
            2 * 60 * 1000L -> durationOptions[1]
            3 * 60 * 1000L -> durationOptions[2]
            else -> return
        }

        Text(
            durationLabel,
            color = ColorTokens.shapes.current.onSurface,
            style = AppTypography.typography.current.bodyMedium
        )
    }
}

@Composable
fun getFlashOfWordsFieldTypeLabel(type: FlashOfWordsFieldType): String {
    // indexOf over values() gives the constant's declaration position. The label array must list
    // one entry per constant in that same order, or the lookup below indexes the wrong entry or
    // goes out of bounds.
    val ordinal = FlashOfWordsFieldType.values().indexOf(type)
    val options = stringArrayResource(id = R.array.flash_of_words_settings_field_type_entries)
    val label = options[ordinal]

    return label
}

@Composable
fun ModeIconsContent(config: MideLiaConfig, highlighted: Boolean, modifier: Modifier) {
    val size = "${config.c} x ${config.b}"
    val textColor = if (highlighted)
        ColorTokens.shapes.current.onPrimary
    else
        ColorTokens.shapes.current.onSurface

    // A null filter leaves the drawables in their own colours. When highlighted, they are tinted
    // to match the onPrimary text.
    val modifierColor = if (highlighted) ColorFilter.tint(ColorTokens.shapes.current.onPrimary) else null

    // Items sit 8 dp apart and are centred horizontally as a group, unlike the left-packed 4 dp
    // rows elsewhere in this file.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            size,
            color = textColor,
            style = AppTypography.typography.current.bodyMedium
        )
        // config.e, config.d and config.f each add their own icon after the size text, in this
        // order. With all three false, only the text shows.
        if (config.e) {
            Image(
                painter = painterResource(id = R.drawable.settings_colored_mode_icon),
                contentDescription = null,
                modifier = Modifier.size(DefaultPadding.dp),
                colorFilter = modifierColor
            )
        }
        if (config.d) {
            Image(
                painter = painterResource(id = R.drawable.settings_shuffle_mode_icon),
                contentDescription = null,
                modifier = Modifier.size(DefaultPadding.dp),
                colorFilter = modifierColor
            )
        }
        if (config.f) {
            Image(
                painter = painterResource(id = R.drawable.settings_fullscreen_mode_icon),
                contentDescription = null,
                modifier = Modifier.size(DefaultPadding.dp),
                colorFilter = modifierColor
            )
        }
    }
}

@Composable
fun SettingsConfigItem(modifier: Modifier, config: EntityId, highlighted: Boolean = false) {
    // Only MideLiaConfig gets the icon row here. Every other type falls through to the
    // single-label summary, GridConfig and FieldConfig included, and for those two it shows just
    // the duration or just the field type.
    if (config is MideLiaConfig) {
        ModeIconsContent(config, highlighted, modifier)
    } else {
        SettingsConfigSummary(config, highlighted, modifier)
    }
}

@Composable
fun SettingsConfigEntry(modifier: Modifier, config: EntityId) {
    // Unlike SettingsConfigItem, this routes GridConfig and FieldConfig to their two-part rows,
    // and nothing is ever highlighted.
    when (config) {
        is MideLiaConfig -> ModeIconsContent(config, false, modifier)
        is GridConfig -> ColumnsOfWordsContent(modifier, config)
        is FieldConfig -> FlashOfWordsContent(modifier, config)
        else -> SettingsConfigSummary(config, false, modifier)
    }
}

@Composable
fun SettingsConfigSummary(config: EntityId, highlighted: Boolean, modifier: Modifier) {
    // Each branch yields one String. Branches that cannot label the config return early, and then
    // no row is drawn at all.
    val label = when (config) {
        is DurationConfig -> {
            val options = stringArrayResource(id = R.array.settings_duration_entries)
            // Eleven fixed durations map to entries 0 to 10: for example, 250 picks options[0] and
            // 300000 (5 minutes) picks options[8]. Any other value yields an empty string, so an
            // empty Text row is still emitted, unlike the branches that return.
            val label = when (config.b) {
                250L -> options[0]
                500L -> options[1]
                1000L -> options[2]
                2000L -> options[3]
                3000L -> options[4]
                1 * 60 * 1000L -> options[5]
                2 * 60 * 1000L -> options[6]
                3 * 60 * 1000L -> options[7]
                5 * 60 * 1000L -> options[8]
                10 * 60 * 1000L -> options[9]
                15 * 60 * 1000L -> options[10]
                else -> ""
            }

            label
        }
        is TimeConfig -> {
            val options = stringArrayResource(id = R.array.settings_duration_entries)
            // TimeConfig uses the same array and value table as DurationConfig, so the two tables
            // must be changed together.
            val label = when (config.b) {
                250L -> options[0]
                500L -> options[1]
                1000L -> options[2]
                2000L -> options[3]
                3000L -> options[4]
                1 * 60 * 1000L -> options[5]
                2 * 60 * 1000L -> options[6]
                3 * 60 * 1000L -> options[7]
                5 * 60 * 1000L -> options[8]
                10 * 60 * 1000L -> options[9]
                15 * 60 * 1000L -> options[10]
                else -> ""
            }

            label
        }

        is FieldTypeConfig -> {
            val ordinal = FocusingFieldType.values().indexOf(config.b)
            val options =
                stringArrayResource(id = R.array.focusing_of_attention_settings_field_type_entries)
            val label = options[ordinal]
            label
        }
        is GreenDotConfig -> {
            val durationOptions = stringArrayResource(id = R.array.green_dot_settings_duration_entries)
            // Six durations from 1 to 15 minutes map to entries 0 to 5. Any other value returns
            // without drawing anything.
            val durationLabel = when(config.b) {
                1 * 60 * 1000L -> durationOptions[0]
                2 * 60 * 1000L -> durationOptions[1]
                3 * 60 * 1000L -> durationOptions[2]
                5 * 60 * 1000L -> durationOptions[3]
                10 * 60 * 1000L -> durationOptions[4]
                15 * 60 * 1000L -> durationOptions[5]
                else -> return
            }

            durationLabel
        }
        is GridConfig -> {
            val durationOptions = stringArrayResource(id = R.array.columns_of_words_settings_duration_entries)
            // Only the duration is summarised here; config.c and config.b are not shown, unlike in
            // ColumnsOfWordsContent.
            val durationLabel = when(config.e) {
                1 * 60 * 1000L -> durationOptions[0]
                2 * 60 * 1000L -> durationOptions[1]
                3 * 60 * 1000L -> durationOptions[2]
                else -> return
            }

            durationLabel
        }
        is SpanConfig -> {
            val durationOptions = stringArrayResource(id = R.array.block_of_words_settings_duration_entries)
            val durationLabel = when(config.b) {
                1 * 60 * 1000L -> durationOptions[0]
                2 * 60 * 1000L -> durationOptions[1]
                3 * 60 * 1000L -> durationOptions[2]
                else -> return
            }

            durationLabel
        }
        is FieldConfig -> {
            // Reuses the flash-of-words type lookup, so a FieldConfig summary shows only the type
            // label, without the duration that FlashOfWordsContent adds.
            val type = getFlashOfWordsFieldTypeLabel(config.c)
            type
        }
        is ComplexityConfig -> {
            // The position-to-array rule from the field type lookups also applies to
            // MathematicsComplexity and RunningWordsMode.
            val ordinal = MathematicsComplexity.values().indexOf(config.b)
            val options = stringArrayResource(id = R.array.mathematics_settings_complexity_entries)
            val label = options[ordinal]
            label
        }
        is ModeConfig -> {
            val ordinal = RunningWordsMode.values().indexOf(config.b)
            val options =
                stringArrayResource(id = R.array.running_words_mode_settings_mode_entries)
            val label = options[ordinal]
            label
        }
        is ComplexFieldConfig -> {
            // Size and type end up in one label: config.c = 4 and config.b = 4 give "4 x 4 "
            // followed by the type entry.
            val size = "${config.c} x ${config.b}"
            val ordinal = LineOfSightFieldType.values().indexOf(config.d)
            val options =
                stringArrayResource(id = R.array.line_of_sight_settings_field_type_entries)
            val label = options[ordinal]
            "$size $label"
        }
        else -> return
    }

    // Only the text colour depents on highlighted; this path draws no icons.
    val textColor = if (highlighted)
        ColorTokens.shapes.current.onPrimary
    else
        ColorTokens.shapes.current.onSurface

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            color = textColor,
            style = AppTypography.typography.current.bodyMedium
        )
    }
}

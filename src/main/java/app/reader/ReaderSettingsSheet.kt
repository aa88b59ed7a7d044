package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reader2.ColorTheme
import app.reader2.FontFamily
import app.reader2.LineSpacing
import app.reader2.MarginWidth
import app.reader2.PageTransition
import app.reader2.ReaderAppearanceSettings
import app.reader2.TextAlignment
import com.ralvilin.alexander.ralvilin.R

/** The small pieces of the reader settings sheet (ReaderSheetLambda) and the page's style from the settings. */
object ReaderSettingsSheet {
    /** The reader's text sizes by the stored size index (0..7): the old reader's table, whose index migrates as it is. */
    private val TEXT_SIZES_SP = floatArrayOf(12f, 14f, 16f, 18f, 20f, 22f, 24f, 26f)

    fun textSizeSp(index: Int): Float = TEXT_SIZES_SP[index.coerceIn(0, TEXT_SIZES_SP.lastIndex)]

    /** The page's side margins. */
    fun marginOf(margins: MarginWidth): Dp = when (margins) {
        MarginWidth.SMALL -> 16.dp
        MarginWidth.MEDIUM -> 24.dp
        MarginWidth.LARGE -> 36.dp
    }

    /** [base] in the settings' size, font, line spacing and alignment. */
    fun pageTextStyle(base: TextStyle, settings: ReaderAppearanceSettings): TextStyle {
        val size = textSizeSp(settings.fontSizeIndex)
        val spacing = when (settings.lineSpacing) {
            LineSpacing.COMPACT -> 1.2f
            LineSpacing.NORMAL -> 1.5f
            LineSpacing.WIDE -> 1.8f
        }
        return base.copy(
            fontSize = size.sp,
            lineHeight = (size * spacing).sp,
            fontFamily = FontResolver.fontFamilyFor(settings.fontFamilyId),
            textAlign = when (settings.textAlignment) {
                TextAlignment.JUSTIFIED -> TextAlign.Justify
                TextAlignment.START -> TextAlign.Start
                TextAlignment.CENTER -> TextAlign.Center
            },
        )
    }

    /** The page as these settings draw it: its colours, margins and text. */
    @Composable
    fun ReaderPreview(pageTitle: String, settings: ReaderAppearanceSettings, modifier: Modifier) {
        val colors = presetColors(settings.themePreset, isSystemInDarkTheme())
        Column(modifier.background(colors.background, RoundedCornerShape(16.dp)).padding(horizontal = marginOf(settings.pageMargins), vertical = 12.dp)) {
            Text(pageTitle, color = colors.textSecondary, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                stringResource(R.string.reader_preview_text),
                Modifier.fillMaxWidth().padding(top = 8.dp),
                color = colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                style = pageTextStyle(MaterialTheme.typography.bodyLarge, settings),
            )
        }
    }

    @Composable
    fun SectionTitle(text: String) {
        Text(text, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
    }

    /** One colour theme: a swatch of its page with "Aa" in its text colour, ringed when chosen. */
    @Composable
    fun ColorThemeOption(theme: ColorTheme, selected: Boolean, onSelect: () -> Unit) {
        val colors = presetColors(theme, isSystemInDarkTheme())
        val label = stringResource(themeLabels.getValue(theme))
        Box(
            Modifier.size(48.dp)
                .border(if (selected) 3.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant, CircleShape)
                .padding(3.dp).background(colors.background, CircleShape)
                .selectable(selected, role = Role.RadioButton, onClick = onSelect)
                .semantics { contentDescription = label },
            contentAlignment = Alignment.Center,
        ) { Text("Aa", color = colors.textPrimary, style = MaterialTheme.typography.labelLarge) }
    }

    private val themeLabels = mapOf(
        ColorTheme.ORIGINAL to R.string.reader_theme_original,
        ColorTheme.ACCENT to R.string.reader_theme_accent,
        ColorTheme.FOCUS to R.string.reader_theme_focus,
        ColorTheme.PEACE to R.string.reader_theme_peace,
        ColorTheme.LIGHT to R.string.reader_theme_light,
        ColorTheme.PAPER to R.string.reader_theme_paper,
        ColorTheme.SILENCE to R.string.reader_theme_silence,
    )

    /** A setting whose value is picked from a menu: its title, the value shown, and the menu. */
    @Composable
    fun SettingsDropdownRow(title: String, value: String, icon: String, menuContent: @Composable (dismiss: () -> Unit) -> Unit) {
        val expanded = remember { mutableStateOf(false) }
        Box {
            SettingsCard(48, 1) {
                Row(Modifier.fillMaxWidth().clickable { expanded.value = true }, verticalAlignment = Alignment.CenterVertically) {
                    Text(icon, Modifier.widthIn(min = 32.dp), color = MaterialTheme.colorScheme.primary)
                    Text(title, Modifier.weight(1f))
                    Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            DropdownMenu(expanded.value, { expanded.value = false }) { menuContent { expanded.value = false } }
        }
    }

    /** A card of the sheet; [fill] 1 takes the whole width, 0 the width [modifier] gives it. */
    @Composable
    fun SettingsCard(minHeight: Int, fill: Int, modifier: Modifier? = null, content: @Composable ColumnScope.() -> Unit) {
        Surface(
            (modifier ?: Modifier).then(if (fill == 1) Modifier.fillMaxWidth() else Modifier),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLow,
        ) {
            Column(Modifier.heightIn(min = minHeight.dp).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically), content = content)
        }
    }

    /** A step button of the text size, named for screen readers by [description]. */
    @Composable
    fun StepText(text: String, description: String, enabled: Boolean, onClick: () -> Any?) {
        TextButton({ onClick() }, Modifier.semantics { contentDescription = description }, enabled = enabled) { Text(text) }
    }
}

/** A menu option: its title (in [fontFamily] when given) and description, marked when selected. */
@Composable
fun SettingsOptionRow(
    title: String,
    selected: Boolean,
    description: String,
    fontFamily: androidx.compose.ui.text.font.FontFamily? = null,
    onClick: () -> Unit,
) {
    Column(
        Modifier.widthIn(min = 240.dp).selectable(selected, role = Role.RadioButton, onClick = onClick)
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Text(title, fontFamily = fontFamily, style = MaterialTheme.typography.bodyLarge)
        Text(description, fontFamily = fontFamily, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/** A row of options, one of them chosen; [onSelected] gets the index picked. */
@Composable
fun SelectableList(options: List<String>, selectedIndex: Int, onSelected: (Int) -> Unit, centerItems: Boolean = false) {
    Row(
        Modifier.fillMaxWidth().selectableGroup(),
        horizontalArrangement = if (centerItems) Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally) else Arrangement.spacedBy(4.dp),
    ) {
        options.forEachIndexed { index, option ->
            val selected = index == selectedIndex
            Text(
                option,
                Modifier.weight(1f).background(if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent, RoundedCornerShape(10.dp))
                    .selectable(selected, role = Role.RadioButton) { onSelected(index) }.padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/** The Compose font of a reading font. */
fun composeFontFamily(font: FontFamily): androidx.compose.ui.text.font.FontFamily = FontResolver.fontFamilyFor(font)

@Composable
fun fontLabel(font: FontFamily): String = stringResource(
    when (font) {
        FontFamily.LITERATA -> R.string.reader_font_literata
        FontFamily.SOURCE_SERIF_4 -> R.string.reader_font_source_serif
        FontFamily.MERRIWEATHER -> R.string.reader_font_merriweather
        FontFamily.SYSTEM -> R.string.reader_font_system
        FontFamily.NOTO_SERIF -> R.string.reader_font_noto_serif
        FontFamily.LORA -> R.string.reader_font_lora
        FontFamily.INTER -> R.string.reader_font_inter
        FontFamily.PT_SERIF -> R.string.reader_font_pt_serif
        FontFamily.NEWSREADER -> R.string.reader_font_newsreader
    },
)

@Composable
fun transitionLabel(transition: PageTransition): String = stringResource(
    when (transition) {
        PageTransition.SLIDE -> R.string.reader_transition_slide
        PageTransition.BOOK_PAGE -> R.string.reader_transition_book
        PageTransition.FADE -> R.string.reader_transition_fade
        PageTransition.INSTANT -> R.string.reader_transition_none
        PageTransition.VERTICAL_SCROLL -> R.string.reader_transition_scroll
    },
)

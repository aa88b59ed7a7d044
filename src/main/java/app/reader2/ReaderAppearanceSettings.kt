/*
 * Groups the reader's appearance options. Font, line spacing and alignment defaults reuse the
 * ReaderPreferences constants, alongside font size index 2, medium margins and book-page
 * transitions.
 */
package app.reader2

data class ReaderAppearanceSettings(
    val themePreset: ColorTheme = ColorTheme.ORIGINAL,
    val fontFamilyId: FontFamily = ReaderPreferences.DEFAULT_FONT_FAMILY,
    val fontSizeIndex: Int = 2,
    val lineSpacing: LineSpacing = ReaderPreferences.DEFAULT_LINE_SPACING,
    val textAlignment: TextAlignment = ReaderPreferences.DEFAULT_TEXT_ALIGNMENT,
    val pageMargins: MarginWidth = MarginWidth.MEDIUM,
    val transition: PageTransition = PageTransition.BOOK_PAGE
)

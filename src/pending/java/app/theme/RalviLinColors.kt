package app.theme

import graphics.ColorValue

/**
 * Each on* colour is the content colour drawn over the matching base colour; isLight marks whether
 * the palette is a light or dark theme.
 */
data class RalviLinColors(
    val primary: ColorValue,
    val primaryVariant: ColorValue,
    val secondary: ColorValue,
    val secondaryVariant: ColorValue,
    val background: ColorValue,
    val surface: ColorValue,
    val surfaceStroke: ColorValue,
    val outline: ColorValue,
    val error: ColorValue,

    val onPrimary: ColorValue,
    val onSecondary: ColorValue,
    val onBackground: ColorValue,
    val onBackgroundSecondary: ColorValue,
    val onSurface: ColorValue,
    val onSurfaceSecondary: ColorValue,
    val onError: ColorValue,

    val isLight: Boolean
)

/*
 * Fixed dp values used by the premium sheet's layout.
 */
package app.recommendation

import androidx.compose.ui.unit.dp

/** The premium sheet's spacing, corner radius and button height. */
val SpacingLg = 24.dp
val RadiusLg = 16.dp
val PremiumCtaHeight = 52.dp

/*
 * Shows the purchased-premium screen as a title over a description, stacked from the top and
 * aligned to the start. Both lines are read from string resources and colored with the theme's
 * onBackground. The caller's modifier goes to the column unchanged, so the caller sets size,
 * padding and background.
 */
package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ralvilin.alexander.ralvilin.R

object PremiumPurchasedContent {

    /**
     * The modifier has no default, so every caller must pass one, even if it is just Modifier.
     */
    @Composable
    fun PremiumPurchasedScreen(modifier: Modifier) {

        // The color scheme is read once so that both texts use the same scheme.
        val colorsLocal = MaterialTheme.colorScheme

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title takes headlineSmall from the theme, so it follows typography changes,
            // while the description below stays fixed at 16sp.
            Text(
                text = stringResource(R.string.premium_purchased_title),
                color = colorsLocal.onBackground,
                style = MaterialTheme.typography.headlineSmall
            )

            // The description takes onBackground unchanged and builds its own text style
            // instead of taking one from the typography.
            Text(
                text = stringResource(R.string.premium_purchased_description),
                color = colorsLocal.onBackground.copy(),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                )
            )

        }

    }
    
}

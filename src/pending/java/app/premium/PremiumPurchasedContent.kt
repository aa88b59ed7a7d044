package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.charset.Text
import app.theme.colors
import app.ui.theme.AppTypography
import com.ralvilin.alexander.ralvilin.R
import e2.d0_2
import app.utils.d1_2
import m3.l0_2
import m3.r_2

object PremiumPurchasedContent {

    @Composable
    fun PremiumPurchasedScreen(modifier: Modifier) {

        // The theme colors are read once into a local and shared by both texts.
        val colorsLocal = colors

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title uses the full onBackground color with the heading4 style from the app
            // typography.
            Text(
                text = stringResource(R.string.premium_purchased_title),
                color = colorsLocal.current.onBackground,
                style = AppTypography.typography.current.heading4
            )

            // The description tints onBackground through d0_2.b and builds its own text style
            // instead of taking one from the typography.
            Text(
                text = stringResource(R.string.premium_purchased_description),
                color = d0_2.b(0.0F, 15, colorsLocal.current.onBackground),
                style = TextStyle(
                    fontSize = d1_2.z(16),
                    fontWeight = l0_2.l,
                    fontFamily = r_2.d
                )
            )

        }

    }
    
}

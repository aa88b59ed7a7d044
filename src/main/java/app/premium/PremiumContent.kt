/*
 * Renders the premium purchase screen from a ViewState.Showing: a heading, a checkmark list of
 * benefits read from a string array, one card per product and a buy button. It holds no state of
 * its own; which card is highlighted follows state.selectedProduct, and user actions go out
 * through onHandleIntent as Intent.SelectProduct or Intent.Buy. The button label depends on the
 * selected product's purchase phases.
 */
package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart3.TextActionButton
import app.premium.ui.ProductCard
import app.uistate.ViewState
import billing2.Product
import com.ralvilin.alexander.ralvilin.R

/**
 * Draws one benefit as a check icon in the theme's primary color and 16sp semi-bold text, with a
 * 16dp gap before and after the icon; the icon has a null content description, so only the text
 * describes the row.
 */
@Composable
fun BenefitRow(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(16.dp))
        Icon(
            Icons.Filled.Check,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onBackground.copy(),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily.Default
            )
        )
    }
}

/**
 * The modifier has no default, so every caller must pass one; it applies only to the outer column.
 */
@Composable
fun PremiumScreen(
    state: ViewState.Showing,
    onHandleIntent: (Intent) -> Unit,
    modifier: Modifier
) {
    val selectedProduct = state.selectedProduct
    Column(
        modifier
    ) {
        Text(
            text = stringResource(R.string.get_premium),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(Modifier.height(12.dp))
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            stringArrayResource(R.array.premium_benefits).forEach { value -> BenefitRow(text = value) }
        }
        Spacer(Modifier.height(24.dp))
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // A card counts as selected when it equals state.selectedProduct, and tapping it sends
            // SelectProduct carrying that card's product.
            state.products.forEach {
                ProductCard(
                    it,
                    Modifier.fillMaxWidth(),
                    it == selectedProduct,
                    null,
                    onSelectProduct = { onHandleIntent(Intent.SelectProduct(it)) }
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // The trial label comes from the last phase of a multi-phase subscription
        val period =
            if (selectedProduct is Product.SubscriptionProduct && selectedProduct.purchasePhases.size > 1) {
                val lastPhase = selectedProduct.purchasePhases.last()
                if (lastPhase.price.free) lastPhase.period else null
            } else {
                null
            }
        // A free last phase is a free trial; with none, the plain buy text is shown.
        val label =
            when (period) {
                // The phase's period value is passed as the format argument of the populated trial
                // string.
                null -> stringResource(R.string.premium_buy)

                else -> stringResource(
                    R.string.premium_try_free_days_populated,
                    period.value
                )
            }
        // The button stays disabled until a product is selected; Buy carries no product, so
        // whoever handles it must read the selection from state.
        TextActionButton(
            text = label,
            onClick = { onHandleIntent(Intent.Buy) },
            modifier = Modifier.fillMaxWidth(),
            enabled = selectedProduct != null
        )
    }
}

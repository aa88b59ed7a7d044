/*
 * Draws one paywall product as an outlined card. Tapping anywhere on the card calls
 * onSelectProduct. An optional badge line sits above a price line, and the price line's wording
 * depends on the kind of product and its billing period.
 */
package app.premium.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import billing2.Product
import com.ralvilin.alexander.ralvilin.R

/**
 * One product on the paywall with its price; the selected one has a thicker accent border.
 */
@Composable
fun ProductCard(
    product: Product,
    modifier: Modifier,
    selected: Boolean,
    badge: String?,
    onSelectProduct: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // The border is 2 dp in the primary colour when selected, and 1 dp in the outline colour
    // otherwise.
    OutlinedCard(
        modifier = modifier.clickable(onClick = onSelectProduct),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) colors.primary else colors.outline),
    ) {
        Column(Modifier.padding(16.dp)) {
            // With a null badge no text is drawn, so the price becomes the card's first line.
            badge?.let { Text(it, color = colors.primary, style = MaterialTheme.typography.labelMedium) }
            // Monthly is checked before yearly, so a subscription flagged as both reads as
            // monthly. A subscription with neither flag shows the bare price. A null
            // formattedPrice becomes an empty string inside the template, and a Product of any
            // other kind shows an empty line.
            val price = when (product) {
                is Product.SubscriptionProduct -> when {
                    product.monthly -> stringResource(R.string.premium_price_month, product.formattedPrice.orEmpty())
                    product.yearly -> stringResource(R.string.premium_price_year, product.formattedPrice.orEmpty())
                    else -> product.formattedPrice.orEmpty()
                }
                is Product.InAppProduct -> stringResource(R.string.premium_price_once, product.formatterPrice)
                else -> ""
            }
            Text(price, style = MaterialTheme.typography.titleMedium)
        }
    }
}

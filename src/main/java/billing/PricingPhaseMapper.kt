/*
 * Turns Play Billing pricing phases into domain purchase phases, parsing each ISO 8601 billing
 * period into a count and unit and converting the micros price to a decimal. A phase whose period
 * can't be parsed is dropped, so the result may be shorter than the input.
 */
package billing

import billing2.ExerciseLabelType
import billing2.Period
import billing2.Price
import billing2.PurchasePhase
import com.android.billingclient.api.ProductDetails

/**
 * Маппинг фаз ценообразования из Play Billing (PricingPhase) в доменные объекты (PurchasePhase).
 */
internal object PricingPhaseMapper {

    fun mapPricingPhases(googlePricingPhases: List<ProductDetails.PricingPhase>): ArrayList<PurchasePhase> {
        val phases = ArrayList<PurchasePhase>()
        for (googlePricingPhase in googlePricingPhases) {
            val period = googlePricingPhase.billingPeriod
            val phase = parseBillingPeriod(period)?.let {
                val priceAmountMicros = googlePricingPhase.priceAmountMicros
                // A free phase (0 micros) gets 0.0 and no formatted text; otherwise micros are
                // divided by one million, so 4990000 becomes 4.99 next to the store's formatted
                // string.
                PurchasePhase(
                    period = it,
                    price = if (priceAmountMicros == 0L) Price(0.0, null) else Price(
                        priceAmountMicros.div(1e6),
                        googlePricingPhase.formattedPrice
                    )
                )
            }
            phase?.let {
                phases.add(phase)
            }
        }
        return phases
    }

    /**
     * Парсит ISO 8601 billing period в доменную модель [Period].
     *
     * Берётся первый найденный компонент: год (Y), иначе месяц (M), иначе сумма недель (W) и дней (D).
     * Если значение компонента не является числом, возвращается null.
     */
    private fun parseBillingPeriod(period: String): Period? {
        // Anything shorter than three characters or not starting with 'P' is rejected, so "P1M" is
        // the shortest accepted form; the searches below start at index 1, past the 'P'.
        if ((period.length < 3) || (period[0] != 'P')) return null
        yearPattern.find(period, 1)?.value?.let {
            return it.dropLast(1).toIntOrNull()?.let { years -> Period(years, ExerciseLabelType.YEAR) }
        }
        monthPattern.find(period, 1)?.value?.let {
            return it.dropLast(1).toIntOrNull()?.let { months -> Period(months, ExerciseLabelType.MONTH) }
        }
        // Weeks and days add up, so "P1W3D" gives 7 + 3 = 10 days; with neither present the result
        // is a zero-day period, not null.
        var daysCount = 0
        weekOrDayPattern.findAll(period, 1).forEach { match ->
            val value = match.value
            val periodRaw = value.dropLast(1)
            when (value.last()) {
                'W' -> daysCount += periodRaw.toIntOrNull()?.times(7) ?: return null
                'D' -> daysCount += periodRaw.toIntOrNull() ?: return null
            }
        }
        return Period(daysCount, ExerciseLabelType.DAY)
    }

    private val yearPattern = "\\d+Y".toRegex()
    private val monthPattern = "\\d+M".toRegex()
    private val weekOrDayPattern = "\\d+[WD]".toRegex()
}

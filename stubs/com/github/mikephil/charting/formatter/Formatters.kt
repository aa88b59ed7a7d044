// Stand-in for MPAndroidChart's value formatters (see charts/LineChart.kt).
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}

/** Formats a value with [digits] decimal places. */
open class DefaultValueFormatter(private val digits: Int) : ValueFormatter() {
    /**
     * Adds no grouping separators, unlike MPAndroidChart's formatter, which groups thousands.
     */
    override fun getFormattedValue(value: Float): String = "%.${digits}f".format(value)
}

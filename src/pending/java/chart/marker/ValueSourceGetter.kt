/*
 * Function0 that returns the style's current valueSource, possibly null, on each call.
 */
package chart.marker

import kotlin.jvm.functions.Function0

class ValueSourceGetter(private val style: ChartProviderStyle) : Function0<Any?> {
    override fun invoke(): Any? {
        return style.valueSource
    }
}

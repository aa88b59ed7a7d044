/*
 * Function0 that reads the style's valueProvider string on every invocation.
 */
package chart.marker

import kotlin.jvm.functions.Function0

class ValueProviderGetter(private val style: ChartProviderStyle) : Function0<String> {
    override fun invoke(): String {
        return style.valueProvider
    }
}

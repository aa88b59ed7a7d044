/*
 * Snapshots a MutableChartStore's entries as ChartValuesImpl. Unknown keys fall back to the
 * null-key entry, which must exist or getValue throws.
 */
package app.chart

import oq.ModelKeys

class ImmutableChartStore(mutable: MutableChartStore):
    ChartValuesProvider {
    val entries =mutable.entries.map { (key, value)->key to ChartValuesImpl(value) }.toMap()
    override fun getChartValues(key: ModelKeys.Key?): ChartValues {
        return entries[key] ?: entries.getValue(null)
    }
   }

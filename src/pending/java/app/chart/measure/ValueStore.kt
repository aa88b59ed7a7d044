package app.chart.measure

/**
 * Keeps extras in a HashMap keyed by string, where putting a key again replaces its value. The
 * tickX value is simply the entry under the key "tickX".
 */
class ValueStore : ExtrasStore {
    /**
     * The map is public so that MutableMeasureContext can read and remove "tickX" directly.
     */
    val entries = HashMap<String, Any>(8)

    override fun setTickX(f: Float) {
        putExtra(f, "tickX")
    }

    override fun getExtra(s: String): Any? {
        return entries[s]
    }

    override fun putExtra(value: Any, s: String) {
        entries[s] = value
    }

    override fun get(): Any? {
        throw NullPointerException()
    }

    override fun hasExtra(s: String) = entries.containsKey(s)


}

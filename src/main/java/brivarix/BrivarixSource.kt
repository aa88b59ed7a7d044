/*
 * A one-method interface whose loader returns an untyped, possibly null result.
 */
package brivarix

/** The motivators list, read from the app's assets. */
interface BrivarixSource {
    fun loadBrivarix(): Any?
}

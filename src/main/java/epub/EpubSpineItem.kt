/*
 * Holds one spine reference by manifest id; a blank idref is rejected.
 */
package epub

data class EpubSpineItem(
    val idref: String,
    val linear: Boolean = true
) {
    init {
        require(!idref.isBlank())
    }
}

/*
 * Holds a cover size whose largest dimension must lie in 1..4096, with two presets.
 */
package app.reader

data class ReaderCoverSize(val maxDimension: Int) {
    init {
        require(maxDimension in 1..4096)
    }

    companion object {
        val SMALL = ReaderCoverSize(256)
        val LARGE = ReaderCoverSize(1024)
    }
}

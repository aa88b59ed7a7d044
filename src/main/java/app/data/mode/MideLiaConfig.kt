/*
 * Stores table dimensions and three display flags with an inherited id. The flags default to
 * false, so a config built with only rows and columns is unequal to one that sets any flag.
 */
package app.data.mode

import app.template.EntityId

//-----------------------------------------
// Schulte Table Mode Config
//-----------------------------------------
class MideLiaConfig constructor(
    id: Long = 0L,

    val rows: Int,
    val columns: Int,
    val isAscending: Boolean = false,
    val isRandomized: Boolean = false,
    val showHints: Boolean = false
) : EntityId(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and foreign types before the cast below; the class is
        // final, so this matches an is-check.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MideLiaConfig

        if (rows != other.rows) return false
        if (columns != other.columns) return false
        if (isAscending != other.isAscending) return false
        if (isRandomized != other.isRandomized) return false
        if (showHints != other.showHints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + rows
        result = 31 * result + columns
        result = 31 * result + isAscending.hashCode()
        result = 31 * result + isRandomized.hashCode()
        result = 31 * result + showHints.hashCode()
        return result
    }
}

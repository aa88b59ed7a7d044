/*
 * Describes a grid of rows by columns, a word count and a time limit in milliseconds, all kept
 * with an inherited id and used together for equality and hashing.
 */
package app.data.mode

import app.template.EntityId

class GridConfig constructor(
    id: Long = 0L,
    val rows: Int,
    val columns: Int,
    val wordCount: Int,
    val timeLimitMillis: Long
) : EntityId(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridConfig) return false
        if (!super.equals(other)) return false

        if (rows != other.rows) return false
        if (columns != other.columns) return false
        if (wordCount != other.wordCount) return false
        if (timeLimitMillis != other.timeLimitMillis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + rows
        result = 31 * result + columns
        result = 31 * result + wordCount
        // The Long limit goes through hashCode, so its high 32 bits also affect the Int result.
        result = 31 * result + timeLimitMillis.hashCode()
        return result
    }
}

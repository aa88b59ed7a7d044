/*
 * Holds the result of one exercise set: its own id, which defaults to 0 when omitted, the exercise
 * set's id, a time in milliseconds, the ids of the exercise results that belong to it, and a
 * score. Equality, hashing and toString all cover these same five fields.
 */
package training.result

class ExerciseSetResult(
    val id: Long = 0,
    val exerciseSetId: Long,
    val timeInMillis: Long,
    val exerciseResultIds: List<Long>,
    val score: Int,
) {
    /**
     * Runtime classes must match, so null gives false. The id lists are compared with List
     * equality, so they need the same ids in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ExerciseSetResult
        if (id != other.id) return false
        if (exerciseSetId != other.exerciseSetId) return false
        if (timeInMillis != other.timeInMillis) return false
        if (exerciseResultIds != other.exerciseResultIds) return false
        if (score != other.score) return false
        return true
    }
    /**
     * Combines all five fields with the multiplier 31 in the order that equals checks them; the
     * list contributes its element-based List hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + exerciseSetId.hashCode()
        result = 31 * result + timeInMillis.hashCode()
        result = 31 * result + exerciseResultIds.hashCode()
        result = 31 * result + score
        return result
    }
    override fun toString(): String {
        return "ExerciseSetResult(id=$id, " +
            "exerciseSetId=$exerciseSetId, " +
            "timeInMillis=$timeInMillis, " +
            "exerciseResultIds=$exerciseResultIds, " +
            "score=$score)"
    }
}

package app.data.result

@g20.g_2
data class CompositeResultEntity(
    val scoreResultId: Long,
    val configId: Long = 0,
    val speedResultId: Long = 0,
    val timeResultId: Long = 0,
    val mistakeResultId: Long = 0
) {
    companion object {
        /**
         * Ties the annotated class to the hand-written serializer, whose element order must match
         * this constructor.
         */
        fun serializer(): g20.b_2<CompositeResultEntity> = app.data.result.CompositeResultEntitySerializer
    }
}

package app.reader.paging

/**
 * Variant index 0 or 1 makes run discard the action's result and return Unit; any other index
 * passes the result through.
 */
class DragActionJob(private val caseIndex: Int, private val action: suspend () -> Any?) {
    // Variants 0 and 1 drop the action's result, the others return it
    suspend fun run(): Any? {
        if (caseIndex == 0 || caseIndex == 1) {
            action()
            return Unit
        }
        return action()
    }
}

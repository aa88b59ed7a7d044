/*
 * Snaps the config's edge animation straight to its start edge, without animating.
 */
package app.reader.paging

class DragStartJob(private val config: DragConfig, private val caseIndex: Int) {

    suspend fun run() {
        val edge = config.edge
        val start = config.start
        edge.snapTo(start)
    }
}

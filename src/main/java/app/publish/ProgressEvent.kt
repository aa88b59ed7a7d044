/*
 * Carries a progress fraction and an import stage, and serves both as an incoming Observer event
 * and as an update collected from the runner's flow.
 */
package app.publish

import importing.ImportStage

class ProgressEvent(
    val progress: Float,
    val stage: ImportStage = ImportStage.ACQUIRING
) : Observer {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressEvent) return false
        // compareTo counts NaN equal to NaN and 0.0 unequal to -0.0, which is consistent with the
        // Float hash.
        return progress.compareTo(other.progress) == 0 && stage == other.stage
    }
    override fun hashCode(): Int = 31 * progress.hashCode() + stage.hashCode()
    override fun toString(): String = "Progress(value=$progress, stage=$stage)"
}

package app.publish

import importing.DuplicateDecision
import kotlinx.coroutines.flow.Flow

/**
 * One import run for [PublicationImporter]: its progress ([ProgressEvent]) and then its result
 * ([CompletedResult], [DuplicateResult], [FailedResult]), with the user's duplicate decision if any.
 */
fun interface ImportRunner {
    fun run(decisionOverride: DuplicateDecision?): Flow<Any>
}

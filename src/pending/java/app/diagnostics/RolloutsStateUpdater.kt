/*
 * Copies a RolloutsState into the user metadata's rollout store, trimming each parameter value.
 * When the store reports a change, it queues a metadata task with the stored assignments. A log
 * line follows every call, whether or not anything changed.
 */
package app.diagnostics

import app.analytics2.RolloutAssignment
import app.analytics2.UserMetadata
import app.rollouts.RolloutsState
import app.tasks.MetadataTask

class RolloutsStateUpdater(private val userMetadata: UserMetadata) {

  fun updateRolloutsState(rolloutsState: RolloutsState) {
    val metadata = userMetadata
    val rolloutAssignments =
        rolloutsState.rolloutAssignments.map { assignment ->
          var parameterValue = assignment.parameterValue
          // Parameter values are cut to at most 256 characters
          if (parameterValue.length > 256) {
            // Example: a 300-character value keeps its first 256 characters. Values of 256
            // characters or fewer are kept whole.
            parameterValue = parameterValue.substring(0, 256)
          }
          RolloutAssignment(
              assignment.rolloutId,
              assignment.parameterKey,
              parameterValue,
              assignment.variantId,
              assignment.templateVersion)
        }
    // The store is locked so the update and the read of its resulting assignments happen together.
    // The task is queued only when updateRolloutAssignments returns true.
    synchronized(metadata.rolloutsStateStore) {
      if (metadata.rolloutsStateStore.updateRolloutAssignments(rolloutAssignments)) {
        val updatedAssignments = metadata.rolloutsStateStore.rolloutAssignments
        metadata.worker.dispatcher.submit(MetadataTask(5, metadata, updatedAssignments))
      }
    }
    RolloutsLogger.logger.log("Updated Crashlytics Rollout State", null)
  }
}

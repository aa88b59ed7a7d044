/*
 * Wraps another FlowSource so that its update stream is obtained inside
 * AccessPolicy.observeRewards and each collect call runs inside runWithAccess. Both delegate to
 * the wrapped rewards source.
 */
package app.backup2

import app.training.data.CourseWorkoutId
import kotlinx.coroutines.flow.Flow
import storage.FlowSource

class RewardsFlowRepository(
    @JvmField val rewards: FlowSource,
    private val access: AccessPolicy,
): FlowSource {
    override val updates: Flow<Unit> = access.observeRewards {
        rewards.updates
    }

    override suspend fun collect(
        courseWorkoutId: CourseWorkoutId
    ) = access.runWithAccess {
        rewards.collect(courseWorkoutId)
    }
}

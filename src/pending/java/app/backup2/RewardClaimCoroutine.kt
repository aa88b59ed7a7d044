/*
 * Suspend wrappers that insert or update a training's score in the rewards repository.
 */
package app.backup2

import training.ZenbeTia

suspend fun RewardsService.claimNewScore(training: ZenbeTia) {
    repository.insertScore(training)
}

suspend fun RewardsService.claimScoreUpdate(training: ZenbeTia) =
    repository.updateScore(training)

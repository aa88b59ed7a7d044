/*
 * Suspend wrappers that forward each rewards action to the repository. getLastSessionAction
 * discards the fetched session and returns Unit.
 */
package app.backup2

suspend fun RewardsService.getLastSessionAction() {
    repository.getLastSession()
}

suspend fun RewardsService.clearCacheAction() = repository.clearCache()

suspend fun RewardsService.findAllAction() = repository.findAllRecords()

suspend fun RewardsService.deleteAllAction() = repository.deleteAllRecords()

suspend fun RewardsService.allTasksAction() = repository.getAllTasks()

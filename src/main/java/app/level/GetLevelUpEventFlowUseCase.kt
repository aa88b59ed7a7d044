package app.level

/** The level-up events the activity shows an alert for. */
class GetLevelUpEventFlowUseCase(val repository: LevelRepository)

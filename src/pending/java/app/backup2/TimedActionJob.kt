/*
 * Suspendable job that passes id to one repository call chosen by index, returning that call's
 * result from index 3 onward.
 */
package app.backup2

public class TimedActionJob(
  public val storage: ExerciseSyncRepository,
  public val id: Long,
  public val index: Int,
): suspend () -> Any? {
	// The first three actions finish with Unit whatever the repository returns.
	override suspend fun invoke(): Any? = when (index) {
		0 -> { storage.repository.getLatestScoreForTraining(id); Unit }
		1 -> { storage.repository.deleteById(id); Unit }
		2 -> { storage.repository.findRecordByIdAt(id); Unit }
		3 -> storage.repository.getSessionTotal(id)
		4 -> storage.repository.getScoreCount(id)
		5 -> storage.repository.getTrainingById(id)
		6 -> storage.repository.getTrainingCount(id)
		7 -> storage.repository.getSessionByTime(id)
		8 -> storage.repository.deleteRecordById(id)
    9 -> storage.repository.findRecordsFrom(id)
    10-> storage.repository.deleteSessionAt(id)
    11-> storage.repository.getSessionCount(id)
    12-> storage.repository.markSynced(id)
    13-> storage.repository.getBestScoreForTraining(id)
    else -> storage.repository.getRecordCount(id)
	}
}

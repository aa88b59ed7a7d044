/*
 * Suspendable job that writes a session for key at timeMillis: index 0 inserts it, and every other
 * index replaces it.
 */
package app.backup2

import exercise.Exercise

public class KeyedLookupJob(
  public val storage: ExerciseSyncRepository,
  public val key: Exercise,
  public val timeMillis: Long?,
  public val index: Int,
): suspend () -> Any? {
	override suspend fun invoke(): Any? = when (index) {
    0 -> storage.repository.insertSessionWithId(key, timeMillis)
    else -> storage.repository.replaceSession(key, timeMillis)
  }
}

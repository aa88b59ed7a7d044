/*
 * Suspendable job whose untyped storage and item are cast to whatever the chosen action needs, so
 * a mismatched pair throws ClassCastException only when invoked.
 */
package app.backup2

import exercise.Exercise
import com.aldario.ralvilin.reader.data.database.PublicationDao
import util.updateEntry

public class RepositoryActionJob(
  public val storage: Any?,
  public val item: Any?,
  public val timeMillis: Long,
  public val index: Int,
): suspend () -> Any? {
	override suspend fun invoke(): Any? = when (index) {
    0 -> (storage as ExerciseSyncRepository).repository.updateSessionLength(item as Exercise, timeMillis)
    1 -> (storage as ExerciseSyncRepository).repository.replaceSessionAt(timeMillis, item as Exercise)
    else -> with(PublicationDao.Companion) {
			(storage as PublicationDao).updateEntry(item as String, timeMillis)
			Unit
		}
  }
}

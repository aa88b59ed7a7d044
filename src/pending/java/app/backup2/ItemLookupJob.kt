/*
 * Suspendable job that inserts the task item when index is 0 and deletes it for any other index.
 */
package app.backup2

import app.template.EntityId

public class ItemLookupJob(
  public val storage: ExerciseSyncRepository,
  public val item: EntityId,
  public val index: Int,
): suspend () -> Any? {
	override suspend fun invoke(): Any? = when (index) {
		0 -> storage.repository.insertTask(item)
		else -> storage.repository.deleteTask(item)
	}
}

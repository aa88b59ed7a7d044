/*
 * Deletes through Dao.deleteTask, wrapping the id in an anonymous EntityId subclass that carries
 * nothing else.
 */
package domain

import app.template.EntityId
import storage.Dao

/** Deletes the config template with the given id. */
class DeleteConfigByIdTemplateUseCase(private val repository: Dao) {
    suspend operator fun invoke(templateId: Long) {
        repository.deleteTask(object : EntityId(templateId) {})
    }
}

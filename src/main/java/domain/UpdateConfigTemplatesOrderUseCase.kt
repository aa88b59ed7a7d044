/*
 * Writes orders with raw SQL on the writable database, one UPDATE per template matched by id; a
 * template whose id has no row changes nothing.
 */
package domain

import app.template.ConfigTemplate
import app.training2.TrainingRepository

/** Writes each template's order (its position in the centre's list, highest first). */
class UpdateConfigTemplatesOrderUseCase(private val repository: TrainingRepository) {
    operator fun invoke(templates: List<ConfigTemplate>) {
        val database = repository.database.openHelper.writableDatabase
        templates.forEach { database.execSQL("UPDATE ConfigTemplate SET `order` = ? WHERE id = ?", arrayOf<Any>(it.order, it.id)) }
    }
}

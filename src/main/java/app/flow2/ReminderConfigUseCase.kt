/*
 * Declares a class whose constructor accepts an AppRepository and has no body.
 */
package app.flow2

import app.repository.AppRepository

class ReminderConfigUseCase(
    repository: AppRepository
) {
}

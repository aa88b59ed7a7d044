/*
 * Takes a Dao as a plain constructor parameter, not stored as a property, and has no body.
 */
package usecase

import storage.Dao

class InsertReadingResultUseCase(repository: Dao)

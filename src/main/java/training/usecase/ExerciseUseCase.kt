/*
 * A use case that keeps the storage Dao it is given privately.
 */
package training.usecase

import storage.Dao

class ExerciseUseCase(private val repository: Dao) {

}

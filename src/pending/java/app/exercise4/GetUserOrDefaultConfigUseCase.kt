package app.exercise4

import storage.Dao

/**
 * Keeps the Dao it is given; no operations are declared here yet.
 */
class GetUserOrDefaultConfigUseCase(
    private val repository: Dao
) {

}

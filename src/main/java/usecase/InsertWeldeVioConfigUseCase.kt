/*
 * Keeps the Dao passed at construction as a private property and declares no other members.
 */
package usecase

import storage.Dao

class InsertWeldeVioConfigUseCase(private val repository: Dao)

/*
 * Keeps the Repository passed at construction as a private property and declares no other members.
 */
package usecase

import storage.Repository

class SaveRemindingWordsResultUseCase(private val repository: Repository)

/*
 * Holds a Dao repository; its class body declares no members yet.
 */
package app.exercise4

import storage.Dao

class FindOrSaveConfigUseCase(private val repository: Dao) {

}

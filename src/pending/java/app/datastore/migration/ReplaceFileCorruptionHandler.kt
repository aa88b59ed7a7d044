/*
 * Answers DataStore corruption by returning whatever the supplied callback builds from the
 * CorruptionException.
 */
package app.datastore.migration

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ReplaceFileCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) :
  CorruptionHandler<T> {

  /**
   * DataStore uses the returned value in place of the corrupt data.
   */
  override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}

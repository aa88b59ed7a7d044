/*
 * Acts as a one-argument function that casts its argument to an SQLite connection and passes that
 * connection with the stored entity list to one adapter of the DAO, chosen by the integer kind.
 * Because kind is fixed at construction, each instance always reaches the same adapter.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection as a_2
import kotlin.jvm.functions.Function1 as c_2
import kotlin.Unit as l0_2

// Writes the batch of entities on the given connection through the adapter selected by kind.
class ConnectionBatchWriter(
  val database: ResultDaoImpl,
  val entities: List<Any>,
  val kind: Int,
) : c_2<Any?, Any?> {
  override fun invoke(o: Any?): Any? {
    // A null argument, or one that is not a connection, makes this cast throw.
    val connection = o as a_2
    // Kinds 0 through 19 each pick one named adapter, and any other value falls through to the
    // custom-training adapter; for example, kind 7 uses the weldeVio config adapter and kind 42
    // the custom-training one.
    when (kind) {
      0 -> database.scoreResultAdapter.c(connection, entities)
      1 -> database.speedResultAdapter.c(connection, entities)
      2 -> database.exerciseSetResultAdapter.c(connection, entities)
      3 -> database.courseResultAdapter.c(connection, entities)
      4 -> database.courseToExerciseSetResultAdapter.c(connection, entities)
      5 -> database.timeResultAdapter.c(connection, entities)
      6 -> database.solveRexConfigAdapter.c(connection, entities)
      7 -> database.weldeVioConfigAdapter.c(connection, entities)
      8 -> database.focusingOfAttentionConfigAdapter.c(connection, entities)
      9 -> database.blockOfWordsConfigAdapter.c(connection, entities)
      10 -> database.runningWordsConfigAdapter.c(connection, entities)
      11 -> database.columnsOfWordsConfigAdapter.c(connection, entities)
      12 -> database.lineOfSightConfigAdapter.c(connection, entities)
      13 -> database.flashOfWordsConfigAdapter.c(connection, entities)
      14 -> database.mathematicsConfigAdapter.c(connection, entities)
      15 -> database.mideLiaConfigAdapter.c(connection, entities)
      16 -> database.greenDotConfigAdapter.c(connection, entities)
      17 -> database.compositeResultAdapter.c(connection, entities)
      18 -> database.configTemplateAdapter.c(connection, entities)
      19 -> database.mistakeResultAdapter.c(connection, entities)
      else -> database.customTrainingAdapter.c(connection, entities)
    }
    // The result is this value, not anything returned by the adapter call.
    return l0_2.a
  }
}

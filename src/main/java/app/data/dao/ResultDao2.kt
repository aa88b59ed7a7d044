/*
 * Holds a RoomDatabase and three insert adapters, one per result table, built with
 * ResultInsertAdapter kinds 0, 1 and 2.
 */
package app.data.dao

import androidx.room.RoomDatabase

class ResultDao2(
    @JvmField val __db: RoomDatabase,
) : Sentinel {
    @JvmField
    val __insertAdapterOfExerciseSetResult: ResultInsertAdapter = ResultInsertAdapter(0)

    @JvmField
    val __insertAdapterOfCourseResult: ResultInsertAdapter = ResultInsertAdapter(1)

    @JvmField
    val __insertAdapterOfCourseToExerciseSetResult: ResultInsertAdapter = ResultInsertAdapter(2)

    companion object
}

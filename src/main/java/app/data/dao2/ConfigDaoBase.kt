/*
 * Holds a Room database handle and implements LookupProvider, with no query of its own.
 */
package app.data.dao2

import androidx.room.RoomDatabase

class ConfigDaoBase(
    val __db: RoomDatabase
) : LookupProvider {

    public companion object
}

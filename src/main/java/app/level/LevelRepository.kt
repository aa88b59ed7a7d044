package app.level

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The user's level, and each rise of it. */
class LevelRepository(private val level: Flow<Int>) {
    /** The new level each time the level rises; the level first read is where the user starts, not a rise. */
    fun levelUpEvents(): Flow<Int> = flow {
        var last: Int? = null
        level.collect { current ->
            val previous = last
            last = current
            if (previous != null && current > previous) emit(current)
        }
    }
}

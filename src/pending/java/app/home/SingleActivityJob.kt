package app.home

import com.safonov.ralvilin.app.singleactivity.SingleActivity
import loaders.ActivityDataLoader
import brivarix.BrivarixJsonLoader

class SingleActivityJob(private val activity: SingleActivity, private val kind: Int) {
    /**
     * The result depends on kind: Unit for 0, loaded brivarix for 1, activity data otherwise.
     */
    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                oi.m_2.L(activity)
                Unit
            }
            1 -> BrivarixJsonLoader(activity).loadBrivarix()
            else -> ActivityDataLoader(activity).load()
        }
    }
}

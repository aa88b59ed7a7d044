/*
 * Requesting the App context makes sure the application, and with it Koin, is created. The test
 * then collects level-up events while setting the user_level StateFlow directly. Assigning 2, 2
 * and 4 must yield exactly [2, 4]. The repeated 2 is not a new StateFlow value, so it brings no
 * event.
 */
package app.level

import androidx.test.core.app.ApplicationProvider
import com.safonov.ralvilin.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LevelUpTest {
    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    /** Only a rise of the user's level is an event; the starting level and a repeat are not. */
    @Test
    fun onlyARiseOfTheLevelIsALevelUp() = runBlocking {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        val level = koin.get<MutableStateFlow<Int>>(named("user_level"))
        val events = mutableListOf<Int>()
        // Unconfined runs the collector on this thread up to its first suspension, so each
        // assignment below is collected before the next one.
        val job = launch(Dispatchers.Unconfined) { koin.get<GetLevelUpEventFlowUseCase>().repository.levelUpEvents().toList(events) }
        level.value = 2
        level.value = 2
        level.value = 4
        // Cancelling ends `toList`, which would otherwise never return, and lets `runBlocking`
        // finish.
        job.cancel()
        assertEquals(listOf(2, 4), events)
    }
}

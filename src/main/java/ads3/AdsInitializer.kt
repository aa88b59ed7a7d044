/*
 * Starts the Yandex ads SDK once, guarded by the initializing flag, and stores the caller's gate
 * in the shared AdsState. When the SDK reports completion, the state is marked initialized and its
 * invokePending runs. A repeat call after that invokes the pending callback directly.
 */
package ads3

import android.content.Context
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.common.YandexAds

object AdsInitializer {

    val state = AdsState()

    fun initialize(context: Context, canInitialize: () -> Boolean) {
        // The application context is taken so the SDK is not handed an activity.
        val appContext = context.applicationContext
        state.condition = canInitialize
        if (canInitialize.invoke()) {
            if (state.initialized) {
                state.pendingCallback?.invoke()
            } else if (!state.initializing) {
                state.initializing = true
                val onInitialized = state::invokePending
                YandexAds.initialize(appContext,
                    InitializationListener {
                        state.initialized = true
                        onInitialized()
                    })
            }
        }
    }
}

/*
 * Decides whether to pre-measure text on a background executor, and submits that work. The
 * executor comes from a composition local that defaults to null, which turns the feature off.
 * shouldUseExecutor requires API 28 or higher, a text length from 8 to 999, and at least 4
 * processors; the processor check is done once and cached. runOnExecutor remembers a Runnable
 * keyed on every layout input and hands it to the executor.
 */
package app.core.dispatch

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object ExecutorGate {
    private const val EXECUTOR_MIN_LENGTH = 8
    /**
     * The upper bound is exclusive, so text of length 1000 is not sent to the executor.
     */
    private const val EXECUTOR_MAX_LENGTH = 1000
    private const val EXECUTOR_MIN_THREAD_COUNT = 4

    val executorLocal: ProvidableCompositionLocal<Executor?> =
        staticCompositionLocalOf<Executor?> { null }

    // Cached result of the processor count check.
    var hasMultipleCores: Boolean? = null

    fun shouldUseExecutor(length: Int): Boolean {
        val supportedSdk = Build.VERSION.SDK_INT >= 28
        // The processor count is only read after the SDK and length checks pass, and it is stored
        // on first use.
        return supportedSdk &&
                length in EXECUTOR_MIN_LENGTH until EXECUTOR_MAX_LENGTH &&
                (
                        hasMultipleCores
                            ?: (Runtime.getRuntime().availableProcessors() >= EXECUTOR_MIN_THREAD_COUNT)
                                .also { hasMultipleCores = it }
                )
    }

    @Composable
    fun runOnExecutor(
        value: AnnotatedString,
        textDelegate: TextStyle,
        fontFamilyResolver: FontFamily.Resolver,
        cachedValues: List<AnnotatedString.Range<Placeholder>>
    ) {
        // Without a provided executor nothing is scheduled and the text is measured only by normal
        // layout.
        val executor = executorLocal.current
        if (executor != null && shouldUseExecutor(value.text.length)) {
            val layoutDirection = LocalLayoutDirection.current
            val density = LocalDensity.current
            val runnable = remember(textDelegate, layoutDirection, cachedValues, value, density, fontFamilyResolver) {
                // Measures the text in the background so later layouts hit warm caches.
                Runnable {
                    MultiParagraphIntrinsics(
                        value,
                        resolveDefaults(textDelegate, layoutDirection),
                        cachedValues,
                        density,
                        fontFamilyResolver
                    )
                }
            }
            // A rejected submission is ignored, so measuring falls back to normal layout.
            try {
                // This runs on every composition of this function, not only when the remembered
                // inputs change, so the same Runnable can be submitted many times.
                executor.execute(runnable)
            } catch (_: RejectedExecutionException) {
            }
        }
    }
}

/*
 * Gathers signals from a set of source configs into one CollectedSignals and returns it wrapped in
 * a q11 on success or in j11, m11 or r11 on failure. collectAdRequestSignals puts a flag-driven
 * timeout around collectSignals. collectSignals drops configs by predicate and flag, lets cv_2
 * configs with an updater write into the shared CollectedSignals directly, then runs the remaining
 * configs through collectSignal. Sync configs run in order on the caller, and async ones run on
 * the background or UI scope under one Job. Every source writes into the same CollectedSignals,
 * and traceMetric wraps updates in a metric that maps errors to other exception types.
 */
package app.signals

import dramerex.b11
import dramerex.cv_2
import dramerex.cy3
import dramerex.dm3
import dramerex.ey0
import dramerex.i11
import dramerex.il3
import dramerex.j11
import dramerex.j31
import dramerex.k40_2
import dramerex.kn3
import dramerex.ks
import dramerex.m11
import dramerex.mu
import dramerex.nu_2
import dramerex.pm1
import dramerex.q11
import dramerex.r11
import dramerex.s21
import dramerex.sy3
import dramerex.tv1
import dramerex.vk3
import dramerex.w01
import dramerex.w11
import dramerex.w40_2
import dramerex.ym3
import dramerex.z21

import java.util.concurrent.CancellationException

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout

import request.BaseRequest

class SignalCollector(
    val signalSourceConfigs: Set<kn3>,
    val uiScope: CoroutineScope,
    val backgroundScope: CoroutineScope,
    val flags: ey0,
    val baseRequest: BaseRequest,
    val internalAdRequestEventEmitter: w40_2,
) {
    suspend fun collectSignals():
        tv1<CollectedSignals> {
        internalAdRequestEventEmitter.a(baseRequest)
        // Parent Job for all async collections, so cancelling it on any failure also cancels
        // signals that are still running.
        val job = Job()
        val signals = CollectedSignals()
        // Flag entries that do not parse as integers, or that make z21.a throw, are dropped, so a
        // malformed flag skips nothing instead of failing the request.
        val signalIdsToSkip =
            flags.a(
                    "gad:signal_ids_to_skip",
                    "",
                    ks.o,
                )
                .split(",")
                .toSet()
                .mapNotNull {
                    try {
                        z21.a(it.toInt())
                    } catch (e: Exception) {
                        null
                    }
                }
                .toSet()

        val metricSignalsGenerated = ArrayDeque<kn3>()
        // A config passes if e is null or returns true and its id is not skipped. Kept cv_2
        // configs are returned for the endpoint path, and every other config is queued in
        // metricSignalsGenerated.
        val submitHintsViaEndpoints: List<cv_2> = signalSourceConfigs
            .filter { config ->
                config.e == null || config.e!!.invoke()
            }
            .filterNot { config ->
                // skip signals whose ids are listed in the flag
                signalIdsToSkip.contains(config.b().d())
            }
            .mapNotNull { config ->
                when (config) {
                    is cv_2 -> {
                        config
                    }
                    else -> {
                        metricSignalsGenerated.add(config)
                        null
                    }
                }
            }

        try {
            submitHintsViaEndpoints.forEach { endpointConfig ->
                val updater = endpointConfig.f.w()
                // A cv_2 without an updater falls back to the normal collectSignal path; with one,
                // the updater writes into signals synchronously before any other source runs.
                if (updater == null) {
                    // no updater: collect this config like the others
                    metricSignalsGenerated.add(endpointConfig)
                } else {
                    traceMetric(s21.CUI_NAME_SIGNAL_UPDATE_SIGNALS) {
                        cy3.a().e().t = ym3(endpointConfig.f.d())
                        updater.a(signals)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here aborts the whole collection before async work has started.
            job.cancel()
            return j11(e)
        }

        val asyncSignalsDeferred =
            metricSignalsGenerated.filter { it.b == il3.ASYNC }.map { asyncSignalConfig ->
                // pick the scope from the config's thread setting
                when (asyncSignalConfig.c.ordinal) {
                        0 -> backgroundScope
                        1 -> uiScope
                        else -> throw NoWhenBranchMatchedException()
                    }
                    .async(job) { collectSignal(asyncSignalConfig, signals) }
            }

        val syncSignals = metricSignalsGenerated.filterNot { it.b == il3.ASYNC }
        try {
            for (syncSignalConfig in syncSignals) {
                collectSignal(syncSignalConfig, signals)
            }
            // Async results are awaited only after every sync config has finished, so sync and
            // async collection overlap.
            asyncSignalsDeferred.awaitAll()
        } catch (e: vk3) {
            job.cancel()
            return m11(e.a, pm1.INTERNAL_ERROR)
        } catch (e: Exception) {
            job.cancel()
            return j11(e)
        }

        return q11(signals)
    }

    suspend fun collectAdRequestSignals(): tv1<CollectedSignals> =
        traceMetric(s21.CUI_NAME_ADREQUEST_SIGNALS) {
            try {
                val timeout = flags.Q0()
                // A TimeoutCancellationException is caught inside the metric block, so it becomes
                // r11 and is not rethrown as j31. emitter.e() runs only when collection finishes
                // within the timeout.
                val result = withTimeout(timeout) { collectSignals() }
                internalAdRequestEventEmitter.e()
                result
            } catch (e: TimeoutCancellationException) {
                r11(e, 1)
            }.also { if (it is i11) sy3.a(it, false) }
        }

    suspend fun collectSignal(
        config: kn3,
        signals: CollectedSignals,
    ) {
        val result =
            try {
                var timeout = config.d

                // In integration test mode a positive flag value can only lengthen the timeout;
                // for example, config.d of 50 ms with a flag of 2000 ms gives 2000 ms.
                if (mu.a == nu_2.INTEGRATION_TEST) {
                    val integrationTestTimeout =
                        flags.a("gads:integration_signal_timeout:ms", Duration.ZERO, ks.j)

                    if (integrationTestTimeout > Duration.ZERO) {
                        timeout = maxOf(
                            config.d,
                            flags.a("gads:integration_signal_timeout:ms", Duration.ZERO, ks.j),
                        )
                    }
                }

                // A timeout or any other exception from the source becomes j11 rather than
                // propagating.
                withTimeout(timeout) { config.b().a() }
            } catch (e: Exception) {
                j11(e)
            }

        if (result is q11) {
            traceMetric(s21.CUI_NAME_SIGNAL_UPDATE_SIGNALS) {
                cy3.a().e().t = ym3(config.b().d())
                result.b.a(signals)
            }
        } else if (result is i11 && config.a == dm3.REQUIRED) {
            throw vk3(
                "Required signal with id ${config.b().d().name} failed: $result"
            )
        }
    }

    // Runs the block inside a metric, recording failures and rethrowing them wrapped.
    private inline fun <T> traceMetric(name: s21, block: () -> T): T =
        cy3.a(name, emptyMap(), true).use { metric ->
            try {
                block()
            } catch (e: Throwable) {
                // Every throwable is recorded on the metric first. k40_2 is rethrown as is, and
                // cancellations are kept out of metric.a.
                metric.b(e)
                if (e is k40_2) {
                    throw e
                }
                if (e !is TimeoutCancellationException && e !is CancellationException) {
                    metric.a(e)
                }
                // TimeoutCancellationException must be tested before CancellationException because
                // it is a subclass; swapping the branches would turn timeouts into w01.
                when (e) {
                    is TimeoutCancellationException -> throw j31(e)
                    is CancellationException -> throw w01(e)
                    is w11 -> throw e
                    else -> throw b11(e)
                }
            }
        }
}

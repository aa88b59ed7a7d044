/*
 * Reloads the training view model's results. It may start an interstitial-ad check, then reads
 * access, all results, config-specific results and the best result on the IO dispatcher, handing
 * each to a model holder through j. The reads run in sequence.
 */
package app.course2

import androidx.room.t0_2
import time.Rewarded
import time.TimeRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callback.Metric
import app.callback.isConfigurable

class ResultsLoader(private val forceRefresh: Boolean, private val viewModel: CourseTrainingViewModel) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        val model = this.viewModel
        val metricType = model.metricType
        // The ad check is skipped on a forced refresh or once the reward is claimed. It is
        // launched in scope, so loading does not wait for it.
        if (!this.forceRefresh) {
            if (!model.isRewardClaimed()) {
                scope.launch { LoadTask(model, 0).invoke(this) }
            }
        }
        val granted = withContext(Dispatchers.IO, t0_2(model, null)) as Boolean
        model.hasAccess.j(granted)
        val results = withContext(Dispatchers.IO) { LoadTask(model, 1).invoke(this) } as List<TimeRange>
        model.results = results
        val target = model.resultsSource
        val list = model.results
        // keep the entry with the largest start value
        var best: Any? = null
        val i = list.iterator()
        // An empty list leaves best null, and that null is still passed to resultsSource.
        if (i.hasNext()) {
            best = i.next()
            var bestStart = (best as TimeRange).start
            while (i.hasNext()) {
                val next = i.next()
                val nAdv = (next as TimeRange).start
                // The strict comparison keeps the earliest of equal starts: starts 5, 9, 9 select
                // the first 9.
                if (bestStart < nAdv) {
                    bestStart = nAdv
                    best = next
                }
            }
        }
        target.j(best)
        model.resultsMetric.j(Metric(metricType, model.results))
        // Config results load only with a configId and a configurable exercise. Otherwise the
        // previous configurableResults stay.
        if (model.configId != null && isConfigurable(model.exercise))
            {
                val second = withContext(Dispatchers.IO) { LoadTask(model, 2).invoke(this) } as List<TimeRange>
                model.configurableResults = second
                model.configurableMetric.j(Metric(metricType, model.configurableResults))
            }
        // A null best result still reaches configurableSource, and selectedConfig changes only for
        // a Rewarded result.
        val bestResult = withContext(Dispatchers.IO) { LoadTask(model, 3).invoke(this) } as TimeRange?
        if (bestResult is Rewarded)
        {
            model.selectedConfig.j(bestResult.getConfig())
        }
        model.configurableSource.j(bestResult)
    }
}

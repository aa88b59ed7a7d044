/*
 * Wraps DebugRecommendationsHost.handleStep as a suspend function value, forwarding each step and
 * float together with the captured host, scope and provider.
 */
package nr

import app.chart.ChartValuesProvider

class AnimationStepLambda(
  private val host: DebugRecommendationsHost, private val lifecycleScope: DebugRecommendationsHost.Scope,
  private val activity: ChartValuesProvider,
) : suspend (Any?, Float) -> Unit {

  override suspend operator fun invoke(step: Any?, value: Float) {
    DebugRecommendationsHost.handleStep(host, step, value, lifecycleScope, activity)
  }
}

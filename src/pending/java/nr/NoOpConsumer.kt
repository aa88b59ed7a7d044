/*
 * A single shared function value that accepts any Recommendation and ignores it.
 */
package nr

import recommendations.Recommendation

object NoOpConsumer : (Recommendation) -> Unit {
  override fun invoke(it: Recommendation) {
    // Ignores the value.
  }
}

/*
 * Keeps a content block and passes only that block to ChartBoxWrapperBody on each invoke.
 */
package chart

import composable.ComposableLambdaSource
import content.ComposableContent

class ChartBoxWrapper(
    private val content: ComposableContent,
    private val flags: Int
) : ComposableLambdaSource {
    override fun invoke() {
        ChartBoxWrapperBody(content)
    }
}

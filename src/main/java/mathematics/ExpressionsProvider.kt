/*
 * Implementations supply the full expression list; the default getExpressions filters it by
 * difficulty, shuffles it and caps it for one run.
 */
package mathematics

import app.data.mode.MathematicsComplexity
import app.quiz.Expression

/** The mathematics drill's expressions. */
interface ExpressionsProvider {
    val items: List<Expression>

    /** A run's expressions: [EXPRESSION_COUNT] of the given complexity (any, for MIXED) in random order. */
    fun getExpressions(complexity: MathematicsComplexity): List<Expression> =
        items.filter { complexity == MathematicsComplexity.MIXED || it.difficulty == complexity }
            .shuffled()
            .take(EXPRESSION_COUNT)

    companion object {
        // A cap, not a quota: with only 12 matching items, a run gets 12.
        const val EXPRESSION_COUNT = 20
    }
}

/*
 * Import step whose only value is a DecisionRequired assessment from importing.
 */
package app.flow.internal

import importing.DecisionRequired

internal data class DuplicateDecisionRequired(
    val assessment: DecisionRequired,
) : ImportStep

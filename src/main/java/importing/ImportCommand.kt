/*
 * Import plans and commands; CancelledResolution, the plan for a cancelled duplicate, carries no
 * data.
 */
package importing

import kotlinx.serialization.Serializable

/** One step of a revision replacement plan (ReplacePlan). */
@Serializable
sealed interface ImportCommand

/** What the planner decided for a duplicate: open the existing book, cancel, or replace it. */
sealed interface ImportPlan

object CancelledResolution : ImportPlan

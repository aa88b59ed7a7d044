/*
 * Import plan that holds an ordered list of import commands.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("replace_plan")
data class ReplacePlan(
  val commands: List<ImportCommand>
) : ImportPlan

/*
 * Pairs a config id with the time ranges recorded under it.
 */
package app.lambda

import app.template.EntityId
import time.TimeRange

data class ConfigGroup(
    val config: EntityId,
    val results: List<TimeRange>
)

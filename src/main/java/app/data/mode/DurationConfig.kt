/*
 * Carries a duration in milliseconds beside an id that defaults to 0L.
 */
package app.data.mode

import app.template.EntityId

class DurationConfig constructor(
    id: Long = 0L,
    val durationMillis: Long
) : EntityId(id)

/*
 * Carries a time limit in milliseconds beside an id that defaults to 0L.
 */
package app.data.mode

import app.template.EntityId

class TimeConfig constructor(
    id: Long = 0L,
    val timeLimitMillis: Long
) : EntityId(id)

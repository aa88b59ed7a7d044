/*
 * Exposes the id of the stored config that a result was made with.
 */
package time

import app.template.EntityId

/** A result made with a stored drill config. */
interface Configured {
    val config: EntityId
}

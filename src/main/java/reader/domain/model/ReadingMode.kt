/*
 * Serializable reading modes; ORDERED_READING_MODES is just entries, so the declaration order here
 * decides the settings order.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

/** How the reader presents text: turning pages by hand, one focus word at a time, phrases, the pace dot, or pages turned on a timer. */
@Serializable
enum class ReadingMode {
    MANUAL_PAGE,
    RSVP,
    PHRASE_READING,
    GREEN_DOT,
    TIMED_PAGE,
    ;

    /**
     * Reordering or inserting entries above changes the settings list directly.
     */
    companion object {
        /** The modes in the order the settings list them. */
        val ORDERED_READING_MODES: List<ReadingMode> = entries
    }
}

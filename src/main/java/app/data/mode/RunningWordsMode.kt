/*
 * Each mode carries its stored number, so decoding matches on value rather than ordinal.
 */
package app.data.mode

import kotlinx.serialization.Serializable

/** Order of the running words; [value] is the number stored in RunningWordsConfig.mode. */
@Serializable
enum class RunningWordsMode(val value: Long) {
    SEQUENCE(0L),
    RANDOM(1L),
}

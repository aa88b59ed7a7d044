/*
 * Converts training database values to storable forms: most enums by ordinal, the running-words
 * mode by its own value, custom entries as JSON and id lists as comma-joined text. The
 * to-functions index the entries directly, so a stored index outside the enum throws. Reordering
 * an enum's entries would change what existing rows decode to.
 */
package app.data.convert

import app.data.mode.FlashOfWordsFieldType
import app.data.mode.FocusingFieldType
import app.data.mode.LineOfSightFieldType
import app.data.mode.MathematicsComplexity
import app.data.mode.RunningWordsMode
import app.data.training.CustomTrainingEntry
import app.icon.Icon
import app.icon.IconColor
import kotlinx.serialization.json.Json
import standalone.ColorChoice

/** The type converters of the training database: enums by index, lists as text. */
object TrainingConverters {
    fun fromFlashOfWordsFieldType(type: FlashOfWordsFieldType): Long = type.ordinal.toLong()
    fun toFlashOfWordsFieldType(value: Int): FlashOfWordsFieldType = FlashOfWordsFieldType.entries[value]
    fun fromLineOfSightFieldType(type: LineOfSightFieldType): Int = type.ordinal
    fun toLineOfSightFieldType(value: Int): LineOfSightFieldType = LineOfSightFieldType.entries[value]
    fun toFocusingFieldType(value: Int): FocusingFieldType = FocusingFieldType.entries[value]
    fun fromComplexity(complexity: MathematicsComplexity): Long = complexity.ordinal.toLong()
    fun toComplexity(value: Int): MathematicsComplexity = MathematicsComplexity.entries[value]
    /**
     * This matches the entry's value field, not its ordinal; a number with no matching entry makes
     * first throw NoSuchElementException.
     */
    fun toMode(value: Int): RunningWordsMode = RunningWordsMode.entries.first { it.value == value.toLong() }
    fun colorIndex(color: ColorChoice): Int = color.ordinal
    fun toColor(value: Int): ColorChoice = ColorChoice.entries[value]
    fun fromIcon(icon: Icon): Int = icon.ordinal
    fun toIcon(value: Int): Icon = Icon.entries[value]
    fun fromIconColor(color: IconColor): Int = color.ordinal
    fun toIconColor(value: Int): IconColor = IconColor.entries[value]
    fun fromEntries(entries: List<CustomTrainingEntry>): String = Json.encodeToString(entries)
    fun toEntries(value: String): List<CustomTrainingEntry> = Json.decodeFromString(value)
    fun fromIdList(ids: List<Long>): String = ids.joinToString(",")
    /**
     * Empty text gives an empty list, because splitting it would yield one empty string that
     * toLong rejects; "3,17" gives [3, 17].
     */
    fun stringToList(value: String): List<Long> = if (value.isEmpty()) emptyList() else value.split(",").map { it.toLong() }
}

/*
 * Turns the settings screen's list of items into an exercise configuration, and edits that list
 * one item at a time. toExerciseConfig picks a branch for each exercise and finds each select or
 * switch it needs by its tag. It turns a select's selectedIndex into a value by indexing a
 * defaults list or an enum's entries. The three list helpers never mutate: each returns a new list
 * in which only the item at the given position is replaced by a copy, so callers must store the
 * result.
 */
package app.coroutine

import app.data.mode.ComplexFieldConfig
import app.data.mode.ComplexityConfig
import app.data.mode.DurationConfig
import app.data.mode.FieldConfig
import app.data.mode.FieldTypeConfig
import app.data.mode.FlashOfWordsFieldType
import app.data.mode.FocusingFieldType
import app.data.mode.GreenDotConfig
import app.data.mode.GridConfig
import app.data.mode.LineOfSightFieldType
import app.data.mode.MathematicsComplexity
import app.data.mode.ModeConfig
import app.data.mode.RunningWordsMode
import app.data.mode.MideLiaConfig
import app.data.mode.SpanConfig
import app.data.mode.TimeConfig
import app.defaults.BackoffDefaults
import app.defaults.CountDefaults
import app.defaults.DelayDefaults
import app.defaults.IntervalDefaults
import app.defaults.LevelDefaults
import app.defaults.LongTimeoutDefaults
import app.defaults.RetryDefaults
import app.defaults.TimeoutDefaults
import exercise.Exercise
import app.template.EntityId
import app.ui4.ItemTag
import app.ui4.SettingsUiItem

/**
 * Builds the config for this exercise from the items' current selections. The order of items in
 * the list does not matter, because each lookup is by tag. Every selectedIndex must be a valid
 * index into the list or entries it is applied to; otherwise the lookup throws. Exercises without
 * a branch reach the else case and throw IllegalArgumentException.
 */
fun Exercise.toExerciseConfig(items: List<SettingsUiItem>): EntityId {
    when (this) {
        Exercise.SCHULTE_TABLE -> {
            val isFullscreen = items.findSwitchItem(ItemTag.SCHULTE_TABLE_FULLSCREEN).checked
            // Rows and columns come from two different lists, CountDefaults.counts and
            // CountDefaults.countSteps. With a row selectedIndex of 2, the row count is the third
            // entry of counts.
            val rows = CountDefaults.counts[items.findSelectItem(ItemTag.SCHULTE_TABLE_ROW_COUNT).selectedIndex].toInt()
            val columns = CountDefaults.countSteps[items.findSelectItem(ItemTag.SCHULTE_TABLE_COLUMN_COUNT).selectedIndex].toInt()
            val isShuffleMode = items.findSwitchItem(ItemTag.SCHULTE_TABLE_SHUFFLE_MODE).checked
            val isColorMode = items.findSwitchItem(ItemTag.SCHULTE_TABLE_COLORED_MODE).checked
            return MideLiaConfig(
                amountRows = rows,
                amountColumns = columns,
                shuffleMode = isShuffleMode,
                coloredMode = isColorMode,
                fullscreenMode = isFullscreen,
            )
        }

        Exercise.LINE_OF_SIGHT -> {
            val rows = LevelDefaults.levels[items.findSelectItem(ItemTag.LINE_OF_SIGHT_ROW_COUNT).selectedIndex].toInt()
            val columns = LevelDefaults.levelSteps[items.findSelectItem(ItemTag.LINE_OF_SIGHT_COLUMN_COUNT).selectedIndex].toInt()
            // The field type is the enum entry at the selected position, so the select's options
            // must follow the declaration order of LineOfSightFieldType.
            val fieldType = LineOfSightFieldType.entries[items.findSelectItem(ItemTag.LINE_OF_SIGHT_FIELD_TYPE).selectedIndex]
            return ComplexFieldConfig(
                amountRows = rows,
                amountColumns = columns,
                fieldType = fieldType,
            )
        }

        Exercise.RUNNING_WORDS -> {
            val mode = RunningWordsMode.entries[items.findSelectItem(ItemTag.RUNNING_WORDS_MODE).selectedIndex]
            return ModeConfig(mode = mode)
        }

        Exercise.REMEMBER_NUMBERS -> {
            val delay = DelayDefaults.delays[items.findSelectItem(ItemTag.REMEMBER_NUMBERS_DELAY).selectedIndex].toLong()
            return TimeConfig(delayMillis = delay)
        }

        Exercise.GREEN_DOT -> {
            val duration = LongTimeoutDefaults.timeouts[items.findSelectItem(ItemTag.GREEN_DOT_DURATION).selectedIndex].toLong()
            return GreenDotConfig(
                durationMillis = duration,
            )
        }

        Exercise.MATHEMATICS_ACTIONS -> {
            val complexity = MathematicsComplexity.entries[items.findSelectItem(ItemTag.MATHEMATICS_COMPLEXITY).selectedIndex]
            return ComplexityConfig(complexity = complexity)
        }
        Exercise.FORMATION_OF_COLUMNS -> {
            val duration = RetryDefaults.delays[items.findSelectItem(ItemTag.COLUMNS_OF_WORDS_DURATION).selectedIndex].toLong()
            val rows = RetryDefaults.sizes[items.findSelectItem(ItemTag.COLUMNS_OF_WORDS_ROW_COUNT).selectedIndex].toInt()
            val columns = RetryDefaults.steps[items.findSelectItem(ItemTag.COLUMNS_OF_WORDS_COLUMN_COUNT).selectedIndex].toInt()
            // amountToShow is not read from any item; it is always 1 for this exercise.
            val toShow =  1
            return GridConfig(
                amountRows = rows,
                amountColumns = columns,
                amountToShow = toShow,
                durationMillis = duration,
            )
        }
        Exercise.BLOCK_OF_WORDS -> {
            val duration = TimeoutDefaults.retryDelays[items.findSelectItem(ItemTag.BLOCK_OF_WORDS_DURATION).selectedIndex].toLong()
            return SpanConfig(durationMillis = duration)
        }
        Exercise.FLASH_OF_WORDS -> {
            // The duration is indexed by the FLASH_OF_WORDS_DURATION select and the field type
            // by FLASH_OF_WORDS_FIELD_TYPE. Each select's options must line up with its own
            // list.
            val duration = IntervalDefaults.steps[items.findSelectItem(ItemTag.FLASH_OF_WORDS_DURATION).selectedIndex].toLong()
            val fieldType = FlashOfWordsFieldType.entries[items.findSelectItem(ItemTag.FLASH_OF_WORDS_FIELD_TYPE).selectedIndex]
            return FieldConfig(
                fieldType = fieldType,
                durationMillis = duration,
            )
        }
        Exercise.FOCUSING_OF_ATTENTION -> {
            val fieldType = FocusingFieldType.entries[items.findSelectItem(ItemTag.FOCUSING_OF_ATTENTION_FIELD_TYPE).selectedIndex]
            return FieldTypeConfig(fieldType = fieldType)
        }

        Exercise.REMEMBER_WORDS -> {
            val duration = BackoffDefaults.delays[items.findSelectItem(ItemTag.REMEMBER_WORDS_DELAY).selectedIndex].toLong()
            return DurationConfig(durationMillis = duration)
        }

        else -> throw IllegalArgumentException("Exercise $name has no config")
    }

}

/**
 * Returns the first item carrying the tag. If no item matches, or the match is not a Select, the
 * cast throws instead of returning null.
 */
private fun List<SettingsUiItem>.findSelectItem(tag: ItemTag) = this.firstOrNull { it.tag == tag } as SettingsUiItem.Select<*>
/**
 * Same lookup as findSelectItem, for Switch items.
 */
private fun List<SettingsUiItem>.findSwitchItem(tag: ItemTag) = this.firstOrNull { it.tag == tag } as SettingsUiItem.Switch

/**
 * Sets the chosen option on the Select at itemIndex and forces expanded to false, so picking an
 * option also closes the dropdown. An itemIndex outside the list matches no item and gives back an
 * equal list. An index that points at an item that is not a Select throws ClassCastException.
 */
fun List<SettingsUiItem>.updateSelectedOption(
    itemIndex: Int,
    optionIndex: Int,
): List<SettingsUiItem> {
    return this.mapIndexed { index, item ->
        if (index == itemIndex) (item as SettingsUiItem.Select<*>).copy(selectedIndex = optionIndex, expanded = false)
        else item
    }
}

/**
 * Flips expanded on the Select at itemIndex, so an open dropdown closes and a closed one opens.
 * Other items keep their state, so several selects can be open at once.
 */
fun List<SettingsUiItem>.toggleSelectExpansion(
    itemIndex: Int,
): List<SettingsUiItem> {
    return this.mapIndexed { index, item ->
        if (index == itemIndex) (item as SettingsUiItem.Select<*>).copy(expanded = !item.expanded)
        else item
    }
}

/**
 * Flips checked on the Switch at itemIndex; for example, a checked fullscreen switch becomes
 * unchecked. As with the other helpers, an index that points at an item of another type throws.
 */
fun List<SettingsUiItem>.toggleSwitch(
    itemIndex: Int,
): List<SettingsUiItem> {
    return this.mapIndexed { index, item ->
        if (index == itemIndex) (item as SettingsUiItem.Switch).copy(checked = !item.checked)
        else item
    }
}

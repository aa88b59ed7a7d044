/*
 * Defines the built-in exercise templates and turns their configs into entity objects. Each
 * exercise gets its own list of ConfigTemplate values, pairing a config with the exercise, a
 * global order, a color and a title. templatesById concatenates those lists in a fixed sequence
 * and numbers every entry. The companion carries the localized texts of the four title resources
 * and toSerializableConfig, which maps each config type to its entity class. Properties initialize
 * in declaration order, so the lists must stay declared above templatesById.
 */
package app.training3

import app.config.entity.BlockOfWordsConfigEntity
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.FlashOfWordsConfigEntity
import app.config.entity.FocusingOfAttentionConfigEntity
import app.config.entity.GreenDotConfigEntity
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.SolveRexConfigEntity
import app.config.entity.WeldeVioConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.MideLiaConfigEntity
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
import exercise.Exercise
import app.template.ConfigTemplate
import app.template.EntityId
import standalone.ColorChoice
import com.ralvilin.alexander.ralvilin.R

/**
 * Each instance rebuilds all lists and the map; only the companion members are shared.
 */
class TrainingTemplates() {
    /**
     * Schulte-table templates: the grid grows from 4x4 to 5x5, the 6x4 one turns on showHints
     * under the fullscreen title, and the hard one keeps 5x5 but sets isAscending and
     * isRandomized. As the first list, these get templatesById keys 1 to 4. Because orders run
     * from 0 to 32 in concatenation order, every key equals order plus one: the first weldeVio
     * template, order 30, gets key 31. Adding a template anywhere shifts the keys of all later
     * lists.
     */
    val mideLiaConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = MideLiaConfig(rows = 4, columns = 4),
            exercise = Exercise.SCHULTE_TABLE,
            order = 0L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = MideLiaConfig(rows = 5, columns = 5),
            exercise = Exercise.SCHULTE_TABLE,
            order = 1L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = MideLiaConfig(rows = 6, columns = 4, showHints = true),
            exercise = Exercise.SCHULTE_TABLE,
            order = 2L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_fullscreen
        ),
        ConfigTemplate(
            config = MideLiaConfig(rows = 5, columns = 5, isAscending = true, isRandomized = true),
            exercise = Exercise.SCHULTE_TABLE,
            order = 3L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_hard
        )
    )
    /**
     * Difficulty follows grid size, 5x7, 7x7 and then 9x9, and only the hard template switches to
     * the EXTENDED field type.
     */
    val lineOfSightConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = ComplexFieldConfig(rows = 5, columns = 7, fieldType = LineOfSightFieldType.DEFAULT),
            exercise = Exercise.LINE_OF_SIGHT,
            order = 4L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = ComplexFieldConfig(rows = 7, columns = 7, fieldType = LineOfSightFieldType.DEFAULT),
            exercise = Exercise.LINE_OF_SIGHT,
            order = 5L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = ComplexFieldConfig(rows = 9, columns = 9, fieldType = LineOfSightFieldType.EXTENDED),
            exercise = Exercise.LINE_OF_SIGHT,
            order = 6L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_hard
        )
    )
    /**
     * Only standard and hard exist here: SEQUENCE mode is standard and RANDOM is hard, at orders 7
     * and 8, which are keys 8 and 9.
     */
    val runningWordsConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = ModeConfig(mode = RunningWordsMode.SEQUENCE),
            exercise = Exercise.RUNNING_WORDS,
            order = 7L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = ModeConfig(mode = RunningWordsMode.RANDOM),
            exercise = Exercise.RUNNING_WORDS,
            order = 8L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_hard
        )
    )
    /**
     * Feeds Exercise.REMEMBER_NUMBERS. A shorter time limit carries a harder title, so 250 ms is
     * hard, 500 ms standard and 1000 ms easy. The list runs hardest first, unlike mideLiaConfigs
     * and lineOfSightConfigs.
     */
    val solveRexConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = TimeConfig(timeLimitMillis = 250L),
            exercise = Exercise.REMEMBER_NUMBERS,
            order = 9L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_hard
        ),
        ConfigTemplate(
            config = TimeConfig(timeLimitMillis = 500L),
            exercise = Exercise.REMEMBER_NUMBERS,
            order = 10L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = TimeConfig(timeLimitMillis = 1000L),
            exercise = Exercise.REMEMBER_NUMBERS,
            order = 11L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_easy
        )
    )
    /**
     * Longer sessions carry harder titles: 60000, 300000 and 600000 ms, that is 1, 5 and 10
     * minutes.
     */
    val greenDotConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = GreenDotConfig(durationMillis = 60000L),
            exercise = Exercise.GREEN_DOT,
            order = 12L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = GreenDotConfig(durationMillis = 300000L),
            exercise = Exercise.GREEN_DOT,
            order = 13L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = GreenDotConfig(durationMillis = 600000L),
            exercise = Exercise.GREEN_DOT,
            order = 14L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_hard
        )
    )
    /**
     * These four pass title directly and set no defaultTitleRes, so templateNames has no entry for
     * them. Their order runs MIXED, HARD, MEDIUM, EASY and does not follow difficulty.
     */
    val mathematicsConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = ComplexityConfig(complexity = MathematicsComplexity.MIXED),
            exercise = Exercise.MATHEMATICS,
            title = "",
            order = 15L,
            color = ColorChoice.BLUE
        ),
        ConfigTemplate(
            config = ComplexityConfig(complexity = MathematicsComplexity.HARD),
            exercise = Exercise.MATHEMATICS,
            title = "",
            order = 16L,
            color = ColorChoice.BLUE
        ),
        ConfigTemplate(
            config = ComplexityConfig(complexity = MathematicsComplexity.MEDIUM),
            exercise = Exercise.MATHEMATICS,
            title = "",
            order = 17L,
            color = ColorChoice.BLUE
        ),
        ConfigTemplate(
            config = ComplexityConfig(complexity = MathematicsComplexity.EASY),
            exercise = Exercise.MATHEMATICS,
            title = "",
            order = 18L,
            color = ColorChoice.BLUE
        )
    )
    /**
     * Rows, word count and the 60000 ms limit stay fixed; only the column count, 1, 2 or 3,
     * separates easy, standard and hard.
     */
    val columnsOfWordsConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = GridConfig(rows = 9, columns = 1, wordCount = 1, timeLimitMillis = 60000L),
            exercise = Exercise.COLUMNS_OF_WORDS,
            order = 19L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = GridConfig(rows = 9, columns = 2, wordCount = 1, timeLimitMillis = 60000L),
            exercise = Exercise.COLUMNS_OF_WORDS,
            order = 20L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = GridConfig(rows = 9, columns = 3, wordCount = 1, timeLimitMillis = 60000L),
            exercise = Exercise.COLUMNS_OF_WORDS,
            order = 21L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_hard
        )
    )
    /**
     * Only span varies, through 60000, 120000 and 180000, rising with difficulty;
     * BlockOfWordsConfigEntity receives it unchanged.
     */
    val blockOfWordsConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = SpanConfig(span = 60000L),
            exercise = Exercise.BLOCK_OF_WORDS,
            order = 22L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = SpanConfig(span = 120000L),
            exercise = Exercise.BLOCK_OF_WORDS,
            order = 23L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = SpanConfig(span = 180000L),
            exercise = Exercise.BLOCK_OF_WORDS,
            order = 24L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_hard
        )
    )
    /**
     * Exposure stays at 60000 ms for all three; the field type alone sets the title: TRIPLE easy,
     * DOUBLE standard, SINGLE hard.
     */
    val flashOfWordsConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = FieldConfig(exposureMillis = 60000L, fieldType = FlashOfWordsFieldType.TRIPLE),
            exercise = Exercise.FLASH_OF_WORDS,
            order = 25L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = FieldConfig(exposureMillis = 60000L, fieldType = FlashOfWordsFieldType.DOUBLE),
            exercise = Exercise.FLASH_OF_WORDS,
            order = 26L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = FieldConfig(exposureMillis = 60000L, fieldType = FlashOfWordsFieldType.SINGLE),
            exercise = Exercise.FLASH_OF_WORDS,
            order = 27L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_hard
        )
    )
    /**
     * There is no easy template: CUP is standard and PYRAMID is hard. The field type is later
     * passed on by ordinal, so these two depend on the enum's constant order.
     */
    val focusingConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = FieldTypeConfig(fieldType = FocusingFieldType.CUP),
            exercise = Exercise.FOCUSING_OF_ATTENTION,
            order = 28L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = FieldTypeConfig(fieldType = FocusingFieldType.PYRAMID),
            exercise = Exercise.FOCUSING_OF_ATTENTION,
            order = 29L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_hard
        )
    )
    /**
     * As with solveRexConfigs, the shortest displayTime comes first and is the hard
     * template.
     */
    val weldeVioConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = DurationConfig(durationMillis = 1000L),
            exercise = Exercise.REMEMBER_WORDS,
            order = 30L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_hard
        ),
        ConfigTemplate(
            config = DurationConfig(durationMillis = 2000L),
            exercise = Exercise.REMEMBER_WORDS,
            order = 31L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = DurationConfig(durationMillis = 3000L),
            exercise = Exercise.REMEMBER_WORDS,
            order = 32L,
            color = ColorChoice.BLUE,
            defaultTitleRes = R.string.config_template_easy
        )
    )

    // All templates of every exercise, keyed by their 1-based position in the combined list
    val templatesById: Map<Long, ConfigTemplate> = (
        mideLiaConfigs +
            lineOfSightConfigs +
            runningWordsConfigs +
            solveRexConfigs +
            greenDotConfigs +
            mathematicsConfigs +
            columnsOfWordsConfigs +
            blockOfWordsConfigs +
            flashOfWordsConfigs +
            focusingConfigs +
            weldeVioConfigs
        )
        .mapIndexed { index, template -> (index + 1L) to template }
        .toMap()

    /**
     * Members here need no TrainingTemplates instance and are built once for the class.
     */
    companion object {
        // Keys are the four title resources passed as defaultTitleRes. Each set holds that title's
        // text in several languages, so a plain string can be traced back to its resource by
        // testing membership in each set. Matching uses String equality, so case and accents must
        // match exactly.
        val templateNames: Map<Int, Set<String>> =
            mapOf(
                R.string.config_template_easy to setOf(
                    "Easy",
                    "Einfach",
                    "Facile",
                    "Fácil",
                    "Kolay",
                    "Mudah",
                    "Łatwy",
                    "Легкий",
                    "Легко",
                    "かんたん"
                ),
                R.string.config_template_standard to setOf(
                    "Estándar",
                    "Padrão",
                    "Standar",
                    "Standard",
                    "Standardowy",
                    "Standart",
                    "Стандарт",
                    "Стандартний",
                    "Стандартный",
                    "標準"
                ),
                R.string.config_template_hard to setOf(
                    "Difficile", "Difícil", "Dur", "Duro", "Hard",
                    "Hart", "Schwer", "Sulit", "Trudny", "Twardy", "Zor", "Складний",
                    "Сложный", "Трудно", "むずかしい"
                ),
                R.string.config_template_fullscreen to setOf(
                    "Ecrã completo",
                    "Fullscreen",
                    "Layar penuh",
                    "Pantalla completa",
                    "Pełny ekran",
                    "Plein écran",
                    "Schermo intero",
                    "Tam ekran",
                    "Tela cheia",
                    "Vollbildschirm",
                    "Повноекранний",
                    "Полный экран", "全画面表示"
                )
            )

        // Chooses the entity class by runtime type, and each smart cast lets its branch read that
        // config's own fields. The first matching check wins. A null config fails every is check
        // and returns null, as does any type not listed. Example: TimeConfig(timeLimitMillis =
        // 250L) from solveRexConfigs yields SolveRexConfigEntity(delay = 250L).
        fun toSerializableConfig(config: EntityId?): Any? {
            var obj: Any?
            obj = if (config is MideLiaConfig) {
                // Only MideLia, RunningWords and WeldeVio use withoutId; every other
                // type goes through copy.
                MideLiaConfigEntity(config.rows, config.columns, config.isAscending, config.isRandomized, config.showHints).withoutId()
            } else {
                // Rows, columns and fieldType go in positionally, so this call must match
                // LineOfSightConfigEntity's parameter order; the same holds for the GridConfig and
                // FieldConfig branches below.
                if (config is ComplexFieldConfig) {
                    LineOfSightConfigEntity(config.rows, config.columns, config.fieldType)
                } else if (config is ModeConfig) {
                    // Only the mode is carried over, for example RunningWordsMode.RANDOM from the
                    // hard template.
                    RunningWordsConfigEntity(config.mode).withoutId()
                } else if (config is TimeConfig) {
                    // The time limit becomes the entity's delay unchanged; the named argument ties
                    // it to delay whatever the parameter's position.
                    SolveRexConfigEntity(delay = config.timeLimitMillis)
                } else if (config is GreenDotConfig) {
                    // The duration is passed as is, for example 300000 for the standard green-dot
                    // template.
                    GreenDotConfigEntity(config.durationMillis)
                } else if (config is GridConfig) {
                    // All four grid values pass through; for the hard template they are 9, 3, 1
                    // and 60000.
                    ColumnsOfWordsConfigEntity(config.rows, config.columns, config.wordCount, config.timeLimitMillis)
                } else if (config is SpanConfig) {
                    BlockOfWordsConfigEntity(config.span)
                } else if (config is FieldConfig) {
                    FlashOfWordsConfigEntity(config.exposureMillis, config.fieldType)
                } else if (config is FieldTypeConfig) {
                    // Passes the enum's position rather than the constant, so reordering
                    // FocusingFieldType constants changes the number the entity gets for the same
                    // type.
                    FocusingOfAttentionConfigEntity(config.fieldType.ordinal)
                } else {
                    // This is the last chance for a match: null and every unknown type leave here
                    // with null, so callers must handle a null result.
                    if (config !is DurationConfig) {
                        return null
                    }
                    // After the negative check has returned, config is smart-cast to
                    // DurationConfig, so 1000L from the hard template becomes delay 1000L.
                    WeldeVioConfigEntity(delay = config.durationMillis).withoutId()
                }
            }
            // Holds whichever entity the branch chain produced; unmatched input never gets here.
            return obj
        }
    }
}

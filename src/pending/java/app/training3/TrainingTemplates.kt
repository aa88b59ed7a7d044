package app.training3

import app.compat.HtmlScriptUtils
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
import app.mapping.ConfigMappers
import app.template.ConfigTemplate
import app.template.EntityId
import standalone.ColorChoice
import app.utils.CommonUtils
import app.utils.ComposeUtils
import app.utils.CoroutineUtils
import app.utils.ResultMapper
import app.utils.TimeFormatter
import app.util2.AppHelpers
import com.ralvilin.alexander.ralvilin.R

/**
 * Built-in templates for every exercise; the position values run 0 to 32 across all lists with no
 * gaps or repeats.
 */
class TrainingTemplates() {
    val mideLiaConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = MideLiaConfig(rowsCount = 4, columnsCount = 4),
            exercise = Exercise.SCHULTE_TABLE,
            position = 0L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = MideLiaConfig(rowsCount = 5, columnsCount = 5),
            exercise = Exercise.SCHULTE_TABLE,
            position = 1L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = MideLiaConfig(rowsCount = 6, columnsCount = 4, isFullscreen = true),
            exercise = Exercise.SCHULTE_TABLE,
            position = 2L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_fullscreen
        ),
        ConfigTemplate(
            config = MideLiaConfig(rowsCount = 5, columnsCount = 5, isShuffleMode = true, isColorMode = true),
            exercise = Exercise.SCHULTE_TABLE,
            position = 3L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_hard
        )
    )
    val lineOfSightConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = ComplexFieldConfig(rowsCount = 5, columnsCount = 7, fieldType = LineOfSightFieldType.DEFAULT),
            exercise = Exercise.LINE_OF_SIGHT,
            position = 4L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = ComplexFieldConfig(rowsCount = 7, columnsCount = 7, fieldType = LineOfSightFieldType.DEFAULT),
            exercise = Exercise.LINE_OF_SIGHT,
            position = 5L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = ComplexFieldConfig(rowsCount = 9, columnsCount = 9, fieldType = LineOfSightFieldType.EXTENDED),
            exercise = Exercise.LINE_OF_SIGHT,
            position = 6L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_hard
        )
    )
    val runningWordsConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = ModeConfig(mode = RunningWordsMode.SEQUENCE),
            exercise = Exercise.RUNNING_WORDS,
            position = 7L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = ModeConfig(mode = RunningWordsMode.RANDOM),
            exercise = Exercise.RUNNING_WORDS,
            position = 8L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_hard
        )
    )
    /**
     * Listed hardest first: a shorter displayTime, in milliseconds, gives a harder template, so
     * 250 is hard and 1000 is easy.
     */
    val solveRexConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = TimeConfig(displayTime = 250L),
            exercise = Exercise.REMEMBER_NUMBERS,
            position = 9L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_hard
        ),
        ConfigTemplate(
            config = TimeConfig(displayTime = 500L),
            exercise = Exercise.REMEMBER_NUMBERS,
            position = 10L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = TimeConfig(displayTime = 1000L),
            exercise = Exercise.REMEMBER_NUMBERS,
            position = 11L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_easy
        )
    )
    /**
     * trainingDuration is in milliseconds, so 60000 is one minute and 600000 is ten minutes.
     */
    val greenDotConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = GreenDotConfig(trainingDuration = 60000L),
            exercise = Exercise.GREEN_DOT,
            position = 12L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = GreenDotConfig(trainingDuration = 300000L),
            exercise = Exercise.GREEN_DOT,
            position = 13L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = GreenDotConfig(trainingDuration = 600000L),
            exercise = Exercise.GREEN_DOT,
            position = 14L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_hard
        )
    )
    /**
     * These templates have an empty name and no titleRes, unlike every other group.
     */
    val mathematicsConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = ComplexityConfig(complexity = MathematicsComplexity.MIXED),
            exercise = Exercise.MATHEMATICS,
            name = "",
            position = 15L,
            color = ColorChoice.BLUE
        ),
        ConfigTemplate(
            config = ComplexityConfig(complexity = MathematicsComplexity.HARD),
            exercise = Exercise.MATHEMATICS,
            name = "",
            position = 16L,
            color = ColorChoice.BLUE
        ),
        ConfigTemplate(
            config = ComplexityConfig(complexity = MathematicsComplexity.MEDIUM),
            exercise = Exercise.MATHEMATICS,
            name = "",
            position = 17L,
            color = ColorChoice.BLUE
        ),
        ConfigTemplate(
            config = ComplexityConfig(complexity = MathematicsComplexity.EASY),
            exercise = Exercise.MATHEMATICS,
            name = "",
            position = 18L,
            color = ColorChoice.BLUE
        )
    )
    val columnsOfWordsConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = GridConfig(rowsCount = 9, columnsCount = 1, wordsPerCell = 1, trainingDuration = 60000L),
            exercise = Exercise.COLUMNS_OF_WORDS,
            position = 19L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = GridConfig(rowsCount = 9, columnsCount = 2, wordsPerCell = 1, trainingDuration = 60000L),
            exercise = Exercise.COLUMNS_OF_WORDS,
            position = 20L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = GridConfig(rowsCount = 9, columnsCount = 3, wordsPerCell = 1, trainingDuration = 60000L),
            exercise = Exercise.COLUMNS_OF_WORDS,
            position = 21L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_hard
        )
    )
    val blockOfWordsConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = SpanConfig(trainingDuration = 60000L),
            exercise = Exercise.BLOCK_OF_WORDS,
            position = 22L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = SpanConfig(trainingDuration = 120000L),
            exercise = Exercise.BLOCK_OF_WORDS,
            position = 23L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = SpanConfig(trainingDuration = 180000L),
            exercise = Exercise.BLOCK_OF_WORDS,
            position = 24L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_hard
        )
    )
    /**
     * Difficulty rises as the field narrows, so TRIPLE is easy and SINGLE is hard.
     */
    val flashOfWordsConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = FieldConfig(trainingDuration = 60000L, fieldType = FlashOfWordsFieldType.TRIPLE),
            exercise = Exercise.FLASH_OF_WORDS,
            position = 25L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_easy
        ),
        ConfigTemplate(
            config = FieldConfig(trainingDuration = 60000L, fieldType = FlashOfWordsFieldType.DOUBLE),
            exercise = Exercise.FLASH_OF_WORDS,
            position = 26L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = FieldConfig(trainingDuration = 60000L, fieldType = FlashOfWordsFieldType.SINGLE),
            exercise = Exercise.FLASH_OF_WORDS,
            position = 27L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_hard
        )
    )
    val focusingConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = FieldTypeConfig(fieldType = FocusingFieldType.CUP),
            exercise = Exercise.FOCUSING_OF_ATTENTION,
            position = 28L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = FieldTypeConfig(fieldType = FocusingFieldType.PYRAMID),
            exercise = Exercise.FOCUSING_OF_ATTENTION,
            position = 29L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_hard
        )
    )
    /**
     * As with solveRexConfigs, the shortest displayTime comes first and is the hard
     * template.
     */
    val weldeVioConfigs: List<ConfigTemplate> = listOf(
        ConfigTemplate(
            config = DurationConfig(displayTime = 1000L),
            exercise = Exercise.REMEMBER_WORDS,
            position = 30L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_hard
        ),
        ConfigTemplate(
            config = DurationConfig(displayTime = 2000L),
            exercise = Exercise.REMEMBER_WORDS,
            position = 31L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_standard
        ),
        ConfigTemplate(
            config = DurationConfig(displayTime = 3000L),
            exercise = Exercise.REMEMBER_WORDS,
            position = 32L,
            color = ColorChoice.BLUE,
            titleRes = R.string.config_template_easy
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

    companion object {
        // Maps each title resource to the localized strings that mean the same thing, so a stored
        // name can be matched back to its resource whatever the language; adding a translation
        // means adding its text here.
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

        // Each branch maps one config type to its entity, so the order of the is-checks matters
        // only if one config class extends another.
        fun toSerializableConfig(config: EntityId?): Any? {
            var obj: Any?
            obj = if (config is MideLiaConfig) {
                // Only MideLia, RunningWords and WeldeVio use withoutId; every other
                // type goes through copy.
                MideLiaConfigEntity.withoutId(TimeFormatter.toMideLiaData(config))
            } else {
                if (config is ComplexFieldConfig) {
                    LineOfSightConfigEntity.copy(app.format.TimeFormatter.toLineOfSightData(config))
                } else if (config is ModeConfig) {
                    RunningWordsConfigEntity.withoutId(CoroutineUtils.toRunningWordsData(config))
                } else if (config is TimeConfig) {
                    SolveRexConfigEntity.copy(ComposeUtils.toSolveRexData(config))
                } else if (config is GreenDotConfig) {
                    GreenDotConfigEntity.copy(HtmlScriptUtils.toSwappedRange(config))
                } else if (config is GridConfig) {
                    ColumnsOfWordsConfigEntity.copy(ComposeUtils.toColumnsOfWordsData(config))
                } else if (config is SpanConfig) {
                    BlockOfWordsConfigEntity.copy(ConfigMappers.toBlockOfWordsData(config))
                } else if (config is FieldConfig) {
                    FlashOfWordsConfigEntity.copy(CommonUtils.toRangeModel(config))
                } else if (config is FieldTypeConfig) {
                    FocusingOfAttentionConfigEntity.copy(AppHelpers.toFieldRecord(config))
                } else {
                    // A null config, or any type not listed above, returns null instead of
                    // throwing.
                    if (config !is DurationConfig) {
                        return null
                    }
                    WeldeVioConfigEntity.withoutId(ResultMapper.toWeldeVioData(config))
                }
            }
            return obj
        }
    }
}

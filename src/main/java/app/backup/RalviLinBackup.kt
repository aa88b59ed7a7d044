package app.backup

import app.config.entity.BlockOfWordsConfigEntity
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.ConfigTemplateEntity
import app.config.entity.FlashOfWordsConfigEntity
import app.config.entity.FocusingOfAttentionConfigEntity
import app.config.entity.GreenDotConfigEntity
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.MathematicsConfigEntity
import app.config.entity.SolveRexConfigEntity
import app.config.entity.WeldeVioConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.MideLiaConfigEntity
import app.course3.CourseData
import app.data.result.CompositeResultEntity
import app.data.result.MistakeResultEntity
import app.data.result.ScoreResultEntity
import app.data.result.SpeedResultEntity
import app.data.result.TimeResultEntity
import app.data.training.CourseResultEntity
import app.data.training.CourseToTrainingResultEntity
import app.data.training.CustomTrainingEntity
import app.data.training.TrainingResultEntity
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Root object of a backup file, holding one list per stored table plus optional course data and
 * metadata. Every property has a default, so kotlinx.serialization accepts input that omits any of
 * them: a missing list becomes empty and missing courseData or ralviLinBackupMeta becomes
 * null. The properties are mutable so a loaded backup can be filled or adjusted before it is
 * written or restored. The uuid below is marked Transient, so it is neither written nor read; two
 * instances decoded from the same text therefore get different values, and equals and hashCode
 * ignore it because it is outside the constructor.
 */
@Serializable
internal data class RalviLinBackup(
    var blockOfWords: List<BlockOfWordsConfigEntity> = listOf(),
    var columnsOfWords: List<ColumnsOfWordsConfigEntity> = listOf(),
    var flashOfWords: List<FlashOfWordsConfigEntity> = listOf(),
    var focusingOfAttention: List<FocusingOfAttentionConfigEntity> = listOf(),
    var greenDot: List<GreenDotConfigEntity> = listOf(),
    var lineOfSight: List<LineOfSightConfigEntity> = listOf(),
    var mathematics: List<MathematicsConfigEntity> = listOf(),
    var solveRex: List<SolveRexConfigEntity> = listOf(),
    var weldeVio: List<WeldeVioConfigEntity> = listOf(),
    var runningWords: List<RunningWordsConfigEntity> = listOf(),
    var mideLia: List<MideLiaConfigEntity> = listOf(),
    var score: List<ScoreResultEntity> = listOf(),
    var time: List<TimeResultEntity> = listOf(),
    var speed: List<SpeedResultEntity> = listOf(),
    var mistake: List<MistakeResultEntity> = listOf(),
    var composite: List<CompositeResultEntity> = listOf(),
    var course: List<CourseResultEntity> = listOf(),
    var courseToSet: List<CourseToTrainingResultEntity> = listOf(),
    var trainings: List<TrainingResultEntity> = listOf(),
    var configTemplates: List<ConfigTemplateEntity> = listOf(),
    var customTraining: List<CustomTrainingEntity> = listOf(),
    var courseData: CourseData? = null,
    var ralviLinBackupMeta: RalviLinBackupMeta? = null




) {
    // Generated anew for every instance; not part of the serialized form
    @Transient
    val uuid = java.util.UUID.randomUUID().toString()
}

/*
 * Loads stored rows for one of several training exercises and turns them into model objects, with
 * both the exercise and the query chosen by one integer. MappedFetchCoroutine holds a
 * TrainingRepository and that integer. fetch reaches through the repository's database to one
 * exercise DAO, takes the implementation's db handle, and passes it to StringResources.runQuery
 * with a HistoryRowMapper or QueryRunner built for that branch. The raw result is cast to an
 * entity type, and each row goes through a static converter. fetch only reads the two val fields,
 * so calling it again on the same instance reruns the same branch.
 */
package app.training2

import app.card.HistoryRowMapper
import app.compat.HtmlScriptUtils
import app.config.entity.BlockOfWordsConfigEntity
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.FlashOfWordsConfigEntity
import app.config.entity.FocusingOfAttentionConfigEntity
import app.config.entity.GreenDotConfigEntity
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.MathematicsConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.MideLiaConfigEntity
import converters.LineOfSightConverter
import dao.BlockOfWordsConfigDaoImpl
import dao.ColumnsOfWordsConfigDaoImpl
import dao.FlashOfWordsConfigDaoImpl
import dao.FocusingOfAttentionConfigDaoImpl
import dao.GreenDotConfigDaoImpl
import dao.LineOfSightConfigDaoImpl
import dao.MathematicsConfigDaoImpl
import app.data.dao2.QueryRunner
import dao.RememberNumbersConfigDaoImpl
import dao.RememberWordsConfigDaoImpl
import dao.RunningWordsConfigDaoImpl
import dao.SchulteTableConfigDaoImpl
import dbutil.StringResources
import app.util2.AppHelpers
import mapping.EntityMappers
import app.data.result.BlockOfWordsResultEntity
import app.data.result.ColumnsOfWordsResultEntity
import app.data.result.FlashOfWordsResultEntity
import app.data.result.FocusingOfAttentionResultEntity
import app.data.result.GreenDotResultEntity
import app.data.result.LineOfSightResultDto
import app.data.result.MathematicsResultEntity
import app.data.result.SolveRexResultEntity
import app.data.result.WeldeVioResultEntity
import app.data.result.RunningWordsResultDto
import app.data.result.MideLiaResultDto
import app.utils.CommonUtils
import app.utils.ComposeUtils
import app.utils.CoroutineUtils
import app.utils.ResultMapper
import utils.TimeFormatter

/**
 * kind is fixed at construction and alone decides what fetch returns. owner's DAO getters must
 * return the exact Impl classes cast to below, or the cast throws ClassCastException before any
 * query runs.
 */
class MappedFetchCoroutine(
    val owner: TrainingRepository,
    val kind: Int
) {
    // Runs the read-only query picked by kind and maps the loaded rows to models.
    suspend fun fetch(): Any? = when (kind) {
        // Every kind from 0 through 28 has its own branch, and each repeats one pattern: cast the
        // DAO to its Impl to reach db, run the query with the same two boolean flags, cast the
        // result, then map it. The declared type is Any?, so callers must cast the value back to
        // the list or single model that matches the kind they passed.
        9 -> {
            // The cast to Iterable<ColumnsOfWordsConfigEntity> does not check the element type. A
            // row of another type only fails with ClassCastException when the map lambda passes it
            // to the converter. A null result from runQuery fails the cast itself, and an empty
            // result gives an empty list.
            val entities = StringResources.runQuery((owner.database.columnsOfWordsConfigDao() as ColumnsOfWordsConfigDaoImpl).db, true, false, HistoryRowMapper(24))
            (entities as Iterable<ColumnsOfWordsConfigEntity>).map { ComposeUtils.toColumnsOfWordsConfig(it) }
        }
        // Kinds 9 and 19 share the columns-of-words DAO but differ in the HistoryRowMapper
        // argument and in the entity type they expect: config rows for 9, result rows for 19.
        19 -> {
            val entities = StringResources.runQuery((owner.database.columnsOfWordsConfigDao() as ColumnsOfWordsConfigDaoImpl).db, true, false, HistoryRowMapper(22))
            (entities as Iterable<ColumnsOfWordsResultEntity>).map { ComposeUtils.toColumnsOfWordsResult(it) }
        }
        10 -> {
            val entities = StringResources.runQuery((owner.database.blockOfWordsConfigDao() as BlockOfWordsConfigDaoImpl).db, true, false, HistoryRowMapper(20))
            (entities as Iterable<BlockOfWordsConfigEntity>).map { EntityMappers.toBlockOfWordsConfig(it) }
        }
        // Kind 1 is one of only two branches that expect a single entity rather than a collection.
        // When runQuery returns null, let is skipped and fetch returns null instead of a model.
        1 -> {
            val entity = StringResources.runQuery((owner.database.blockOfWordsConfigDao() as BlockOfWordsConfigDaoImpl).db, true, false, HistoryRowMapper(21)) as BlockOfWordsResultEntity?
            entity?.let { EntityMappers.toBlockOfWordsResult(it) }
        }
        // Kind 20 uses the same converter as kind 1 but over a collection, so it returns a list,
        // possibly empty, while kind 1 returns one model or null.
        20 -> {
            val entities = StringResources.runQuery((owner.database.blockOfWordsConfigDao() as BlockOfWordsConfigDaoImpl).db, true, false, HistoryRowMapper(18))
            (entities as Iterable<BlockOfWordsResultEntity>).map { EntityMappers.toBlockOfWordsResult(it) }
        }
        8 -> {
            val entities = StringResources.runQuery((owner.database.focusingOfAttentionConfigDao() as FocusingOfAttentionConfigDaoImpl).db, true, false, HistoryRowMapper(28))
            (entities as Iterable<FocusingOfAttentionConfigEntity>).map { AppHelpers.toFocusingOfAttentionConfig(it) }
        }
        // Kind 18 reads focusing-of-attention result rows through a QueryRunner, while the else
        // branch reads the same entity type through a HistoryRowMapper. Both end in
        // toFocusingOfAttentionResult.
        18 -> {
            val entities = StringResources.runQuery((owner.database.focusingOfAttentionConfigDao() as FocusingOfAttentionConfigDaoImpl).db, true, false, QueryRunner(0))
            (entities as Iterable<FocusingOfAttentionResultEntity>).map { AppHelpers.toFocusingOfAttentionResult(it) }
        }
        // Kind 0 is the other single-entity branch. Its GreenDotResultEntity goes through
        // toRgbaFrom, the same converter that kinds 11 and 22 apply to each row.
        0 -> {
            val entity = StringResources.runQuery((owner.database.greenDotConfigDao() as GreenDotConfigDaoImpl).db, true, false, QueryRunner(1)) as GreenDotResultEntity?
            entity?.let { HtmlScriptUtils.toRgbaFrom(it) }
        }
        7 -> {
            val entities = StringResources.runQuery((owner.database.greenDotConfigDao() as GreenDotConfigDaoImpl).db, true, false, QueryRunner(4))
            (entities as Iterable<GreenDotConfigEntity>).map { HtmlScriptUtils.toGreenDotConfig(it) }
        }
        // Kinds 11 and 22 match in DAO, entity type and converter and differ only in the
        // QueryRunner argument, so callers get the same list type back from either.
        11 -> {
            val entities = StringResources.runQuery((owner.database.greenDotConfigDao() as GreenDotConfigDaoImpl).db, true, false, QueryRunner(3))
            (entities as Iterable<GreenDotResultEntity>).map { HtmlScriptUtils.toRgbaFrom(it) }
        }
        22 -> {
            val entities = StringResources.runQuery((owner.database.greenDotConfigDao() as GreenDotConfigDaoImpl).db, true, false, QueryRunner(2))
            (entities as Iterable<GreenDotResultEntity>).map { HtmlScriptUtils.toRgbaFrom(it) }
        }
        6 -> {
            val entities = StringResources.runQuery((owner.database.mathematicsConfigDao() as MathematicsConfigDaoImpl).db, true, false, QueryRunner(10))
            (entities as Iterable<MathematicsConfigEntity>).map { EntityMappers.toMathematicsConfig(it) }
        }
        // Kinds 17 and 28 are a similar pair for mathematics results, built from QueryRunner 8 and
        // 9. Kind 6, just above, reads config rows through the same DAO.
        17 -> {
            val entities = StringResources.runQuery((owner.database.mathematicsConfigDao() as MathematicsConfigDaoImpl).db, true, false, QueryRunner(8))
            (entities as Iterable<MathematicsResultEntity>).map { EntityMappers.toMathematicsResult(it) }
        }
        28 -> {
            val entities = StringResources.runQuery((owner.database.mathematicsConfigDao() as MathematicsConfigDaoImpl).db, true, false, QueryRunner(9))
            (entities as Iterable<MathematicsResultEntity>).map { EntityMappers.toMathematicsResult(it) }
        }
        4 -> {
            val entities = StringResources.runQuery((owner.database.lineOfSightConfigDao() as LineOfSightConfigDaoImpl).db, true, false, QueryRunner(6))
            (entities as Iterable<LineOfSightConfigEntity>).map { LineOfSightConverter.toLineOfSightConfig(it) }
        }
        // Kinds 15 and 26 likewise both yield line-of-sight results and differ only in the
        // QueryRunner argument. Kind 4 reads config rows from the same DAO.
        15 -> {
            val entities = StringResources.runQuery((owner.database.lineOfSightConfigDao() as LineOfSightConfigDaoImpl).db, true, false, QueryRunner(7))
            (entities as Iterable<LineOfSightResultDto>).map { LineOfSightConverter.toLineOfSightResult(it) }
        }
        26 -> {
            val entities = StringResources.runQuery((owner.database.lineOfSightConfigDao() as LineOfSightConfigDaoImpl).db, true, false, QueryRunner(5))
            (entities as Iterable<LineOfSightResultDto>).map { LineOfSightConverter.toLineOfSightResult(it) }
        }
        // Kinds 24 and 13 go through solveRexConfigDao, whose implementation must be
        // RememberNumbersConfigDaoImpl for the cast to pass. Both map SolveRexResultEntity rows
        // with the same converter.
        24 -> {
            val entities = StringResources.runQuery((owner.database.solveRexConfigDao() as RememberNumbersConfigDaoImpl).db, true, false, QueryRunner(11))
            (entities as Iterable<SolveRexResultEntity>).map { ComposeUtils.toSolveRexResult(it) }
        }
        13 -> {
            val entities = StringResources.runQuery((owner.database.solveRexConfigDao() as RememberNumbersConfigDaoImpl).db, true, false, QueryRunner(12))
            (entities as Iterable<SolveRexResultEntity>).map { ComposeUtils.toSolveRexResult(it) }
        }
        // Kinds 21 and 2 go back to HistoryRowMapper. Kind 21 maps result rows, while kind 2 maps
        // config rows through CommonUtils.toAddressModel.
        21 -> {
            val entities = StringResources.runQuery((owner.database.flashOfWordsConfigDao() as FlashOfWordsConfigDaoImpl).db, true, false, HistoryRowMapper(26))
            (entities as Iterable<FlashOfWordsResultEntity>).map { CommonUtils.toFlashOfWordsResult(it) }
        }
        2 -> {
            val entities = StringResources.runQuery((owner.database.flashOfWordsConfigDao() as FlashOfWordsConfigDaoImpl).db, true, false, HistoryRowMapper(27))
            (entities as Iterable<FlashOfWordsConfigEntity>).map { CommonUtils.toAddressModel(it) }
        }
        // Kinds 25, 14 and 3 need mideLiaConfigDao to be a SchulteTableConfigDaoImpl. The first
        // two map result rows with the same converter, and kind 3 maps config rows.
        25 -> {
            val entities = StringResources.runQuery((owner.database.mideLiaConfigDao() as SchulteTableConfigDaoImpl).db, true, false, QueryRunner(22))
            (entities as Iterable<MideLiaResultDto>).map { TimeFormatter.toMideLiaResult(it) }
        }
        14 -> {
            val entities = StringResources.runQuery((owner.database.mideLiaConfigDao() as SchulteTableConfigDaoImpl).db, true, false, QueryRunner(20))
            (entities as Iterable<MideLiaResultDto>).map { TimeFormatter.toMideLiaResult(it) }
        }
        3 -> {
            val entities = StringResources.runQuery((owner.database.mideLiaConfigDao() as SchulteTableConfigDaoImpl).db, true, false, QueryRunner(21))
            (entities as Iterable<MideLiaConfigEntity>).map { TimeFormatter.toMideLiaConfig(it) }
        }
        // Kinds 27 and 16 both give running-words results, and kind 5 gives running-words configs,
        // all from one DAO with different QueryRunner arguments.
        27 -> {
            val entities = StringResources.runQuery((owner.database.runningWordsConfigDao() as RunningWordsConfigDaoImpl).db, true, false, QueryRunner(19))
            (entities as Iterable<RunningWordsResultDto>).map { CoroutineUtils.toRunningWordsResult(it) }
        }
        16 -> {
            val entities = StringResources.runQuery((owner.database.runningWordsConfigDao() as RunningWordsConfigDaoImpl).db, true, false, QueryRunner(18))
            (entities as Iterable<RunningWordsResultDto>).map { CoroutineUtils.toRunningWordsResult(it) }
        }
        5 -> {
            val entities = StringResources.runQuery((owner.database.runningWordsConfigDao() as RunningWordsConfigDaoImpl).db, true, false, QueryRunner(17))
            (entities as Iterable<RunningWordsConfigEntity>).map { CoroutineUtils.toRunningWordsConfig(it) }
        }
        // Kinds 12 and 23 need weldeVioConfigDao to be a RememberWordsConfigDaoImpl, and both map
        // WeldeVioResultEntity rows with ResultMapper.
        12 -> {
            val entities = StringResources.runQuery((owner.database.weldeVioConfigDao() as RememberWordsConfigDaoImpl).db, true, false, QueryRunner(16))
            (entities as Iterable<WeldeVioResultEntity>).map { ResultMapper.toWeldeVioResult(it) }
        }
        23 -> {
            val entities = StringResources.runQuery((owner.database.weldeVioConfigDao() as RememberWordsConfigDaoImpl).db, true, false, QueryRunner(15))
            (entities as Iterable<WeldeVioResultEntity>).map { ResultMapper.toWeldeVioResult(it) }
        }
        else -> {
            // This branch runs for any kind outside 0 through 28, such as -1 or 29. An unknown
            // kind therefore does not fail at the when but returns a list of focusing-of-attention
            // results.
            val entities = StringResources.runQuery((owner.database.focusingOfAttentionConfigDao() as FocusingOfAttentionConfigDaoImpl).db, true, false, HistoryRowMapper(29))
            (entities as Iterable<FocusingOfAttentionResultEntity>).map { AppHelpers.toFocusingOfAttentionResult(it) }
        }
    }
}

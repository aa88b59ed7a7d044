/*
 * Gathers unrelated static helpers in the companion of AppHelpers, none of which keeps state
 * between calls. The coroutine timeout functions all end in setupTimeout: the Duration versions
 * convert to milliseconds and call the millisecond versions, which wrap the caller's continuation
 * in a TimeoutCoroutine. validateCourseConfig first builds a map from each exercise to its config
 * ids, and requireConfigValue then checks every reference against that map. applyCollectionInfo
 * and applyCollectionItemInfo both call isHorizontallyStacked to decide between a row and a
 * column. The other helpers map entities, build store intents, pack floats, pick PDF font classes
 * and bucket statistics by calendar field.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.backup.RalviLinBackup
import app.config.entity.FocusingOfAttentionConfigEntity
import app.config.entity.MathematicsConfigEntity
import app.training3.DataSource
import exercise.Exercise
import app.data.mode.FieldTypeConfig
import app.data.mode.FocusingFieldType
import app.data.result.FocusingOfAttentionResultEntity
import app.data.statistics.StatisticsEntry
import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.ResourceCache
import com.tom_roush.pdfbox.pdmodel.font.PDFont
import com.tom_roush.pdfbox.pdmodel.font.PDMMType1Font
import com.tom_roush.pdfbox.pdmodel.font.PDTrueTypeFont
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font
import com.tom_roush.pdfbox.pdmodel.font.PDType1CFont
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.font.PDType3Font
import training.result.FocusingOfAttentionResult
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.ECParameterSpec
import java.util.Calendar
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.time.Duration
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.TimeoutCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.disposeOnCompletion
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturnIgnoreTimeout
import kotlinx.coroutines.toDelayMillis

/**
 * Keeps a target object and an integer kind as plain JVM fields; every helper sits in the
 * companion and runs without an instance.
 */
class AppHelpers(@JvmField val target: Any?, @JvmField val kind: Int) {

    companion object {

        /**
         * Runs block under a TimeoutCoroutine created from the caller's raw continuation. If block
         * finishes without suspending, its value comes back directly; otherwise the caller resumes
         * later with the result. When the timer fires first, the call throws
         * TimeoutCancellationException.
         */
        @JvmStatic
        suspend fun <T> withTimeoutMs(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
            // A zero or negative limit such as 0 ms fails before block starts, so block has no
            // side effects in that case.
            if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately")
            // The continuation is taken uninterceptedly so the TimeoutCoroutine resumes the caller
            // itself instead of going through a dispatcher.
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                setupTimeout(TimeoutCoroutine(timeMillis, uCont), block)
            }
        }

        /**
         * Same path as withTimeoutMs, but a timeout raised by this call's own coroutine becomes
         * null.
         */
        @JvmStatic
        suspend fun <T> withTimeoutOrNullMs(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
            // A zero or negative limit returns null at once and never runs block.
            if (timeMillis <= 0L) return null
            // The coroutine is kept outside the lambda so the catch below can compare it by
            // identity. It is assigned before setupTimeout starts block, so any timeout from this
            // call already sees it set.
            var coroutine: TimeoutCoroutine<T?, T?>? = null
            try {
                return suspendCoroutineUninterceptedOrReturn { uCont ->
                    val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
                    coroutine = timeoutCoroutine
                    setupTimeout<T?, T?>(timeoutCoroutine, block)
                }
            } catch (e: TimeoutCancellationException) {
                // Only the timeout of this call turns into null; any other timeout propagates
                if (e.coroutine !== coroutine) throw e
                return null
            }
        }

        /**
         * Maps the stored integer field type to the enum: 0 gives CUP and 1 gives PYRAMID. Any
         * other value, for example 2, throws IllegalArgumentException. toEntity at the end holds
         * the reverse mapping, so both must change together.
         */
        @JvmStatic
        fun toDomainField(config: FocusingOfAttentionConfigEntity): FieldTypeConfig {

            return FieldTypeConfig(
                id = config.id,
                type = when (config.fieldType) {
                    0 -> FocusingFieldType.CUP
                    1 -> FocusingFieldType.PYRAMID
                    else -> throw IllegalArgumentException("Unsupported Field Type with value ${config.fieldType}")
                }
            )
        }

        /**
         * Copies the entity one field at a time; the entity's timeInMillis becomes the result's
         * date, and time is carried over unchanged.
         */
        @JvmStatic
        fun toDomainResult(result: FocusingOfAttentionResultEntity): FocusingOfAttentionResult {

            return FocusingOfAttentionResult(
                id = result.id,
                date = result.timeInMillis,
                time = result.time,
                config = result.config
            )
        }

        /**
         * Rejects a backup whose active course stage does not fit the given data source; it
         * returns normally or throws IllegalArgumentException. A backup without course data always
         * throws. A completed course passes without further checks.
         */
        @JvmStatic
        fun validateCourseStage(backupEntity: RalviLinBackup, provider: DataSource) {
            val courseState = backupEntity.courseData
                ?: throw IllegalArgumentException("Missing course data")

            val stageId = courseState.currentCourseTrainingId
            if (courseState.isCourseCompleted) {
            } else {
                // The current stage id must match the id of a training in provider.items; the
                // first match is used.
                val exercise = provider.items.find { item -> item.training.id == stageId }
                    ?: throw IllegalArgumentException("Unknown active course stage $stageId")
                // More results than the stage has exercises is rejected, but fewer or equal is
                // allowed. For example, 3 results for a 2-exercise stage throws, while 2 passes.
                if (courseState.trainingExerciseResultsIds.size > exercise.training.exercises.size) {
                    throw IllegalArgumentException("Too many exercise results for course stage $stageId")
                }
            }
        }

        /**
         * Checks that every table in the backup has non-zero, unique primary keys and that every
         * cross-reference resolves, throwing IllegalArgumentException at the first problem. The
         * config id sets are built first because composite results, templates and custom training
         * entries are checked against them. Score ids are gathered next because trainings and
         * course progress refer to them. Course results come before the course-to-set mappings,
         * which need both training and course ids.
         */
        @JvmStatic
        fun validateCourseConfig(backupEntity: RalviLinBackup) {
            val courseState = backupEntity.courseData
                ?: throw IllegalArgumentException("Missing course data")

            // Exercise config ids
            val exerciseToIds = mapOf<Exercise, Set<Long>>(
                Exercise.BLOCK_OF_WORDS to run {
                    // Two rows that differ only in id count as a duplicate: copy(id = 0) makes
                    // them equal, so distinctBy shrinks the list. For example, identical configs
                    // with ids 5 and 6 give a distinct size of 1 against 2 and throw. Each later
                    // exercise block repeats this check before collecting non-zero, unique ids.
                    if (backupEntity.blockOfWords.distinctBy { it.copy(id = 0) }.size != backupEntity.blockOfWords.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.blockOfWords.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                },
                Exercise.COLUMNS_OF_WORDS to run {
                    if (backupEntity.columnsOfWords.distinctBy { it.copy(id = 0) }.size != backupEntity.columnsOfWords.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.columnsOfWords.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                },
                Exercise.FLASH_OF_WORDS to run {
                    if (backupEntity.flashOfWords.distinctBy { it.copy(id = 0) }.size != backupEntity.flashOfWords.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.flashOfWords.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                },
                Exercise.FOCUSING_OF_ATTENTION to run {
                    if (backupEntity.focusingOfAttention.distinctBy { it.copy(id = 0) }.size != backupEntity.focusingOfAttention.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.focusingOfAttention.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                },
                Exercise.GREEN_DOT to run {
                    if (backupEntity.greenDot.distinctBy { it.copy(id = 0) }.size != backupEntity.greenDot.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.greenDot.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                },
                Exercise.LINE_OF_SIGHT to run {
                    if (backupEntity.lineOfSight.distinctBy { it.copy(id = 0) }.size != backupEntity.lineOfSight.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.lineOfSight.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                },
                Exercise.MATHEMATICS to run {
                    // Only complexity takes part in the duplicate check here, because each row is
                    // rebuilt with complexity and id 0.
                    if (backupEntity.mathematics.distinctBy { MathematicsConfigEntity(it.complexity, 0L) }.size != backupEntity.mathematics.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.mathematics.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                },
                Exercise.REMEMBER_NUMBERS to run {
                    if (backupEntity.solveRex.distinctBy { it.copy(id = 0) }.size != backupEntity.solveRex.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.solveRex.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                },
                Exercise.REMEMBER_WORDS to run {
                    // Equality for the duplicate check comes from withoutId(), so it depends on
                    // which fields that method keeps.
                    if (backupEntity.weldeVio.distinctBy { it.withoutId() }.size != backupEntity.weldeVio.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.weldeVio.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                },
                Exercise.RUNNING_WORDS to run {
                    if (backupEntity.runningWords.distinctBy { it.withoutId() }.size != backupEntity.runningWords.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.runningWords.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                },
                Exercise.SCHULTE_TABLE to run {
                    if (backupEntity.mideLia.distinctBy { it.withoutId() }.size != backupEntity.mideLia.size) throw IllegalArgumentException("Duplicate configuration values")
                    val ids = mutableSetOf<Long>()
                    backupEntity.mideLia.forEach { item ->
                        if (item.id == 0L) throw IllegalArgumentException("Missing primary key in exercise configuration")
                        if (!ids.add(item.id)) throw IllegalArgumentException("Duplicate primary key ${item.id} in exercise configuration")
                    }
                    ids
                }
            )

            // associateBy keeps one entry per id, so a smaller map means a repeated id. For
            // example, ids [1, 1, 2] give a map of 2 against a list of 3 and throw. A key of 0
            // means a row without a primary key.
            val scoreResultById = backupEntity.score
                .associateBy { it.id }
                .also { map ->
                    if (map.size != backupEntity.score.size || map.containsKey(0L)) {
                        throw IllegalArgumentException("Invalid ScoreResult primary key")
                    }
                }
            // Each of these id sets rejects 0 and repeats. The time, speed and mistake sets are
            // then used only as lookup targets for composite results.
            val time = mutableSetOf<Long>().also { set ->

                backupEntity.time.forEach { i_time ->
                    when (i_time.id) {
                        0L -> throw IllegalArgumentException("Missing primary key in TimeResult")
                        in set -> throw IllegalArgumentException("Duplicate primary key ${i_time.id} in TimeResult")
                        else -> set += i_time.id
                    }
                }
            }
            val speed = mutableSetOf<Long>().also { set ->

                backupEntity.speed.forEach { i_speed ->
                    when (i_speed.id) {
                        0L -> throw IllegalArgumentException("Missing primary key in SpeedResult")
                        in set -> throw IllegalArgumentException("Duplicate primary key ${i_speed.id} in SpeedResult")
                        else -> set += i_speed.id
                    }
                }
            }
            // Mistake rows are keyed by recordId, not by an id field.
            val mistake = mutableSetOf<Long>().also { set ->

                backupEntity.mistake.forEach { i_mistake ->
                    when (i_mistake.recordId) {
                        0L -> throw IllegalArgumentException("Missing primary key in MistakeResult")
                        in set -> throw IllegalArgumentException("Duplicate primary key ${i_mistake.recordId} in MistakeResult")
                        else -> set += i_mistake.recordId
                    }
                }
            }

            // Composite rows are keyed by scoreResultId, so each score result has at most one
            // composite. The keys are all collected before any links are checked.
            mutableSetOf<Long>().also { set ->

                backupEntity.composite.forEach { i_composite ->
                    when (i_composite.scoreResultId) {
                        0L -> throw IllegalArgumentException("Missing primary key in CompositeResult")
                        in set -> throw IllegalArgumentException("Duplicate primary key ${i_composite.scoreResultId} in CompositeResult")
                        else -> set += i_composite.scoreResultId
                    }
                }

                backupEntity.composite.forEach { i_composite ->
                    val scoreResultId = i_composite.scoreResultId
                    val mistakeResultId = i_composite.mistakeResultId
                    val speedResultId = i_composite.speedResultId
                    val timeResultId = i_composite.timeResultId

                    val scoreResult = scoreResultById[scoreResultId]
                        ?: throw IllegalArgumentException("Missing score result $scoreResultId")
                    // A configId of 0 means the composite has no config. Otherwise the id is
                    // checked against the exercise of the linked score result, not against a field
                    // of the composite.
                    if (i_composite.configId != 0L) requireConfigValue(exerciseToIds, scoreResult.exercise, i_composite.configId)

                    // For time, speed and mistake links, 0 means no link; any other value must be
                    // a collected id.
                    if (timeResultId != 0L && timeResultId !in time) throw IllegalArgumentException("Missing time result $timeResultId")
                    if (speedResultId != 0L && speedResultId !in speed) throw IllegalArgumentException("Missing speed result $speedResultId")
                    if (mistakeResultId != 0L && mistakeResultId !in mistake) throw IllegalArgumentException("Missing mistake result $mistakeResultId")
                }
            }

            // Template ids must be non-zero and unique. Unlike composites, a template's configId
            // is always checked, with no exemption for 0.
            mutableSetOf<Long>().also { set ->

                backupEntity.configTemplates.forEach { i_template ->
                    when (i_template.id) {
                        0L -> throw IllegalArgumentException("Missing primary key in ConfigTemplate")
                        in set -> throw IllegalArgumentException("Duplicate primary key ${i_template.id} in ConfigTemplate")
                        else -> set += i_template.id
                    }
                }

                backupEntity.configTemplates.forEach { i_template ->
                    requireConfigValue(exerciseToIds, i_template.exercise, i_template.configId)
                }
            }

            // Custom training ids only need to be unique here; 0 is not rejected as it is in the
            // other tables.
            mutableSetOf<Long>().also { set ->

                backupEntity.customTraining.forEach { i_customTraining ->
                    when (i_customTraining.id) {
                        !in set -> set += i_customTraining.id
                        else -> throw IllegalArgumentException("Duplicate primary key ${i_customTraining.id} in CustomTraining")
                    }
                }

                backupEntity.customTraining.forEach { i_customTraining ->
                    i_customTraining.entries.forEach { i_entry ->
                        when (val configId = i_entry.configId) {
                            // An entry with a null configId has no config to check.
                            null -> Unit
                            else -> requireConfigValue(exerciseToIds, i_entry.exercise, configId)
                        }
                    }
                }
            }

            // Training ids collected here are later required as the ids of course-to-set mappings.
            val trainingStages = mutableSetOf<Long>()
            backupEntity.trainings.forEach { i_trainingStage ->
                when (i_trainingStage.id) {
                    0L -> throw IllegalArgumentException("Missing primary key in ExerciseSetResult")
                    !in trainingStages -> trainingStages += i_trainingStage.id
                    else -> throw IllegalArgumentException("Duplicate primary key ${i_trainingStage.id} in ExerciseSetResult")
                }
            }
            // Every exercise result listed in a training must be a score result id.
            backupEntity.trainings.forEach { i_trainingStage ->
                i_trainingStage.exerciseResultIds.forEach { exerciseResultId ->
                    if (exerciseResultId !in scoreResultById) {
                        throw IllegalArgumentException("Missing exercise result in training ${i_trainingStage.id}")
                    }
                }
            }
            courseState.trainingExerciseResultsIds.forEach { exerciseResultId ->
                if (exerciseResultId !in scoreResultById) {
                    throw IllegalArgumentException("Missing exercise result in course progress")
                }
            }

            // The ids of the stored course results, which the current course and the mappings may
            // point to.
            val orphanCourseResultIds = mutableSetOf<Long>()
            backupEntity.course.forEach { i_course ->
                when (i_course.id) {
                    0L -> throw IllegalArgumentException("Missing primary key in CourseResult")
                    !in orphanCourseResultIds -> orphanCourseResultIds += i_course.id
                    else -> throw IllegalArgumentException("Duplicate primary key ${i_course.id} in CourseResult")
                }
            }
            // With no stored course results, the maximum falls back to 0.
            val maxCourseResultId = orphanCourseResultIds.maxOrNull() ?: 0L
            // A running course may point at the next course result that is not stored yet
            val pendingCourseResultId = if (courseState.isCourseCompleted) {
                null
            } else {
                // Works out which single unstored course result id a running course may use. No
                // stored results and id -1 give 1. Stored {1, 2, 3} and id 4 give 4. An id of 6
                // gives null, and the check below then throws unless 6 is stored. The
                // Long.MAX_VALUE guard keeps maxCourseResultId + 1 from overflowing.
                when {
                    orphanCourseResultIds.isEmpty() && courseState.courseResultId == -1L -> 1L
                    maxCourseResultId < Long.MAX_VALUE && courseState.courseResultId == maxCourseResultId + 1L -> courseState.courseResultId
                    else -> null
                }
            }
            // A completed course always has a null pending id, so its courseResultId must be a
            // stored course result.
            if (courseState.courseResultId !in orphanCourseResultIds && pendingCourseResultId == null) {
                throw IllegalArgumentException("Missing course result ${courseState.courseResultId}")
            }

            // Mapping ids must be non-zero and unique before their links are checked.
            val mappingIds = mutableSetOf<Long>()
            backupEntity.courseToSet.forEach { i_mapping ->
                when (i_mapping.id) {
                    0L -> throw IllegalArgumentException("Missing primary key in CourseToExerciseSetResult")
                    !in mappingIds -> mappingIds += i_mapping.id
                    else -> throw IllegalArgumentException("Duplicate primary key ${i_mapping.id} in CourseToExerciseSetResult")
                }
            }
            // A mapping's own id must equal a training id. Its courseResultId must be either
            // stored or the pending id of the running course.
            backupEntity.courseToSet.forEach { i_mapping ->
                if (i_mapping.id !in trainingStages) {
                    throw IllegalArgumentException("Missing training result ${i_mapping.id}")
                }
                if (i_mapping.courseResultId !in orphanCourseResultIds && (pendingCourseResultId == null || i_mapping.courseResultId != pendingCourseResultId)) {
                    throw IllegalArgumentException("Missing linked course result ${i_mapping.courseResultId}")
                }
            }
        }

        /**
         * Throws when the exercise has no entry in the map or when the id is not among that
         * exercise's config ids. The message is the same in both cases.
         */
        @JvmStatic
        fun requireConfigValue(exerciseToIds: Map<Exercise, Set<Long>>, exercise: Exercise, configId: Long) {
            val exerciseIds = exerciseToIds[exercise]
            if (exerciseIds == null || configId !in exerciseIds) {
                throw IllegalArgumentException("Missing configuration $configId for $exercise")
            }
        }

        /**
         * Returns the bytes as a minimal non-negative big-endian two's-complement value. Leading
         * zero bytes are stripped, at least one byte is kept, and 0x00 is prepended when the top
         * bit is set. Examples: [00 00 7F] gives [7F], [80] gives [00 80], and [00 00] gives [00].
         * An empty array makes the index -1, and the read of value[firstNonZero] throws.
         */
        @JvmStatic
        fun toPositiveBytes(value: ByteArray): ByteArray {
            var firstNonZero = 0
            while (firstNonZero < value.size && value[firstNonZero] == 0.toByte()) firstNonZero++
            if (firstNonZero == value.size) firstNonZero = value.size - 1
            val needsLeadingZero = (value[firstNonZero].toInt() and 0x80) == 0x80
            val result = ByteArray(value.size - firstNonZero + if (needsLeadingZero) 1 else 0)
            // The copy lands at offset 1 when a zero byte is prepended, leaving result[0] as the
            // array's default 0.
            System.arraycopy(value, firstNonZero, result, if (needsLeadingZero) 1 else 0, value.size - firstNonZero)
            return result
        }

        /**
         * Converts with toDelayMillis and then follows withTimeoutMs, so a non-positive duration
         * throws before block runs.
         */
        @JvmStatic
        suspend fun <T> withTimeoutDuration(timeout: Duration, block: suspend CoroutineScope.() -> T): T =
            withTimeoutMs(timeout.toDelayMillis(), block)

        /**
         * Converts with toDelayMillis and then follows withTimeoutOrNullMs, so a non-positive
         * duration returns null without running block.
         */
        @JvmStatic
        suspend fun <T> withTimeoutOrNullDuration(timeout: Duration, block: suspend CoroutineScope.() -> T): T? =
            withTimeoutOrNullMs(timeout.toDelayMillis(), block)

        /**
         * Builds an https app-details URI with id and referrer first, then appends the caller's
         * params. Keys named id or referrer are skipped, so params cannot override or repeat those
         * two. Null params leave only the two fixed parameters. The VIEW intent is limited to the
         * com.android.vending package.
         */
        @JvmStatic
        fun playStoreDetailsIntent(packageName: String, referrer: String, params: Map<String, String>?): Intent {
            val builder = Uri.Builder().scheme("https").authority("play.google.com").path("store/apps/details")
                .appendQueryParameter("id", packageName).appendQueryParameter("referrer", referrer)
            if (params != null) {
                for ((key, value) in params) {
                    if (key != "id" && key != "referrer") {
                        builder.appendQueryParameter(key, value)
                    }
                }
            }
            val uri = builder.build()
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setPackage("com.android.vending")
            return intent
        }

        /**
         * Uses the overlay URI and adds overlay, callerId and a fixed caller-source extra. A
         * catalog_token entry in params is also copied as an extra, and since it is not filtered
         * it stays in the URI query as well.
         */
        @JvmStatic
        fun playStoreOverlayIntent(packageName: String, referrer: String, callerId: String, params: Map<String, String>?): Intent {
            val intent = Intent("android.intent.action.VIEW", playStoreOverlayUri(packageName, referrer, params))
            intent.setPackage("com.android.vending")
            intent.putExtra("overlay", true)
            intent.putExtra("callerId", callerId)
            if (params != null) {
                val catalogToken = params["catalog_token"]
                if (catalogToken != null) {
                    intent.putExtra("catalog_token", catalogToken)
                }
            }
            intent.putExtra("hsdp_caller_source", "hpoa")
            return intent
        }

        /**
         * Same query building as playStoreDetailsIntent, but with the path "d"; id and referrer in
         * params are dropped.
         */
        @JvmStatic
        fun playStoreOverlayUri(packageName: String, referrer: String, params: Map<String, String>?): Uri {
            val builder = Uri.Builder().scheme("https").authority("play.google.com").path("d")
                .appendQueryParameter("id", packageName).appendQueryParameter("referrer", referrer)
            if (params != null) {
                for ((key, value) in params) {
                    if (key != "id" && key != "referrer") {
                        builder.appendQueryParameter(key, value)
                    }
                }
            }
            return builder.build()
        }

        /**
         * Puts the raw bits of first in the high 32 bits and second in the low 32 bits. The mask
         * stops a negative second from sign-extending over first. For example, packFloats(1f, -1f)
         * gives 0x3F800000BF800000; without the mask, the high half would become all ones.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Returns a reason code for the first failed check, in this order: not attached, GONE,
         * INVISIBLE, any other non-VISIBLE value, then alpha exactly 0. Null means all checks
         * pass. Parents, clipping and on-screen bounds are not examined.
         */
        @JvmStatic
        fun notVisibleReason(view: View): String? {
            if (!view.isAttachedToWindow) {
                return "notAttached"
            }
            val visibility = view.visibility
            if (visibility == View.GONE) {
                return "viewGone"
            }
            if (visibility == View.INVISIBLE) {
                return "viewInvisible"
            }
            if (visibility != View.VISIBLE) {
                return "viewNotVisible"
            }
            if (view.alpha == 0.0f) {
                return "viewAlphaZero"
            }
            return null
        }

        // Waits for an event with the 0x42 button mask set in which every change passes the down check
        @JvmStatic
        suspend fun awaitSecondaryDown(scope: r2.c_2): r2.z_2 {
            // Loops until a matching event arrives; events that fail either test are dropped, not
            // buffered.
            while (true) {
                // Each pass suspends through r2.c_2.S with the raw continuation and casts whatever
                // it resumes with to r2.p_2.
                val event = suspendCoroutineUninterceptedOrReturn<Any?> { uCont -> r2.c_2.S(scope, uCont) } as r2.p_2
                val changes = event.a
                if ((event.d and 0x42) != 0) {
                    var allDown = true
                    for (index in 0 until changes.size) {
                        if (!r2.u0_2.a(changes[index] as r2.z_2)) {
                            allDown = false
                            break
                        }
                    }
                    // Returns the first change of the matching event. An event with the mask bits
                    // set but no changes leaves allDown true, and reading changes[0] then throws.
                    if (allDown) return changes[0] as r2.z_2
                }
            }
        }

        // True when the summed distances between neighbours are larger horizontally than vertically
        @JvmStatic
        fun isHorizontallyStacked(items: ArrayList<f3.z_2>): Boolean {
            // Fewer than two items skips the comparison and returns true.
            if (items.size >= 2) {
                val deltas: List<d2.e_2> = if (items.size <= 1) {
                    emptyList()
                } else {
                    val result = ArrayList<d2.e_2>()
                    var previous = items[0]
                    for (index in 1..items.lastIndex) {
                        val current = items[index]
                        // Coordinates come from the packed value returned by g().c(): x from the
                        // high 32 bits and y from the low 32 bits. The absolute x and y gaps
                        // between neighbours are packed again the same way.
                        val dx = abs(Float.fromBits((previous.g().c() shr 32).toInt())
                                - Float.fromBits((current.g().c() shr 32).toInt()))
                        val dy = abs(Float.fromBits((previous.g().c() and 0xffffffffL).toInt())
                                - Float.fromBits((current.g().c() and 0xffffffffL).toInt()))
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        result.add(d2.e_2(packed))
                        previous = current
                    }
                    result
                }
                // With several gaps, they are folded left to right with d2.e_2.f; a single gap is
                // used as it is.
                val total: Long
                if (deltas.size == 1) {
                    total = deltas.first().a
                } else {
                    if (deltas.isEmpty()) {
                        x3.a_2.c("Empty collection can't be reduced.")
                    }
                    var accumulated = deltas.first()
                    for (index in 1..deltas.lastIndex) {
                        accumulated = d2.e_2(d2.e_2.f(accumulated.a, deltas[index].a))
                    }
                    total = accumulated.a
                }
                val totalX = Float.fromBits((total shr 32).toInt())
                // Only a strictly smaller vertical total gives true, so ties, and NaN totals,
                // return false. For example, points (0,0), (10,2) and (20,3) give totals of 20
                // horizontally and 3 vertically, so the result is true.
                if (!(Float.fromBits((total and 0xffffffffL).toInt()) < totalX)) {
                    return false
                }
            }
            return true
        }

        /**
         * Filters the ka.u_2 sequence built for element and ka.k with an na.c_2 predicate, whose
         * last argument is 0 when node.f() is true and 1 otherwise. Every match is added to a new
         * na.b_2 in sequence order. node.e() is called before the sequence is built and again
         * after the copy.
         */
        @JvmStatic
        fun collectChildren(node: na.t0_2, element: ka.k): na.b_2 {
            val matches: Sequence<Any?>
            if (node.f()) {
                val type = ka.k::class
                node.e()
                matches = ka.u_2(element, type).asSequence().filter(na.c_2(node, element, 0))
            } else {
                node.e()
                val type = ka.k::class
                matches = ka.u_2(element, type).asSequence().filter(na.c_2(node, element, 1))
            }
            val result = na.b_2()
            for (match in matches) {
                result.add(match)
            }
            node.e()
            return result
        }

        /**
         * Blends one channel in integer arithmetic, truncating the division. For example, source
         * 255 at alpha 128 over destination 0 at alpha 255 with output alpha 255 gives (127·0 +
         * 255·255·128)/(255·255) = 128. A zero output alpha returns 0 instead of dividing by zero.
         */
        @JvmStatic
        fun compositeChannel(srcChannel: Int, srcAlpha: Int, dstChannel: Int, dstAlpha: Int, outAlpha: Int): Int {
            if (outAlpha == 0) {
                return 0
            }
            return ((255 - srcAlpha) * (dstChannel * dstAlpha) + srcChannel * 255 * srcAlpha) / (outAlpha * 255)
        }

        /**
         * A stage counts as completed when completedCount reaches requiredCount; the course is
         * completed only if, in addition, this is the last stage. For example, (3, 3, true) sets
         * both to true, while (2, 3, true) sets both to false.
         */
        @JvmStatic
        fun completionParams(completedCount: Int, requiredCount: Int, isLastStage: Boolean): Map<String, Boolean> {
            val stageCompleted = completedCount >= requiredCount
            return mapOf(
                "stage_completed" to stageCompleted,
                "course_completed" to (stageCompleted && isLastStage)
            )
        }

        /**
         * The slice starts at bytes[offset] with a capacity of length and shares the array, so
         * writes through either one are visible in the other. An offset or length outside the
         * array throws IndexOutOfBoundsException from ByteBuffer.wrap.
         */
        @JvmStatic
        fun wrapSlice(bytes: ByteArray, offset: Int, length: Int): a50.r_2 {
            return a50.r_2(ByteBuffer.wrap(bytes, offset, length).slice())
        }

        /**
         * Picks the PDFont subclass from the Subtype entry. A missing or non-name Type is treated
         * as Font, and a different Type is only logged. Type1 and MMType1 fonts whose descriptor
         * has FontFile3 become PDType1CFont. CID font subtypes throw, because they are accepted
         * only as descendants inside a Type0 font. Any other subtype logs a warning and falls back
         * to PDType1Font. Only Type3 receives the resource cache.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createFont(dictionary: COSDictionary, resourceCache: ResourceCache?): PDFont {
            val type = dictionary.getDictionaryObject(COSName.TYPE)
            val typeName = if (type is COSName) type else COSName.FONT
            if (COSName.FONT != typeName) {
                Log.e("PdfBox-Android", "Expected 'Font' dictionary but found '" + typeName.name + "'")
            }
            val subType = dictionary.getCOSName(COSName.SUBTYPE)
            if (COSName.TYPE1 == subType) {
                val fontDescriptor = dictionary.getDictionaryObject(COSName.FONT_DESC)
                if (fontDescriptor is COSDictionary && fontDescriptor.containsKey(COSName.FONT_FILE3)) {
                    return PDType1CFont(dictionary)
                }
                return PDType1Font(dictionary)
            }
            if (COSName.MM_TYPE1 == subType) {
                val fontDescriptor = dictionary.getDictionaryObject(COSName.FONT_DESC)
                if (fontDescriptor is COSDictionary && fontDescriptor.containsKey(COSName.FONT_FILE3)) {
                    return PDType1CFont(dictionary)
                }
                return PDMMType1Font(dictionary)
            }
            if (COSName.TRUE_TYPE == subType) {
                return PDTrueTypeFont(dictionary)
            }
            if (COSName.TYPE3 == subType) {
                return PDType3Font(dictionary, resourceCache)
            }
            if (COSName.TYPE0 == subType) {
                return PDType0Font(dictionary)
            }
            if (COSName.CID_FONT_TYPE0 == subType) {
                throw IOException("Type 0 descendant font not allowed")
            }
            if (COSName.CID_FONT_TYPE2 == subType) {
                throw IOException("Type 2 descendant font not allowed")
            }
            Log.w("PdfBox-Android", "Invalid font subtype '$subType'")
            return PDType1Font(dictionary)
        }

        @JvmStatic
        fun wrap(part: m3.p_2): m3.t_2 {
            return m3.t_2(m3.n_2(part))
        }

        /**
         * Resolves to datastore/fileName under the application's files directory. The application
         * context is used, so every Context of the app gives the same path. Constructing the File
         * creates neither the directory nor the file.
         */
        @JvmStatic
        fun Context.dataStoreFile(fileName: String): File {
            return File(applicationContext.filesDir, "datastore/$fileName")
        }

        // Bit-level initial guess refined by two Newton steps
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each line is one Newton step for x³ = value, since x − (x − v/x²)/3 equals x − (x³ −
            // v)/(3x²).
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun curveSpec(curve: xe.i_2): ECParameterSpec {
            // Selects by declaration order: ordinals 0, 1 and 2 map to pe.g_2.a, b and c.
            // Reordering the constants of xe.i_2 therefore changes which spec is returned, and any
            // later constant throws.
            return when (curve.ordinal) {
                0 -> pe.g_2.a
                1 -> pe.g_2.b
                2 -> pe.g_2.c
                else -> throw NoSuchAlgorithmException("curve not implemented:$curve")
            }
        }

        @JvmStatic
        fun md5(): MessageDigest {
            // Returns a new digest on every call. The checked NoSuchAlgorithmException is rethrown
            // unchecked, so callers do not declare it.
            try {
                return MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }

        /**
         * A fraction of 0 gives start and 1 gives stop; values outside 0 to 1 extrapolate. For
         * example, lerp(10, 20, 0.25) is 12.5 and lerp(10, 20, 2) is 30.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        /**
         * The fraction comes first here, unlike in lerp. Only the offset is rounded: lerpInt(0.5f,
         * 0, 3) is 0 + round(1.5) = 2.
         */
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        @JvmStatic
        fun d2.f_2.multiply(size: Long): d2.f_2 {
            // The width and height in size are integer halves converted to Float, not float bit
            // patterns.
            val width = (size shr 32).toInt().toFloat()
            val scaledLeft = a * width
            val height = (size and 0xffffffffL).toInt().toFloat()
            val scaledTop = b * height
            // Scales a and b by width and height to get the offset, and c and d to get the size,
            // then packs both as float bits for u5.b_2.g. For example, with a = 0.5, b = 0.25, c =
            // d = 0.5 and a size of 200×100, the offset is (100, 25) and the size is (100, 50).
            val offset = (scaledLeft.toRawBits().toLong() shl 32) or (scaledTop.toRawBits().toLong() and 0xffffffffL)
            val scaledWidth = width * c
            val scaledHeight = height * d
            val scaledSize = (scaledWidth.toRawBits().toLong() shl 32) or (scaledHeight.toRawBits().toLong() and 0xffffffffL)
            return u5.b_2.g(offset, scaledSize)
        }

        @JvmStatic
        fun stateToResult(state: Any?): Result<Any?> {
            // A CompletedExceptionally state becomes a failure carrying its cause; any other
            // state, null included, counts as success.
            if (state is CompletedExceptionally) {
                return Result.failure(state.cause)
            }
            return Result.success(state)
        }

        @JvmStatic
        fun build(block: (sh.g_2) -> Unit): sh.h_2 {
            // The block configures the builder in full before sh.h_2 is built from it, so any
            // changes after that point are not part of this call.
            val builder = sh.g_2()
            block(builder)
            return sh.h_2(builder)
        }

        @JvmStatic
        fun applyCollectionInfo(node: f3.z_2, info: g5.e_2) {
            // A non-null lookup for f3.d0_2.f supplies both counts directly and skips scanning the
            // children.
            val collectionInfo = he.g0_2.O(node.k(), f3.d0_2.f) as f3.d_2?
            if (collectionInfo != null) {
                info.n(rh.d_2.u(collectionInfo.a, collectionInfo.b, 0, false))
                return
            }
            val selectedChildren = ArrayList<f3.z_2>()
            // Children are scanned only when the lookup for f3.d0_2.e is non-null, and only those
            // whose config contains f3.d0_2.I are kept.
            if (he.g0_2.O(node.k(), f3.d0_2.e) != null) {
                val children = f3.z_2.j(4, node)
                val size = children.size
                for (index in 0 until size) {
                    val child = children[index] as f3.z_2
                    if (child.k().c.b(f3.d0_2.I)) {
                        selectedChildren.add(child)
                    }
                }
            }
            // The qualifying children are reported as a single line. For example, three
            // side-by-side children give 1 row and 3 columns, while three stacked ones give 3 rows
            // and 1 column. Nothing is set when no child qualifies.
            if (selectedChildren.isNotEmpty()) {
                val horizontal = isHorizontallyStacked(selectedChildren)
                info.n(
                    rh.d_2.u(
                        if (horizontal) 1 else selectedChildren.size,
                        if (horizontal) selectedChildren.size else 1,
                        0,
                        false
                    )
                )
            }
        }

        @JvmStatic
        fun applyCollectionItemInfo(node: f3.z_2, info: g5.e_2) {
            // An explicit f3.e_2 value is applied first. The group computation below can still
            // call info.o again, so when both apply the computed value comes last.
            val itemInfo = he.g0_2.O(node.k(), f3.d0_2.g) as f3.e_2?
            if (itemInfo != null) {
                info.o(g5.f_2.c(itemInfo.a, itemInfo.b, itemInfo.c, itemInfo.d, node.k().e(f3.d0_2.I, z2.a_2.k) as Boolean))
            }
            val parent = node.l()
            if (parent != null && he.g0_2.O(parent.k(), f3.d0_2.e) != null) {
                val collectionInfo = he.g0_2.O(parent.k(), f3.d0_2.f) as f3.d_2?
                if (collectionInfo == null || collectionInfo.a >= 0 && collectionInfo.b >= 0) {
                    if (node.k().c.b(f3.d0_2.I)) {
                        val selectedSiblings = ArrayList<f3.z_2>()
                        val siblings = f3.z_2.j(4, parent)
                        val size = siblings.size
                        var indexInGroup = 0
                        for (index in 0 until size) {
                            val sibling = siblings[index] as f3.z_2
                            if (sibling.k().c.b(f3.d0_2.I)) {
                                selectedSiblings.add(sibling)
                                // The index is the number of flagged siblings whose c.w() is
                                // smaller than the node's. For example, sibling values 3, 7 and 9
                                // with the node at 7 give index 1. A horizontal group then places
                                // it at column 1 of row 0.
                                if (sibling.c.w() < node.c.w()) {
                                    indexInGroup++
                                }
                            }
                        }
                        if (selectedSiblings.isNotEmpty()) {
                            val horizontal = isHorizontallyStacked(selectedSiblings)
                            info.o(
                                g5.f_2.c(
                                    if (horizontal) 0 else indexInGroup,
                                    1,
                                    if (horizontal) indexInGroup else 0,
                                    1,
                                    node.k().e(f3.d0_2.I, z2.a_2.j) as Boolean
                                )
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun <U, T : U> setupTimeout(coroutine: TimeoutCoroutine<U, T>, block: suspend CoroutineScope.() -> T): Any? {
            // The timer is registered on the Delay of the caller's context before block starts, so
            // a block that suspends right away is already covered. Disposing the handle on
            // completion keeps the timer from firing after block has finished.
            val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
            coroutine.disposeOnCompletion(handle)
            // Starts block on the current thread and returns either its result or the suspended
            // marker, which the suspendCoroutineUninterceptedOrReturn callers pass through.
            return coroutine.startUndispatchedOrReturnIgnoreTimeout(coroutine, block)
        }

        @JvmStatic
        fun sumByDayOfMonth(entries: List<StatisticsEntry>): ArrayList<Int> {
            val calendar = Calendar.getInstance()
            // The number of buckets follows the current month of the default calendar, for example
            // 30 in a 30-day month.
            val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val totals = ArrayList<Int>(daysInMonth)
            for (day in 0 until daysInMonth) {
                totals.add(0)
            }
            for (entry in entries) {
                calendar.timeInMillis = entry.timestamp
                // Entries are bucketed by day of month whatever their month or year. When the
                // current month is shorter, the index check drops days beyond its end, such as day
                // 31.
                val index = calendar.get(Calendar.DAY_OF_MONTH) - 1
                if (index < totals.size) {
                    totals[index] = totals[index] + entry.value
                }
            }
            return totals
        }

        @JvmStatic
        fun sumByDayOfWeek(entries: List<StatisticsEntry>, mondayFirst: Boolean): ArrayList<Int> {
            val calendar = Calendar.getInstance()
            val totals = ArrayList<Int>(7)
            for (day in 0 until 7) {
                totals.add(0)
            }
            for (entry in entries) {
                calendar.timeInMillis = entry.timestamp
                // With mondayFirst, index 0 is Monday through 6 for Sunday. Otherwise 0 is Sunday,
                // 1 is Monday and 6 is Saturday. Sunday falls to the else branch.
                val index = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.MONDAY -> if (mondayFirst) 0 else 1
                    Calendar.TUESDAY -> if (mondayFirst) 1 else 2
                    Calendar.WEDNESDAY -> if (mondayFirst) 2 else 3
                    Calendar.THURSDAY -> if (mondayFirst) 3 else 4
                    Calendar.FRIDAY -> if (mondayFirst) 4 else 5
                    Calendar.SATURDAY -> if (mondayFirst) 5 else 6
                    else -> if (mondayFirst) 6 else 0
                }
                totals[index] = totals[index] + entry.value
            }
            return totals
        }

        @JvmStatic
        fun sumByMonth(entries: List<StatisticsEntry>): ArrayList<Int> {
            val calendar = Calendar.getInstance()
            val totals = ArrayList<Int>(12)
            for (month in 0 until 12) {
                totals.add(0)
            }
            for (entry in entries) {
                calendar.timeInMillis = entry.timestamp
                // Calendar.MONTH starts at 0 for January, so it is used directly as the index;
                // entries from different years share a bucket.
                val month = calendar.get(Calendar.MONTH)
                // Totals are Int sums, so very large values wrap around without an error.
                totals[month] = totals[month] + entry.value
            }
            return totals
        }

        @JvmStatic
        fun toEntity(config: FieldTypeConfig): FocusingOfAttentionConfigEntity {
            val fieldType = when (config.type) {
                FocusingFieldType.CUP -> 0
                FocusingFieldType.PYRAMID -> 1
            }
            return FocusingOfAttentionConfigEntity(fieldType, config.id)
        }
    }
}

package app.backup2

import android.content.Context
import android.net.Uri
import androidx.room.withTransaction
import app.backup.RalviLinBackup
import app.backup.RalviLinBackupMeta
import backuputil.dedup
import backuputil.lookup
import app.database.ApiVersion
import app.database.Version15
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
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
import app.course3.CourseStore
import app.training3.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import app.data.result.CompositeResultEntity
import app.data.result.MistakeResultEntity
import app.data.result.ScoreResultEntity
import app.data.result.SpeedResultEntity
import app.data.result.TimeResultEntity
import training.CourseEntity
import training.CourseToSetEntity
import app.data.training.CustomTrainingEntity
import training.ExerciseSetEntity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.zip.ZipFile

/**
 * Builds backups from the Room database, exports them through TrainingRestoreStore and reads
 * backup zip files picked by the user back into a RalviLinBackup.
 */
class BackupRestorer(
    private val context: Context,
    private val database: RoomTrainingDatabase,
    private val courseManager: CourseStore,
    private val courseProvider: DataSource,
    dispatchHolder: AccessPolicy? = null,
) : BackupService {
    /**
     * Volatile so a backup set by importBackup on one thread is seen by readers on other threads.
     */
    @Volatile
    private var cachedBackup: RalviLinBackup? = null

    private val fileStore = TrainingRestoreStore(context.filesDir)
    /**
     * When no policy is passed in, the default one reads its data through collectBackupData.
     */
    private val dispatchHolder = dispatchHolder ?: AccessPolicy { collectBackupData() }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Every table goes into one RalviLinBackup; callers should run this inside a transaction
     * so the tables agree with each other.
     */
    private suspend fun collectBackupData(): RalviLinBackup {
        val blockOfWords = database.blockOfWordsConfigDao().getAll()
        val columnsOfWords = database.columnsOfWordsConfigDao().getAll()
        val flashOfWords = database.flashOfWordsConfigDao().getAll()
        val focusingOfAttention = database.focusingOfAttentionConfigDao().getAll()
        val greenDot = database.greenDotConfigDao().getAll()
        val lineOfSight = database.lineOfSightConfigDao().getAll()
        val mathematics = database.mathematicsConfigDao().getAll()
        val solveRex = database.solveRexConfigDao().getAll()
        val weldeVio = database.weldeVioConfigDao().getAll()
        val runningWords = database.runningWordsConfigDao().getAll()
        val mideLia = database.mideLiaConfigDao().getAll()
        val compositeResults = database.resultDao().getCompositeResults()
        val mistakeResults = database.resultDao().getMistakeResults()
        val scoreResults = database.resultDao().getScoreResults()
        val speedResults = database.resultDao().getSpeedResults()
        val timeResults = database.resultDao().getTimeResults()
        val courses = database.courseDao().getCourses()
        val coursesToSet = database.courseDao().getCoursesToSet()
        val customTrainings = database.customTrainingDao().getAll()
        val configTemplates = database.configTemplateDao().getAll()
        // Read without suspending, unlike the queries above
        val exerciseSets = database.exerciseSetDao().getAll()

        return RalviLinBackup(
            blockOfWords,
            columnsOfWords,
            flashOfWords,
            focusingOfAttention,
            greenDot,
            lineOfSight,
            mathematics,
            solveRex,
            weldeVio,
            runningWords,
            mideLia,
            compositeResults,
            mistakeResults,
            scoreResults,
            speedResults,
            timeResults,
            courses,
            coursesToSet,
            customTrainings,
            configTemplates,
            exerciseSets
        )
    }

    override suspend fun clearCourses() = withContext(Dispatchers.IO) {
        courseManager.clearCourses()
    }

    override suspend fun exportBackup(path: String) {
        withContext(Dispatchers.IO) {
            writeFileContent(path)
        }
    }

    /**
     * This does not switch dispatcher itself; exportBackup is the entry point that moves it to IO.
     */
    override suspend fun writeFileContent(path: String) {
        // Reading inside one transaction keeps results, courses and their links consistent; the
        // file is written after the transaction ends, so the database is not held during file I/O.
        val snapshot = database.withTransaction { TrainingSnapshot(collectBackupData()) }
        fileStore.writeFileContent(path, snapshot)
    }

    /**
     * Synchronized so two imports cannot interleave clearing and setting cachedBackup or share a
     * half-built result.
     */
    @Synchronized
    @Throws(IOException::class)
    @OptIn(ExperimentalSerializationApi::class)
    override fun importBackup(path: String): RalviLinBackup {
        // Cleared first, so a failed import leaves no earlier backup cached.
        cachedBackup = null
        // ZipFile needs a real file with random access, so the content Uri stream is copied to a
        // temp file first.
        val tempFile = File.createTempFile("RalviLinBackup", ".zip", context.cacheDir)
        try {
            // A null stream from the resolver is turned into IllegalArgumentException rather than
            // an empty import.
            val inputStream = context.contentResolver.openInputStream(Uri.parse(path))
                ?: throw IllegalArgumentException("Unable to open backup")
            inputStream.use { input ->
                FileOutputStream(tempFile).use { output -> input.copyTo(output) }
            }

            // Starts from defaults; any table without an entry in the zip keeps its default value.
            val backup = RalviLinBackup()
            ZipFile(tempFile).use { zip ->
                val metaEntry = zip.getEntry("ralviLinBackupMeta.txt")
                    ?: throw IllegalArgumentException("Missing backup metadata")
                val meta = zip.getInputStream(metaEntry).use { input ->
                    Json.decodeFromStream<RalviLinBackupMeta>(input)
                }
                backup.meta = meta

                val version = ApiVersion.fromNumber(meta.version)
                val entries = Collections.list(zip.entries())
                // The version and the exact entry list are checked before any data entry is
                // decoded, so an unsupported or unexpected archive fails without partial parsing.
                if (!CompatibilityCheck.isSupported(Version15, version) ||
                    !CompatibilityCheck.matchesFileList(version, entries.map { it.name })
                ) {
                    throw IllegalArgumentException("Unexpected backup file list")
                }

                for (entry in entries) {
                    // The metadata entry was already decoded above.
                    if (entry.name == metaEntry.name) continue
                    zip.getInputStream(entry).use { input ->
                        when (entry.name.removeSuffix(".txt")) {
                            "configTemplates" -> {
                                backup.configTemplates = Json.decodeFromStream<List<ConfigTemplateEntity>>(input)
                            }
                            "mideLia" -> {
                                backup.mideLia = Json.decodeFromStream<List<MideLiaConfigEntity>>(input)
                            }
                            "weldeVio" -> {
                                backup.weldeVio = Json.decodeFromStream<List<WeldeVioConfigEntity>>(input)
                            }
                            "courseData" -> {
                                // Decoded as nullable, so a JSON null here leaves courseData null.
                                backup.courseData = Json.decodeFromStream<CourseData?>(input)
                            }
                            "customTraining" -> {
                                backup.customTraining = Json.decodeFromStream<List<CustomTrainingEntity>>(input)
                            }
                            "composite" -> {
                                backup.composite = Json.decodeFromStream<List<CompositeResultEntity>>(input)
                            }
                            "course" -> {
                                backup.course = Json.decodeFromStream<List<CourseEntity>>(input)
                            }
                            "focusingOfAttention" -> {
                                backup.focusingOfAttention = Json.decodeFromStream<List<FocusingOfAttentionConfigEntity>>(input)
                            }
                            "lineOfSight" -> {
                                backup.lineOfSight = Json.decodeFromStream<List<LineOfSightConfigEntity>>(input)
                            }
                            "mathematics" -> {
                                backup.mathematics = Json.decodeFromStream<List<MathematicsConfigEntity>>(input)
                            }
                            "courseToSet" -> {
                                backup.courseToSet = Json.decodeFromStream<List<CourseToSetEntity>>(input)
                            }
                            "time" -> {
                                backup.time = Json.decodeFromStream<List<TimeResultEntity>>(input)
                            }
                            "score" -> {
                                backup.score = Json.decodeFromStream<List<ScoreResultEntity>>(input)
                            }
                            "speed" -> {
                                backup.speed = Json.decodeFromStream<List<SpeedResultEntity>>(input)
                            }
                            "greenDot" -> {
                                backup.greenDot = Json.decodeFromStream<List<GreenDotConfigEntity>>(input)
                            }
                            "exerciseSet" -> {
                                backup.exerciseSet = Json.decodeFromStream<List<ExerciseSetEntity>>(input)
                            }
                            "runningWords" -> {
                                backup.runningWords = Json.decodeFromStream<List<RunningWordsConfigEntity>>(input)
                            }
                            "mistake" -> {
                                backup.mistake = Json.decodeFromStream<List<MistakeResultEntity>>(input)
                            }
                            "flashOfWords" -> {
                                backup.flashOfWords = Json.decodeFromStream<List<FlashOfWordsConfigEntity>>(input)
                            }
                            "solveRex" -> {
                                backup.solveRex = Json.decodeFromStream<List<SolveRexConfigEntity>>(input)
                            }
                            "blockOfWords" -> {
                                backup.blockOfWords = Json.decodeFromStream<List<BlockOfWordsConfigEntity>>(input)
                            }
                            "columnsOfWords" -> {
                                backup.columnsOfWords = Json.decodeFromStream<List<ColumnsOfWordsConfigEntity>>(input)
                            }
                            else -> {
                                // Any name outside the known set aborts the whole import with
                                // IllegalStateException, unlike the IllegalArgumentException
                                // thrown for other format problems.
                                error("Unknown backup entry ${entry.name}")
                            }
                        }
                    }
                }
            }

            // Duplicates are removed before lookup resolves the backup against courseProvider.
            backup.dedup()
            backup.lookup(courseProvider)
            // Cached only after decoding, dedup and lookup all succeed.
            cachedBackup = backup
            return backup
        } finally {
            // Runs on both success and failure; by now everything needed has been read into
            // memory, so the copy is no longer used.
            tempFile.delete()
        }
    }

    override suspend fun restoreSnapshot() {
        withContext(Dispatchers.IO) {
            fileStore.restoreSnapshot()
        }
    }
}

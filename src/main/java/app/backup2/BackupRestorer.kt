/*
 * Moves the training database's tables to and from zip backups. collectBackupData gathers every
 * table into one RalviLinBackup stamped with the time and schema version. The export and drive
 * paths build an archive with createBackupArchive, copy or upload it, and delete it afterwards.
 * All restores go through importBackup, which copies the chosen Uri to a temporary zip, checks its
 * metadata and entry names, and decodes each JSON entry into the backup. applyBackup then wipes
 * the tables named in backupTables and inserts the backup's rows inside one Room transaction,
 * while snapshot restores hand applyBackup to TrainingRestoreStore as a callback.
 */
package app.backup2

import android.content.Context
import android.net.Uri
import androidx.room.withTransaction
import app.backup.RalviLinBackup
import app.backup.RalviLinBackupMeta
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
import app.data.dao.ResultDaoImpl
import app.drive.DriveFileStore
import backuputil.dedup
import androidx.room.util.performSuspending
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
import app.data.training.CourseResultEntity
import app.data.training.CourseToTrainingResultEntity
import app.data.training.CustomTrainingEntity
import app.data.training.TrainingResultEntity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.zip.ZipFile

/**
 * Builds backups from the Room database, exports them through TrainingRestoreStore and reads
 * backup zip files picked by the user back into a RalviLinBackup.
 */
internal class BackupRestorer(
    val context: Context,
    val database: RoomTrainingDatabase,
    val courseManager: CourseStore,
) : BackupService {
    /**
     * Set only by importBackup. It is cleared when an import starts and filled only after the
     * whole archive has been decoded and deduplicated, so a failed import leaves it null. It is
     * volatile so that a read on another thread sees the latest value.
     */
    @Volatile
    private var cachedBackup: RalviLinBackup? = null

    /**
     * Rooted in the app's private files directory. restoreSnapshot passes it the last-restore-id
     * reader and the step that applies the tables.
     */
    internal val fileStore = TrainingRestoreStore(context.filesDir)

    /**
     * applyBackup empties exactly the tables in backupTables, so a table left out of that list
     * would keep its old rows next to the restored ones.
     */
    companion object {
        const val DEFAULT_FLAG = 0
        /** The training database's schema version, written into each backup's metadata. */
        const val ROOM_VERSION = 15
        /** The training database's tables, as RoomTrainingDatabase_Impl.clearAllTables names them. */
        val backupTables = listOf(
            "ScoreResult", "TimeResult", "SpeedResult", "MistakeResult", "CompositeResult", "MideLiaConfig",
            "RunningWordsConfig", "LineOfSightConfig", "GreenDotConfig", "FocusingOfAttentionConfig",
            "MathematicsConfig", "ColumnsOfWordsConfig", "BlockOfWordsConfig", "FlashOfWordsConfig",
            "CourseToExerciseSetResult", "ExerciseSetResult", "CourseResult", "WeldeVioConfig", "SolveRexConfig",
            "ConfigTemplate", "CustomTraining",
        )
    }

    /**
     * Every table goes into one RalviLinBackup; callers should run this inside a transaction
     * so the tables agree with each other.
     */
    internal suspend fun collectBackupData(): RalviLinBackup {
        // These reads run one after another in the caller's coroutine context; this function
        // neither switches dispatcher nor opens a transaction itself.
        val blockOfWords = database.dedupProvider().getAll()
        val columnsOfWords = database.reverseProvider().getAll()
        val flashOfWords = database.countProvider().getAll()
        val focusingOfAttention = database.sampleProvider().getAll()
        val greenDot = database.chunkProvider().getAll()
        val lineOfSight = database.filterProvider().getAll()
        val mathematics = database.splitProvider().getAll()
        val solveRex = database.groupProvider().getAll()
        val weldeVio = database.pairProvider().getAll()
        val runningWords = database.mergeProvider().getAll()
        val mideLia = database.sortProvider().getAll()
        val compositeResults = database.resultDao().getCompositeResults()
        val mistakeResults = database.resultDao().getMistakeResults()
        val scoreResults = database.resultDao().getScoreResults()
        val speedResults = database.resultDao().getSpeedResults()
        val timeResults = database.resultDao().getTimeResults()
        val courses = database.readingProgressQueries().getCourses()
        val coursesToSet = database.readingProgressQueries().getCoursesToSet()
        val customTrainings = database.importJobQueries().getAll()
        val configTemplates = database.configTemplateQueries().getAll()
        // Read without suspending, unlike the queries above
        val exerciseSets = database.sentinel().getAll()

        // ROOM_VERSION goes into the metadata, and importBackup later feeds it to
        // ApiVersion.fromNumber to decide whether the archive can be read. The timestamp is
        // milliseconds since the epoch at collection time.
        return RalviLinBackup(
            blockOfWords = blockOfWords,
            columnsOfWords = columnsOfWords,
            flashOfWords = flashOfWords,
            focusingOfAttention = focusingOfAttention,
            greenDot = greenDot,
            lineOfSight = lineOfSight,
            mathematics = mathematics,
            solveRex = solveRex,
            weldeVio = weldeVio,
            runningWords = runningWords,
            mideLia = mideLia,
            composite = compositeResults,
            mistake = mistakeResults,
            score = scoreResults,
            speed = speedResults,
            time = timeResults,
            course = courses,
            courseToSet = coursesToSet,
            customTraining = customTrainings,
            configTemplates = configTemplates,
            trainings = exerciseSets,
            ralviLinBackupMeta = RalviLinBackupMeta(System.currentTimeMillis(), ROOM_VERSION),
        )
    }

    /**
     * Runs the course store's clearing on the IO dispatcher and returns its result.
     */
    override suspend fun clearCourses() = withContext(Dispatchers.IO) {
        courseManager.clearCourses()
    }

    override suspend fun exportBackup(path: String) {
        // writeFileContent does not switch threads itself, so this wrapper moves both the archive
        // build and the copy onto the IO dispatcher.
        withContext(Dispatchers.IO) {
            writeFileContent(path)
        }
    }

    override suspend fun writeFileContent(path: String) {
        // The tables are read inside one transaction (createBackupArchive), so results, courses and
        // their links agree; the archive is copied out after the transaction ends.
        val archive = createBackupArchive()
        try {
            // The path is parsed as a Uri string. If the resolver gives no stream the call fails
            // with IllegalArgumentException, and the finally block still removes the archive.
            val output = context.contentResolver.openOutputStream(Uri.parse(path))
                ?: throw IllegalArgumentException("Unable to open backup")
            // use closes both streams even if the copy throws.
            output.use { out -> archive.inputStream().use { it.copyTo(out) } }
        } finally {
            archive.delete()
        }
    }

    /** Writes the backup archive to the drive and returns the id it is kept under. */
    override suspend fun backupUserData(): String = backupUserData(context)

    /**
     * The archive is built on the caller's dispatcher. The id returned by the drive store goes
     * back to the caller, and the archive is deleted whether the upload succeeds or throws.
     */
    override suspend fun backupUserData(context: Context): String {
        val archive = createBackupArchive()
        try {
            return DriveFileStore(context).upload(archive)
        } finally {
            archive.delete()
        }
    }

    /**
     * Reads the backup kept on the drive under [id] and puts its tables in place of the current
     * ones, in one transaction.
     */
    override suspend fun restoreBackup(id: String) {
        withContext(Dispatchers.IO) {
            // The download lands in the cache directory. Below it is turned into a file Uri, so it
            // takes the same importBackup path as any other backup file.
            val file = DriveFileStore(context).download(id, context.cacheDir)
            try {
                restoreFile(Uri.fromFile(file).toString())
            } finally {
                // Runs after success or failure, so a failed restore does not leave the downloaded
                // copy behind.
                file.delete()
            }
        }
    }

    override suspend fun restoreFile(path: String) {
        withContext(Dispatchers.IO) {
            // Parsing finishes before the transaction starts, so a broken or incompatible archive
            // throws before any table is touched.
            val backup = importBackup(path)
            // If applyBackup throws, withTransaction rolls back; the deletions are undone and the
            // old rows stay.
            database.withTransaction { applyBackup(backup) }
        }
    }

    /** Empties every table and its AUTOINCREMENT counter, then inserts the backup's rows. */
    private suspend fun applyBackup(backup: RalviLinBackup) {
        // The cast throws ClassCastException if resultDao returns any other implementation.
        val resultDao = database.resultDao() as ResultDaoImpl
        // Deleting before inserting keeps the backup's primary keys from clashing with rows
        // already present. For example, a ScoreResult row with id 7 in the backup would collide
        // with an existing id 7 if the table were not emptied first.
        performSuspending(database, false, true) { connection ->
            backupTables.forEach { table -> connection.prepare("DELETE FROM `$table`").use { it.step() } }
            // Without this, new rows after a restore would keep numbering past the largest id the
            // old data ever used. An old maximum of 500 would make the next id 501 even if the
            // backup stops at 40.
            connection.prepare("DELETE FROM sqlite_sequence").use { it.step() }
            // Uses the same connection, so the inserts belong to the same transaction as the
            // deletions.
            resultDao.insertBackup(connection, backup)
        }
    }

    /** Removes backup archives left in the cache by an interrupted backup. */
    fun deleteUnusedFiles() {
        // The prefix matches the temporary zips created by importBackup. listFiles gives null when
        // the directory cannot be listed, and then nothing is deleted.
        context.cacheDir.listFiles { file -> file.name.startsWith("RalviLinBackup") }?.forEach { it.delete() }
    }

    /**
     * Synchronized on this instance, so two imports cannot interleave their work or overwrite
     * cachedBackup mid-way.
     */
    @Synchronized
    @Throws(IOException::class)
    @OptIn(ExperimentalSerializationApi::class)
    override fun importBackup(path: String): RalviLinBackup {
        // Cleared first so that a failing import never leaves an older backup in place.
        cachedBackup = null
        // ZipFile needs a file it can seek in, so the stream behind the Uri is first copied to a
        // temporary file in the cache directory.
        val tempFile = File.createTempFile("RalviLinBackup", ".zip", context.cacheDir)
        try {
            // If the resolver gives no stream this throws IllegalArgumentException, and the
            // finally block below still deletes the temp file.
            val inputStream = context.contentResolver.openInputStream(Uri.parse(path))
                ?: throw IllegalArgumentException("Unable to open backup")
            inputStream.use { input ->
                FileOutputStream(tempFile).use { output -> input.copyTo(output) }
            }

            // Starts from the default-constructed backup; any entry absent from the archive leaves
            // its field at that default.
            val backup = RalviLinBackup()
            ZipFile(tempFile).use { zip ->
                val metaEntry = zip.getEntry("ralviLinBackupMeta.txt")
                    ?: throw IllegalArgumentException("Missing backup metadata")
                // The metadata entry is required and read first, because its room version decides
                // which entry names are acceptable.
                val meta = zip.getInputStream(metaEntry).use { input ->
                    Json.decodeFromStream<RalviLinBackupMeta>(input)
                }
                backup.ralviLinBackupMeta = meta

                // The archive is accepted only if its version passes Version15.isBackupCompatible
                // and that version accepts the archive's exact list of entry names. Otherwise an
                // IllegalArgumentException is thrown before any data entry is decoded.
                val version = ApiVersion.fromNumber(meta.roomVersion)
                val entries = Collections.list(zip.entries())
                if (!Version15.isBackupCompatible(version) ||
                    !version.matchesBackupFiles(ArrayList(entries.map { it.name }))
                ) {
                    throw IllegalArgumentException("Unexpected backup file list")
                }

                // Each remaining entry is decoded by its name without the .txt suffix. For
                // example, score.txt becomes "score" and fills backup.score with ScoreResultEntity
                // rows, while exerciseSet.txt fills backup.trainings.
                for (entry in entries) {
                    // The metadata was already read above, so it is skipped here rather than
                    // falling into the unknown-name branch.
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
                                // courseData is decoded as nullable, so this entry may hold JSON
                                // null.
                                backup.courseData = Json.decodeFromStream<CourseData?>(input)
                            }
                            "customTraining" -> {
                                backup.customTraining = Json.decodeFromStream<List<CustomTrainingEntity>>(input)
                            }
                            "composite" -> {
                                backup.composite = Json.decodeFromStream<List<CompositeResultEntity>>(input)
                            }
                            "course" -> {
                                backup.course = Json.decodeFromStream<List<CourseResultEntity>>(input)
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
                                backup.courseToSet = Json.decodeFromStream<List<CourseToTrainingResultEntity>>(input)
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
                                backup.trainings = Json.decodeFromStream<List<TrainingResultEntity>>(input)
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
                                // error throws IllegalStateException, so an unexpected name aborts
                                // the whole import even when the version check let it through.
                                error("Unknown backup entry ${entry.name}")
                            }
                        }
                    }
                }
            }

            // Duplicates are removed before the backup is used.
            backup.dedup()
            // Set only after every entry has decoded and dedup has run.
            cachedBackup = backup
            return backup
        } finally {
            // Runs on both success and failure, so the temporary zip never outlives this call.
            tempFile.delete()
        }
    }

    override suspend fun restoreSnapshot() {
        withContext(Dispatchers.IO) {
            // The restore-id reader is passed as a function reference rather than a value, so the
            // store decides when to call it. The callback applies the snapshot's tables in one
            // transaction, the same way restoreFile applies an imported archive.
            fileStore.restoreSnapshot(courseManager::readLastRestoreId) { snapshot ->
                database.withTransaction { applyBackup(snapshot.tables) }
            }
        }
    }
}

/*
 * Builds a zip backup of the app's database and dispatches backup-related jobs by index.
 * BackupIoJob maps its index to one of three BackupRestorer operations. Index 0 yields the archive
 * file, and the other indexes yield Unit. createBackupArchive first reads every table inside one
 * Room transaction. It then writes each table as a JSON entry into a temporary zip in the cache
 * directory. On any failure the partial file is deleted and the error rethrown; on success the
 * caller owns the returned file.
 */
package app.backup2

import androidx.room.withTransaction
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import app.backup.RalviLinBackup
import app.backup.RalviLinBackupMeta
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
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
import app.data.result.CompositeResultEntity
import app.data.result.MistakeResultEntity
import app.data.result.ScoreResultEntity
import app.data.result.SpeedResultEntity
import app.data.result.TimeResultEntity
import app.data.training.CourseResultEntity
import app.data.training.CourseToTrainingResultEntity
import app.data.training.CustomTrainingEntity
import app.data.training.TrainingResultEntity
import app.course3.CourseData

internal class BackupIoJob(
    private val store: BackupRestorer,
    private val caseIndex: Int,
) {
    /**
     * Returns the archive File only for index 0. Index 1 restores the snapshot, and every other
     * index, including negative ones, deletes unused files.
     */
    suspend fun run(): Any? {
        return when (caseIndex) {
            0 -> store.createBackupArchive()

            1 -> {
                store.restoreSnapshot()
                Unit
            }

            else -> {
                store.deleteUnusedFiles()
                Unit
            }
        }
    }
}

internal suspend fun BackupRestorer.createBackupArchive(): File {
    // Collecting inside a single transaction gives a consistent snapshot across all tables. The
    // zip writing below runs after the transaction has ended, so file I/O never holds the
    // database.
    val backup: RalviLinBackup = database.withTransaction { collectBackupData() }
    // createTempFile picks a unique name on each call, so repeated backups never overwrite each
    // other. Nothing here deletes the file on success.
    val file = File.createTempFile("RalviLinBackup", ".zip", context.cacheDir)
    try {
        // use() closes the zip, which writes its central directory. The file is only a readable
        // archive after that close, which is why it is returned outside this block.
        ZipOutputStream(BufferedOutputStream(FileOutputStream(file), 8192)).use { zip ->
            zip.writeEntryList("blockOfWords.txt", BlockOfWordsConfigEntity.serializer(), backup.blockOfWords)
            zip.writeEntryList("columnsOfWords.txt", ColumnsOfWordsConfigEntity.serializer(), backup.columnsOfWords)
            zip.writeEntryList("flashOfWords.txt", FlashOfWordsConfigEntity.serializer(), backup.flashOfWords)
            zip.writeEntryList("focusingOfAttention.txt", FocusingOfAttentionConfigEntity.serializer(), backup.focusingOfAttention)
            zip.writeEntryList("greenDot.txt", GreenDotConfigEntity.serializer(), backup.greenDot)
            zip.writeEntryList("lineOfSight.txt", LineOfSightConfigEntity.serializer(), backup.lineOfSight)
            zip.writeEntryList("mathematics.txt", MathematicsConfigEntity.serializer(), backup.mathematics)
            zip.writeEntryList("solveRex.txt", SolveRexConfigEntity.serializer(), backup.solveRex)
            zip.writeEntryList("weldeVio.txt", WeldeVioConfigEntity.serializer(), backup.weldeVio)
            zip.writeEntryList("runningWords.txt", RunningWordsConfigEntity.serializer(), backup.runningWords)
            zip.writeEntryList("mideLia.txt", MideLiaConfigEntity.serializer(), backup.mideLia)
            zip.writeEntryList("score.txt", ScoreResultEntity.serializer(), backup.score)
            zip.writeEntryList("time.txt", TimeResultEntity.serializer(), backup.time)
            zip.writeEntryList("speed.txt", SpeedResultEntity.serializer(), backup.speed)
            zip.writeEntryList("mistake.txt", MistakeResultEntity.serializer(), backup.mistake)
            zip.writeEntryList("composite.txt", CompositeResultEntity.serializer(), backup.composite)
            zip.writeEntryList("course.txt", CourseResultEntity.serializer(), backup.course)
            zip.writeEntryList("courseToSet.txt", CourseToTrainingResultEntity.serializer(), backup.courseToSet)
            // The entry name differs from the property: trainings are stored as exerciseSet.txt.
            // Anything reading the archive must rely on these exact names.
            zip.writeEntryList("exerciseSet.txt", TrainingResultEntity.serializer(), backup.trainings)
            zip.writeEntryList("configTemplates.txt", ConfigTemplateEntity.serializer(), backup.configTemplates)
            zip.writeEntryList("customTraining.txt", CustomTrainingEntity.serializer(), backup.customTraining)

            val courseData = backup.courseData
            zip.putNextEntry(ZipEntry("courseData.txt"))
            // The nullable serializer writes JSON null when there is no course data, so the
            // courseData.txt entry is always present.
            Json.encodeToStream(CourseData.serializer().nullable, courseData, zip)
            zip.closeEntry()

            val meta = backup.ralviLinBackupMeta
            zip.putNextEntry(ZipEntry("ralviLinBackupMeta.txt"))
            Json.encodeToStream(RalviLinBackupMeta.serializer().nullable, meta, zip)
            zip.closeEntry()
        }
    } catch (e: Throwable) {
        file.delete()
        throw e
    }
    return file
}

private fun <T> ZipOutputStream.writeEntryList(
    name: String,
    serializer: KSerializer<T>,
    items: List<T>,
) {
    putNextEntry(ZipEntry(name))
    // closeEntry ends only this entry and leaves the zip stream open for the next call.
    Json.encodeToStream(ListSerializer(serializer), items, this)
    closeEntry()
}

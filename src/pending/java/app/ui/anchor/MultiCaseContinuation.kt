/*
 * Supplies suspending helpers that mostly forward to a single loader, DAO, store or repository
 * call. A few add steps of their own: running a block against a drag state's anchors, publishing a
 * cancelled copy of an import job, turning a failed store read into a failure state, reloading XP,
 * and pairing backup data with SQLite autoincrement counters. The helpers share no state, and each
 * receives its collaborator as a parameter.
 */
package app.ui.anchor

import app.data.MigrationSteps
import app.data.PublicationDocumentEntity
import app.data.PublicationGraph
import app.data.PublicationLoader
import app.data.PublicationStore
import app.flow.internal.ManagedCopyImporter
import app.progress.ProgressModel
import app.repository.BackupManager
import app.repository.BackupSnapshot
import app.repository.RewardsRepository
import app.training2.TrainingRepository
import app.resource.ResourceLoader
import app.resource.ResourceRequest
import app.reward.RewardEntity
import app.store.FileStore
import app.store.ReadFailure
import app.store.StoreState
import training.TrainingDetails
import com.aldario.ralvilin.reader.data.database.ImportJobDao
import com.aldario.ralvilin.reader.data.database.PublicationDao
import importing.ImportAcquisitionJob
import importing.SerializerRegistry
import kotlin.jvm.internal.Ref
import reader.domain.model.PublicationId

/**
 * Runs [block] for the state's current anchors through [restartOnInputChange].
 */
suspend fun dragWithLatestAnchors(
    state: AnchoredDragState,
    block: suspend (AnchoredDragState, DraggableAnchors<*>) -> Unit,
) {
    // The anchors are read through the lambda passed to restartOnInputChange. The block then
    // receives the same state together with whatever anchors value that call supplies.
    restartOnInputChange({ state.anchors }) { latestAnchors -> block(state, latestAnchors) }
}

/**
 * Publishes the job held by [jobRef] as cancelled, read at the time this runs.
 */
suspend fun cancelImportJob(
    importer: ManagedCopyImporter,
    jobRef: Ref.ObjectRef<ImportAcquisitionJob>,
) {
    // The copy sets stage to CANCELLED and resets bytesCopied to 0; every other field of the job
    // is kept.
    importer.jobStore.runJob(
        jobRef.element.copy(
            stage = SerializerRegistry.CANCELLED,
            bytesCopied = 0,
        ),
    )
}

suspend fun fetchPersistedText(
    steps: MigrationSteps,
    documentId: PublicationId,
) = PublicationLoader.fetchPersisted(steps, documentId.value)

suspend fun loadResource(
    loader: ResourceLoader,
    bytes: ResourceRequest,
) = loader.load(bytes)

suspend fun migratePublicationDocument(
    documentDao: ImportJobDao,
    state: PublicationDocumentEntity,
) {
    MigrationSteps.migratePublication(documentDao, state)
}

suspend fun insertPublicationGraph(
    publications: PublicationDao,
    graph: PublicationGraph,
) {
    PublicationStore.insertGraph(publications, graph)
}

/**
 * Reads the store's state; a failed read becomes a [ReadFailure] carrying the coordinator's version.
 */
suspend fun readStateOrFailure(store: FileStore): Pair<StoreState, Boolean> {
    // The read is called with true.
    val state = try {
        store.readState(true)
    } catch (throwable: Throwable) {
        ReadFailure(throwable, store.coordinator.version())
    }
    // The second value is true whether the read succeeded or failed, so a failure shows only as a
    // ReadFailure state.
    return state to true
}

suspend fun applyLoadedXp(model: ProgressModel) {
    // The loaded XP is written into levelCounter first, so refreshLevel and then refreshState both
    // run after it is set.
    model.levelCounter.setXp(model.loadXp())
    model.refreshLevel()
    model.refreshState()
}

/**
 * Pairs the backup data with the current autoincrement counters from `sqlite_sequence`.
 */
suspend fun createBackupSnapshot(manager: BackupManager): BackupSnapshot {
    // The query goes through the writable database. sqlite_sequence holds one row per
    // AUTOINCREMENT table that has received an insert; column 0 is the table name and column 1 is
    // its counter.
    val sequences = manager.database.openHelper.writableDatabase
        .query("SELECT name, seq FROM sqlite_sequence")
        .use { cursor ->
            buildMap {
                while (cursor.moveToNext()) {
                    put(cursor.getString(0), cursor.getLong(1))
                }
            }
        }
    // The counters are captured before readBackupData runs.
    return BackupSnapshot(manager.readBackupData(), sequences)
}

suspend fun saveTrainingDetails(
    repository: TrainingRepository,
    details: TrainingDetails,
) = repository.trainingDao.insert(details)

suspend fun getRewardById(
    repository: RewardsRepository,
    id: Long?,
) = repository.rewardsDao.getById(id)

suspend fun insertRewards(
    repository: RewardsRepository,
    rewards: List<*>,
) {
    repository.rewardsDao.insertAll(rewards)
}

suspend fun insertReward(
    repository: RewardsRepository,
    reward: RewardEntity,
) {
    repository.rewardsDao.insert(reward)
}

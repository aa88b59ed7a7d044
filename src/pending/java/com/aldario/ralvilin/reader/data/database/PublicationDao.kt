/*
 * Implements PublicationStore over one RoomDatabase by delegating every method to ProbeInput.
 * performSuspending handles single statements and performInTransactionSuspending handles
 * multi-part work such as finishImport, finishMigration and finalizeDocument. Each call wraps its
 * arguments in a small work object. Many methods share one work class and differ only by an
 * integer argument. Work objects built with this receive the DAO itself. The adapter fields are
 * created once per DAO and are the only state the instance keeps. Lookups named find or read pass
 * the flags true, false; the other single-statement calls pass false, true.
 */
package com.aldario.ralvilin.reader.data.database

import app.data.dao.DaoBlock
import app.data.dao.EntityInsertAdapters
import app.data.dao.EntityWriter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import dbutil.ProbeInput
import graph.GraphInsertWork
import jobs.JobRunner
import kotlin.reflect.KClass
import app.reader.RestoreWorkCoroutine
import status.DocumentStatus
import store.DragState
import app.data.ImportCommitManifestEntity
import app.data.ImportJobEntity
import store.KeyedUpdateStatement
import store.MetadataUpdate
import app.data.MigrationJobEntity
import app.data.MigrationJobStatement
import app.data.MigrationJobUpdate
import app.data.PrepareBookWork
import app.data.PublicationDocumentEntity
import app.data.PublicationEntity
import app.data.PublicationGraph
import app.data.PublicationInsertStatement
import app.data.PublicationSourceUpdate
import app.data.PublicationStore
import app.data.PublicationUpdateStatement
import app.data.ReaderQuery
import store.ReadingState
import app.charset.ReaderTask
import work.PublicationWork

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
internal class PublicationDao(
    private val __db: RoomDatabase,
) : PublicationStore() {
    /**
     * Each adapter is built once per DAO from a fixed integer.
     */
    private val publicationInsertAdapter = EntityInsertAdapters(20)

    private val publicationLanguageInsertAdapter = EntityInsertAdapters(21)

    private val contributorInsertAdapter = EntityInsertAdapters(22)

    private val publicationSourceInsertAdapter = EntityInsertAdapters(23)

    private val publicationLinkInsertAdapter = EntityInsertAdapters(24)

    private val readingProgressInsertAdapter = EntityInsertAdapters(25)

    private val importJobInsertAdapter = EntityInsertAdapters(26)

    private val importCommitManifestInsertAdapter = EntityInsertAdapters(27)

    private val publicationDocumentInsertAdapter = EntityInsertAdapters(28)

    private val migrationJobInsertAdapter = EntityInsertAdapters(17)

    private val legacyIdMappingInsertAdapter = EntityInsertAdapters(18)

    /**
     * Unlike its neighbours, this one is an EntityWriter, not an EntityInsertAdapters.
     */
    private val legacyReadingSessionInsertAdapter = EntityWriter(2)

    /**
     * Joins EntityInsertAdapters(19) and EntityWriter(3) into one upsert adapter typed for
     * PublicationContentChunkEntity.
     */
    private val publicationContentChunkAdapter: EntityUpsertAdapter<PublicationContentChunkEntity> = EntityUpsertAdapter(EntityInsertAdapters(19), EntityWriter(3))

    /**
     * Uses ReaderQuery integer 18, while findSession uses 15 and readStagingKey uses 17; all three
     * return a nullable manifest.
     */
    public override suspend fun findManifest(importJobId: String): ImportCommitManifestEntity? {
        return ProbeInput.performSuspending(__db, true, false, ReaderQuery(importJobId, 18))
    }

    /**
     * All four inputs go to one RestoreWorkCoroutine inside performInTransactionSuspending, so
     * they are handled as one transactional block.
     */
    public override suspend fun finishMigration(
        job: MigrationJobEntity,
        graph: PublicationGraph,
        relationships: List<LegacyContentRelationshipEntity>,
        mappings: List<LegacyIdMappingEntity>,
    ) {
        ProbeInput.performInTransactionSuspending(
            __db,
            RestoreWorkCoroutine(this, job, graph, relationships, mappings, null, 1)
        )
    }

    /**
     * Returns the Int the statement yields. MigrationJobStatement gets 5 here, while
     * cleanupStaging, acquireLease and updateLocatorPosition pass 2, 3 and 4.
     */
    public override suspend fun markVisible(importedPublicationId: String, updatedAt: Long): Int {
        return ProbeInput.performSuspending(__db, false, true, MigrationJobStatement(5, updatedAt, importedPublicationId))
    }

    /**
     * PublicationInsertStatement serves seven list methods: deleteMappings 0, insertContributors
     * 1, insertSources 2, deleteSessions 3, insertLinks 4, insertRecords 5 and insertLanguages 6.
     */
    public override suspend fun insertLanguages(rows: List<PublicationLanguageEntity>) {
        ProbeInput.performSuspending(__db, false, true, PublicationInsertStatement(this, rows, 6))
    }

    /**
     * Keyed by the source book id with ReaderQuery integer 19.
     */
    public override suspend fun findMigration(sourceBookId: String): MigrationJobEntity? {
        return ProbeInput.performSuspending(__db, true, false, ReaderQuery(sourceBookId, 19))
    }

    /**
     * Job, graph and manifest go into one transactional PrepareBookWork with integer 0;
     * saveEntries uses 1 on the same class.
     */
    public override suspend fun finishImport(
        job: ImportJobEntity,
        graph: PublicationGraph,
        manifest: ImportCommitManifestEntity,
    ) {
        ProbeInput.performInTransactionSuspending(
            __db,
            PrepareBookWork(this, job, graph, manifest, null, 0)
        )
    }

    /**
     * The argument order differs from the signature: KeyedUpdateStatement takes documentKey, then
     * updatedAt, then importedPublicationId.
     */
    public override suspend fun updatePublicationPath(
        importedPublicationId: String,
        updatedAt: Long,
        documentKey: String,
    ) {
        return ProbeInput.performSuspending(
            __db, false, true,
            KeyedUpdateStatement(documentKey, updatedAt, importedPublicationId, 2)
        )
    }

    /**
     * ReaderTask with integer 5; clearStagingJob uses 6 on the same class.
     */
    public override suspend fun importPublication(
        graph: PublicationGraph,
        document: PublicationDocumentEntity,
    ) {
        ProbeInput.performInTransactionSuspending(
            __db,
            ReaderTask(this, graph, document, null, 5)
        )
    }

    /**
     * Takes an ArrayList rather than a List. The document, key and mappings go into one
     * transactional PrepareBookWork.
     */
    public override suspend fun saveEntries(
        document: PublicationDocumentEntity,
        documentKey: String,
        mappings: ArrayList<LegacyIdMappingEntity>,
    ) {
        ProbeInput.performInTransactionSuspending(
            __db,
            PrepareBookWork(this, document, documentKey, mappings, null, 1)
        )
    }

    /**
     * DaoBlock integers 20 to 26 are spread over ImportJobDao (20) and this DAO (21 to 26).
     */
    public override suspend fun insertPublication(rows: PublicationEntity) {
        ProbeInput.performSuspending(__db, false, true, DaoBlock(21, this, rows))
    }

    /**
     * Lookup by book id with ReaderQuery integer 16.
     */
    public override suspend fun findJob(bookId: String): ImportJobEntity? {
        return ProbeInput.performSuspending(__db, true, false, ReaderQuery(bookId, 16))
    }

    /**
     * Uses ReaderQuery like the lookups but with the flag pair false, true; removeStaged does the
     * same with integer 14.
     */
    public override suspend fun hidePublication(publicationId: String) {
        return ProbeInput.performSuspending(__db, false, true, ReaderQuery(publicationId, 13))
    }

    /**
     * Returns an ImportCommitManifestEntity, keyed by the import job id.
     */
    public override suspend fun findSession(importJobId: String): ImportCommitManifestEntity? {
        return ProbeInput.performSuspending(__db, true, false, ReaderQuery(importJobId, 15))
    }

    public override suspend fun cleanupStaging(importJobId: String, updatedAt: Long) {
        ProbeInput.performSuspending(__db, false, true, MigrationJobStatement(2, updatedAt, importJobId))
    }

    /**
     * Keyed by the staging key with ReaderQuery integer 17.
     */
    public override suspend fun readStagingKey(stagingKey: String): ImportCommitManifestEntity? {
        return ProbeInput.performSuspending(__db, true, false, ReaderQuery(stagingKey, 17))
    }

    /**
     * DaoBlock integer 26, with a ReadingState as payload.
     */
    public override suspend fun saveItem(state: ReadingState) {
        ProbeInput.performSuspending(__db, false, true, DaoBlock(26, this, state))
    }

    public override suspend fun insertRecords(rows: List<PublicationRecordEntity>) {
        ProbeInput.performSuspending(__db, false, true, PublicationInsertStatement(this, rows, 5))
    }

    /**
     * DaoBlock integer 25, with the flag pair false, true.
     */
    public override suspend fun validateMigration(job: MigrationJobEntity) {
        ProbeInput.performSuspending(__db, false, true, DaoBlock(25, this, job))
    }

    /**
     * The whole graph goes into one GraphInsertWork inside a transaction.
     */
    public override suspend fun insertGraphAt(graph: PublicationGraph) {
        ProbeInput.performInTransactionSuspending(__db, GraphInsertWork(this, graph, null, 5))
    }

    /**
     * Uses the flag pair false, true yet returns a nullable manifest. MigrationJobStatement
     * receives startedAt before key.
     */
    public override suspend fun acquireLease(key: String, startedAt: Long): ImportCommitManifestEntity? {
        return ProbeInput.performSuspending(__db, false, true, MigrationJobStatement(3, startedAt, key))
    }

    /**
     * PublicationSourceUpdate with integer 1. importManifest uses 0 and ensureCurrent uses 2, each
     * with different second and third argument types.
     */
    public override suspend fun migrateVisibilityAt(id: String, documentKey: String,
            updatedAt: Long) {
        return ProbeInput.performInTransactionSuspending(
            __db,
            PublicationSourceUpdate(this, id, documentKey, updatedAt, null, 1)
        )
    }

    /**
     * All six values reach one MigrationJobUpdate in a transaction. Unlike most work objects here,
     * it takes no integer, only a trailing null.
     */
    public override suspend fun pollCompletion(
        publicationId: String,
        state: ReadingState,
        documentKey: String,
        active: Boolean,
        velocity: Long,
        updatedAt: Long,
    ) {
        ProbeInput.performInTransactionSuspending(
            __db,
            MigrationJobUpdate(this, publicationId, state, documentKey, active, velocity, updatedAt, null)
        )
    }

    /**
     * PublicationUpdateStatement receives sourceHash before id, with integer 2. recordDocumentKey,
     * hasPermissionPermanent and updateCheckpoint use 1, 3 and 4.
     */
    public override suspend fun hasPermission(
        id: String,
        sourceHash: String,
    ) {
        ProbeInput.performSuspending(__db, false, true, PublicationUpdateStatement(sourceHash, id, 2))
    }

    public override suspend fun removeStaged(id: String) {
        ProbeInput.performSuspending(__db, false, true, ReaderQuery(id, 14))
    }

    /**
     * DaoBlock integer 24.
     */
    public override suspend fun deleteImportManifest(manifest: ImportCommitManifestEntity) {
        ProbeInput.performSuspending(__db, false, true, DaoBlock(24, this, manifest))
    }

    /**
     * MigrationJobStatement integer 4; updatedAt precedes the id.
     */
    public override suspend fun updateLocatorPosition(
        publicationId: String,
        updatedAt: Long,
    ) {
        return ProbeInput.performSuspending(__db, false, true, MigrationJobStatement(4, updatedAt, publicationId))
    }

    public override suspend fun updateCheckpoint(
        id: String,
        documentKey: String,
    ) {
        ProbeInput.performSuspending(__db, false, true, PublicationUpdateStatement(documentKey, id, 4))
    }

    public override suspend fun recordDocumentKey(
        publicationId: String,
        shadowKey: String,
    ) {
        ProbeInput.performSuspending(__db, false, true, PublicationUpdateStatement(shadowKey, publicationId, 1))
    }

    /**
     * The only transactional method returning a String; it returns what the
     * PublicationSourceUpdate block yields.
     */
    public override suspend fun importManifest(
        id: String,
        staging: ImportCommitManifestEntity,
        shadowKey: Long,
    ): String {
        return ProbeInput.performInTransactionSuspending(
            __db,
            PublicationSourceUpdate(this, id, staging, shadowKey, null, 0)
        )
    }

    public override suspend fun deleteMappings(mappings: List<LegacyIdMappingEntity>) {
        ProbeInput.performSuspending(__db, false, true, PublicationInsertStatement(this, mappings, 0))
    }

    /**
     * Passes bare book ids, not entities, to PublicationInsertStatement integer 3.
     */
    public override suspend fun deleteSessions(legacyBookIds: List<String>) {
        ProbeInput.performSuspending(__db, false, true, PublicationInsertStatement(this, legacyBookIds, 3))
    }

    public override suspend fun insertContributors(rows: List<ContributorEntity>) {
        ProbeInput.performSuspending(__db, false, true, PublicationInsertStatement(this, rows, 1))
    }

    public override suspend fun hasPermissionPermanent(
        publicationId: String,
        shadowKey: String,
    ) {
        ProbeInput.performSuspending(__db, false, true, PublicationUpdateStatement(shadowKey, publicationId, 3))
    }

    /**
     * Seven values, including the nullable failureMessage and the status, go into one DragState
     * inside a transaction, so they are handled together.
     */
    public override suspend fun finalizeDocument(
        document: PublicationDocumentEntity,
        shadowKey: String,
        visibleKey: String,
        sourceHash: String,
        stagingKey: String,
        failureMessage: String?,
        status: DocumentStatus,
    ) {
        ProbeInput.performInTransactionSuspending(
            __db,
            DragState(this, document, shadowKey, visibleKey, sourceHash, stagingKey, failureMessage, status, null)
        )
    }

    public override suspend fun insertSources(rows: List<SourceReferenceEntity>) {
        ProbeInput.performSuspending(__db, false, true, PublicationInsertStatement(this, rows, 2))
    }

    /**
     * DaoBlock integer 22.
     */
    public override suspend fun ensureHidden(document: PublicationDocumentEntity) {
        ProbeInput.performSuspending(__db, false, true, DaoBlock(22, this, document))
    }

    /**
     * ReaderTask integer 6, with a ReadingState and the visible key.
     */
    public override suspend fun clearStagingJob(state: ReadingState,
            visibleKey: String) {
        ProbeInput.performInTransactionSuspending(__db, ReaderTask(this, state, visibleKey, null, 6))
    }

    public override suspend fun insertLinks(rows: List<SourceLinkEntity>) {
        ProbeInput.performSuspending(__db, false, true, PublicationInsertStatement(this, rows, 4))
    }

    /**
     * DaoBlock integer 23.
     */
    public override suspend fun ensureImportJob(job: ImportJobEntity) {
        return ProbeInput.performSuspending(__db, false, true, DaoBlock(23, this, job))
    }

    /**
     * JobRunner takes now before force, the reverse of the parameter order.
     */
    public override suspend fun restoreJob(id: String, force: Boolean, now: Long) {
        ProbeInput.performSuspending(__db, false, true, JobRunner(id, now, force))
    }

    /**
     * Runs in a transaction and returns a nullable manifest from PublicationSourceUpdate integer
     * 2.
     */
    public override suspend fun ensureCurrent(publicationId: String, state: ReadingState,
            updatedAt: Long): ImportCommitManifestEntity? {
        return ProbeInput.performInTransactionSuspending(
            __db,
            PublicationSourceUpdate(this, publicationId, state, updatedAt, null, 2)
        )
    }

    /**
     * PublicationWork takes its integer first, then updatedAt, this and the id.
     */
    public override suspend fun refreshPublication(publicationId: String, updatedAt: Long) {
        ProbeInput.performInTransactionSuspending(__db, PublicationWork(2, updatedAt, this, publicationId, null))
    }

    /**
     * MetadataUpdate takes integer 1 first and the publication id last, after the four text
     * fields.
     */
    public override suspend fun updateMetadata(
        publicationId: String,
        title: String,
        author: String,
        language: String,
        description: String,
    ) {
        ProbeInput.performSuspending(
            __db, false, true,
            MetadataUpdate(1, title, author, language, description, publicationId)
        )
    }

    public companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

/*
 * Private suspend helpers that each forward a single call to an importer, a document loader, the
 * publication and migration stores, or an exercise sync repository, returning that call's result
 * where there is one. They share no state and don't call one another, so each can be used on its
 * own. One helper runs a block either directly or under a 1500 ms bound, then runs a closing step
 * in a finally, subject to a priority check.
 */
package app.charset

import app.coroutines.CoroutineBlock
import app.data.PublicationDocumentEntity
import app.data.PublicationGraph
import app.data.ReadingProgressEntity
import app.manifest.PersistedPublicationDocument
import app.reader.ArchiveFileReader
import app.reader.BookImporter
import app.reader.ReaderDocumentLoader
import app.template.EntityId
import app.backup2.ExerciseSyncRepository
import app.ui.SelectionSuspendLambda
import com.aldario.ralvilin.reader.data.database.ImportJobDao
import com.aldario.ralvilin.reader.data.database.PublicationDao
import exercise.Exercise
import app.compose.t1_2
import app.charset.xa_2
import h1.i_2
import h1.j_2
import h1.k
import i10.g_2
import java.io.File
import reader.domain.model.Publication
import reader.domain.model.PublicationId
import time.TimeRange
import app.util2.b_2

/**
 * The parser gets the publication's id and format and the file's name, and reads the contents
 * through an ArchiveFileReader wrapped around the file.
 */
private suspend fun importArchiveFile(importer: BookImporter, publication: Publication, file: File): Any? =
    importer.parser.importFile(publication.id, file.name, publication.metadata.format, ArchiveFileReader(file))


private suspend fun runProcessing(k1: k, w: Any?, x: g_2) {
    // This call completes before the CoroutineBlock is handed off on the next line.
    k1.h(w)
    i_2.f(j_2(k1, 4), CoroutineBlock(x, k1, null))
}


// Runs the block directly or bounded by 1500 ms; afterwards calls a() unless the priority is PreventUserInput
private suspend fun runTimedAction(xa: xa_2, n1: SelectionSuspendLambda, t1: t1_2) {
    try {
        val skipTimeout = xa.a
        // When xa.a is true, the block runs with no time limit.
        if (skipTimeout) n1()
        else b_2.G(1500L) { n1() }
    } finally {
        // Because this is in finally, the check runs whether the block returns or throws.
        if (t1 != t1_2.PreventUserInput) xa.a()
    }
}


private suspend fun importPublicationDocumentFor(dao: PublicationDao, graph: PublicationGraph, entity: PublicationDocumentEntity) {
    app.data.PublicationStore.importPublicationDocument(dao, graph, entity)
}


private suspend fun clearStagingFor(dao: PublicationDao, entity: ReadingProgressEntity, s: String) {
    app.data.PublicationStore.clearStaging(dao, entity, s)
}


private suspend fun loadDocumentFor(loader: ReaderDocumentLoader, id: PublicationId, publication: Publication): Any? =
    loader.loadDocument(id, publication)


private suspend fun migrateWithConverterFor(dao: ImportJobDao, entity: PublicationDocumentEntity, converter: PersistedPublicationDocument) {
    app.data.MigrationSteps.migrateWithConverter(dao, entity, converter)
}


/**
 * The repository's result is returned unchanged, typed as Any?.
 */
private suspend fun upsertExerciseTask(sync: ExerciseSyncRepository, id: EntityId, exercise: Exercise): Any? =
    sync.repository.upsertTaskForSession(id, exercise)


/**
 * A null l is passed through to insertEntry as is.
 */
private suspend fun insertTimedEntry(sync: ExerciseSyncRepository, range: TimeRange, l: Long?): Any? =
    sync.repository.insertEntry(range, l)

/*
 * Packs many small operations into one Function1 class: index picks the operation, receiver and
 * argument are fixed at construction, and invoke's parameter supplies the rest. Cases 0 to 27 cast
 * receiver to a DAO, argument to an entity or list, and the parameter to an SQLiteConnection, then
 * hand the connection and argument to one of that DAO's adapters. Case 28 and the else branch use
 * no DAO and work only on the three objects passed through the same slots. The caller must pair
 * each index with the receiver and argument types its case expects; any mismatch throws
 * ClassCastException at a cast, before any other call in that case.
 */
package app.data.dao

import app.config.entity.BlockOfWordsConfigEntity
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.FlashOfWordsConfigEntity
import app.config.entity.FocusingOfAttentionConfigEntity
import app.config.entity.GreenDotConfigEntity
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.MathematicsConfigEntity
import app.config.entity.SolveRexConfigEntity
import app.config.entity.WeldeVioConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.MideLiaConfigEntity
import app.data.ImportCommitManifestEntity
import app.data.ImportJobEntity
import app.data.MigrationJobEntity
import app.data.PublicationDocumentEntity
import app.data.PublicationEntity
import app.data.ReadingProgressEntity
import app.data.dao2.BlockOfWordsConfigDao
import app.data.dao2.ColumnsOfWordsConfigDao
import app.data.dao2.FlashOfWordsConfigDao
import app.data.dao2.FocusingOfAttentionConfigDao
import app.data.dao2.GreenDotConfigDao
import app.data.dao2.LineOfSightConfigDao
import app.data.dao2.MathematicsConfigDao
import app.data.dao2.SolveRexConfigDao
import app.data.dao2.WeldeVioConfigDao
import app.data.dao2.RunningWordsConfigDao
import app.data.dao2.MideLiaConfigDao
import app.data.result.CompositeResultEntity
import app.data.result.MistakeResultEntity
import app.data.result.SpeedResultEntity
import app.data.result.TimeResultEntity
import app.data.training.CourseResultEntity
import app.data.training.CourseToTrainingResultEntity
import app.data.training.TrainingResultEntity
import com.aldario.ralvilin.reader.data.database.ImportJobDao
import com.aldario.ralvilin.reader.data.database.MigrationJobDao
import com.aldario.ralvilin.reader.data.database.ProgressDao
import com.aldario.ralvilin.reader.data.database.PublicationDao
import androidx.sqlite.SQLiteConnection as a_2

/**
 * Receiver and argument are typed Any? so one class serves every case, which means nothing about
 * them is checked until invoke runs the matching branch.
 */
class DaoBlock(
    val index: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {
    /**
     * Returns the adapter call's value for cases 0, 2 to 17 and 23, a list of Longs for case 18,
     * and Unit for every other case, so callers must not expect a value from the Unit cases.
     */
    override fun invoke(p1: Any?): Any? {
        // Any index outside 0 to 28, including a negative one, falls through to the else branch.
        when (index) {
            0 -> {
                val dao = receiver as LegacyReadingDao
                val entity = argument as MistakeResultEntity
                val connection = p1 as a_2
                // Mistake, speed and time results (cases 0, 2 and 3) go through e and its value is
                // returned, while the composite result in case 1 goes through d and the call
                // yields Unit.
                return dao.mistakeResultAdapter.e(connection, entity)
            }
            1 -> {
                val dao = receiver as LegacyReadingDao
                val entity = argument as CompositeResultEntity
                val connection = p1 as a_2
                dao.compositeResultAdapter.d(connection, entity)
                return Unit
            }
            2 -> {
                val dao = receiver as LegacyReadingDao
                val entity = argument as SpeedResultEntity
                val connection = p1 as a_2
                return dao.speedResultAdapter.e(connection, entity)
            }
            3 -> {
                val dao = receiver as LegacyReadingDao
                val entity = argument as TimeResultEntity
                val connection = p1 as a_2
                return dao.timeResultAdapter.e(connection, entity)
            }
            4 -> {
                // Cases 4 to 6 target ResultDao2 instead of LegacyReadingDao, with one adapter
                // each for training, course and course-to-training results.
                val dao = receiver as ResultDao2
                val entity = argument as TrainingResultEntity
                val connection = p1 as a_2
                return dao.trainingResultAdapter.e(connection, entity)
            }
            5 -> {
                val dao = receiver as ResultDao2
                val entity = argument as CourseResultEntity
                val connection = p1 as a_2
                return dao.courseResultAdapter.e(connection, entity)
            }
            6 -> {
                val dao = receiver as ResultDao2
                val entity = argument as CourseToTrainingResultEntity
                val connection = p1 as a_2
                return dao.courseToTrainingResultAdapter.e(connection, entity)
            }
            7 -> {
                // Cases 7 to 17 share one pattern: each config DAO has a single entityAdapter, and
                // the argument must be the entity type of that same DAO.
                val dao = receiver as BlockOfWordsConfigDao
                val entity = argument as BlockOfWordsConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            8 -> {
                val dao = receiver as ColumnsOfWordsConfigDao
                val entity = argument as ColumnsOfWordsConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            9 -> {
                val dao = receiver as FlashOfWordsConfigDao
                val entity = argument as FlashOfWordsConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            10 -> {
                val dao = receiver as FocusingOfAttentionConfigDao
                val entity = argument as FocusingOfAttentionConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            11 -> {
                val dao = receiver as GreenDotConfigDao
                val entity = argument as GreenDotConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            12 -> {
                val dao = receiver as LineOfSightConfigDao
                val entity = argument as LineOfSightConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            13 -> {
                val dao = receiver as MathematicsConfigDao
                val entity = argument as MathematicsConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            14 -> {
                val dao = receiver as SolveRexConfigDao
                val entity = argument as SolveRexConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            15 -> {
                val dao = receiver as WeldeVioConfigDao
                val entity = argument as WeldeVioConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            16 -> {
                val dao = receiver as RunningWordsConfigDao
                val entity = argument as RunningWordsConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            17 -> {
                val dao = receiver as MideLiaConfigDao
                val entity = argument as MideLiaConfigEntity
                val connection = p1 as a_2
                return dao.entityAdapter.e(connection, entity)
            }
            18 -> {
                val dao = receiver as ProgressDao
                // Requires an ArrayList, whereas case 19 accepts any List; elements stay untyped
                // and each non-null one goes to adapter.a as it is.
                val entities = argument as ArrayList<*>
                val connection = p1 as a_2
                val adapter = dao.__insertAdapterOfLegacyReadingSessionEntity
                // Null entries are not inserted and are reported as -1.
                return buildList<Long> {
                    // INSERT OR IGNORE skips a row that breaks a uniqueness constraint without
                    // raising an error, and the loop still adds u5.b_2.C's value for that item;
                    // use closes the statement after the last item or when any call inside throws.
                    connection.p0("INSERT OR IGNORE INTO `legacy_reading_session` (`legacy_source_fingerprint`,`legacy_session_id`,`legacy_book_id`,`publication_id`,`reading_mode_id`,`duration`,`average_speed`,`time_in_ms`) VALUES (?,?,?,?,?,?,?,?)").use { statement ->
                        for (item in entities) {
                            if (item != null) {
                                adapter.a(statement, item)
                                statement.n0()
                                // Resetting after each n0 lets the one statement take the next
                                // item, so a list of any length needs a single p0 call; for
                                // entities [a, null, b] the result has three entries with -1 in
                                // the middle, keeping positions aligned with the input.
                                statement.reset()
                                add(u5.b_2.C(connection))
                                continue
                            }
                            add(-1L)
                        }
                    }
                }
            }
            19 -> {
                val dao = receiver as ImportJobDao
                val entities = argument as List<*>
                val connection = p1 as a_2
                // The whole list goes to the upsert adapter in one c call, so unlike case 18 no
                // per-item values come back and null entries are left to that adapter.
                dao.upsertAdapter.c(connection, entities)
                return Unit
            }
            20 -> {
                val dao = receiver as ImportJobDao
                val entity = argument as ImportJobEntity
                val connection = p1 as a_2
                // Cases 20 to 22 and 24 to 27 each pass one entity to d or a and return Unit; case
                // 22 writes an ImportJobEntity through PublicationDao's own importJobAdapter, not
                // through ImportJobDao.
                dao.importJobAdapter.d(connection, entity)
                return Unit
            }
            21 -> {
                val dao = receiver as PublicationDao
                val entity = argument as PublicationEntity
                val connection = p1 as a_2
                dao.publicationAdapter.d(connection, entity)
                return Unit
            }
            22 -> {
                val dao = receiver as PublicationDao
                val entity = argument as ImportJobEntity
                val connection = p1 as a_2
                dao.importJobAdapter.d(connection, entity)
                return Unit
            }
            23 -> {
                val dao = receiver as PublicationDao
                val entity = argument as PublicationDocumentEntity
                val connection = p1 as a_2
                // The only case from 19 to 27 that returns its adapter's value, here from c.
                return dao.publicationDocumentAdapter.c(connection, entity)
            }
            24 -> {
                val dao = receiver as PublicationDao
                val entity = argument as ImportCommitManifestEntity
                val connection = p1 as a_2
                dao.importCommitManifestAdapter.d(connection, entity)
                return Unit
            }
            25 -> {
                val dao = receiver as PublicationDao
                val entity = argument as MigrationJobEntity
                val connection = p1 as a_2
                dao.migrationJobAdapter.d(connection, entity)
                return Unit
            }
            26 -> {
                val dao = receiver as PublicationDao
                val entity = argument as ReadingProgressEntity
                val connection = p1 as a_2
                dao.readingProgressAdapter.a(connection, entity)
                return Unit
            }
            27 -> {
                val dao = receiver as MigrationJobDao
                val entity = argument as ReadingProgressEntity
                val connection = p1 as a_2
                // Same entity type as case 26 but through MigrationJobDao's adapter, so the two
                // cases differ only in the receiver and the field used.
                dao.__insertAdapterOfReadingProgressEntity.a(connection, entity)
                return Unit
            }
            28 -> {
                val state = receiver as q0.a1_2
                val brush = argument as e2.w_2
                val scope = p1 as x2.k0_2
                // scope.a() runs on every call, before the flag check, so it happens even when w
                // is not called.
                scope.a()
                // Calls w only when the value of s or of t is true, so s false with t true still
                // calls it; both values must be Booleans, and anything else throws at the cast.
                if ((state.s.value as Boolean) || (state.t.value as Boolean)) {
                    g2.f_2.w(scope, brush, 0L, 0L, 0.0f, null, 0, 126)
                }
                return Unit
            }
            else -> {
                val measurables = receiver as List<*>
                val constraints = argument as q0.c1
                val placementScope = p1 as v2.e2_2.a_2
                // d receives the list and constraints.a; when it returns null nothing is placed
                // and Unit is returned.
                val cache = q0.m_2.d(measurables, constraints.a)
                if (cache != null) {
                    // Entries are handled in list order, each expected to be a Pair of a v2.e2_2
                    // and an optional function.
                    for (i in 0 until cache.size) {
                        val output = cache[i] as Pair<*, *>
                        val value = output.first as v2.e2_2
                        // A second element that is neither null nor a function throws at this
                        // cast, and a function whose result is not a v3.o_2 throws when that
                        // result is cast.
                        val extra = output.second as (() -> Any?)?
                        // Placeables without a position provider are placed at the origin.
                        val size = if (extra != null) (extra() as v3.o_2).a else 0L
                        v2.e2_2.a_2.h(placementScope, value, size)
                    }
                }
                return Unit
            }
        }
    }
}

/*
 * Declares the Koin modules for stored data: trainingDataModule builds the two Room databases and
 * exposes their DAOs and the training repository, and storesModule registers the preference
 * stores. Every definition is a single, so each database, DAO and store is built on first request
 * and then shared. The DAO singles resolve their database single, so a database is built by
 * whichever DAO or repository is asked for first.
 */
@file:JvmName("DataModules")

package app.database

import android.content.SharedPreferences
import androidx.room.Room
import app.assessment.AssessmentMigrations
import com.aldario.ralvilin.assessment.data.ReadingAssessmentRoomDatabase
import app.model.base.UnlockPreferences
import app.settings3.ReadingPreferences
import app.training2.TrainingRepository
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import preferences.PreferenceStore
import settings.SettingsManager
import storage.Dao

/** The training database "trainings_database" and its DAOs (ModuleDefinitionFactory body 11). */
fun trainingDataModule(): Module = module {
    // Room chooses which migrations to run from their start and end versions, not from their
    // order in this list. If an installed version has no path to the current one, opening
    // fails, because no destructive fallback is set.
    single<RoomTrainingDatabase> {
        // The third argument is the database file name; a different name would open a new, empty
        // file instead of the installed data.
        Room.databaseBuilder(androidContext(), RoomTrainingDatabase::class.java, "trainings_database")
            .addMigrations(
                Migrations.migration1To2,
                Migrations.migration2To3,
                Migrations.migration3To4,
                Migrations.configMigration2,
                Migrations.migration5To6,
                Migrations.migration6To7,
                Migrations.migration7To8,
                Migrations.migration8To9,
                Migrations.configMigration3,
                Migrations.configMigration0,
                Migrations.configMigration1,
                Migrations.migration12To13,
            )
            .build()
    }
    // Each DAO is taken once from the single database, so every consumer shares the same DAO
    // object.
    single { get<RoomTrainingDatabase>().resultDao() }
    single { get<RoomTrainingDatabase>().recordQueries() }
    single { get<RoomTrainingDatabase>().marker() }
    // Also bound to Dao, so get<Dao>() and get<TrainingRepository>() return this one instance;
    // CourseCoordinator casts its Dao back to TrainingRepository and relies on this.
    single { TrainingRepository(get()) } bind Dao::class
    // A separate database file with its own migration chain (ModuleDefinitionFactory body 24).
    single<ReadingAssessmentRoomDatabase> {
        Room.databaseBuilder(androidContext(), ReadingAssessmentRoomDatabase::class.java, "assessment_database")
            .addMigrations(AssessmentMigrations.migration())
            .build()
    }
    single { get<ReadingAssessmentRoomDatabase>().readingAssessmentDao() }
}

/** The preference stores (ModuleDefinitionFactory bodies 0, 2, 4, 10 and the unlock stores). */
fun storesModule(): Module = module {
    // Two classes named SharedPrefsStore and two named PreferencesStore live in different
    // packages; the qualified names keep each definition keyed to its own type.
    single { settings4.SharedPrefsStore(androidContext()) }
    single { app.prefs2.ColumnsOfWordsPreferences(androidContext()) }
    single { app.prefs.PreferencesStore(androidContext()) }
    single { settings3.SingleTrainingStore(androidContext()) }
    single { app.preferences.PreferencesStore(androidContext()) }
    single<SharedPreferences> { PreferenceStore.get(androidContext()) }
    single<settings.PrefsStore> { settings.SharedPrefsStore(get()) }
    single { ReadingPreferences(androidContext()) } bind SettingsManager::class
    // Both unlock stores share one class and differ only by qualifier, so they must be requested
    // with named(...); a plain get<UnlockPreferences>() matches neither.
    single(named("brivarix")) { UnlockPreferences(androidContext(), "brivarix") }
    single(named("rules_of_success")) { UnlockPreferences(androidContext(), "rules_of_success") }
}

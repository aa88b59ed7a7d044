@file:JvmName("DataModules")

package app.database

import androidx.room.Room
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The training database "trainings_database" and its DAOs (ModuleDefinitionFactory body 11). */
fun trainingDataModule(): Module = module {
    // Room chooses which migrations to run from their start and end versions, not from their
    // order in this list. If an installed version has no path to the current one, opening
    // fails, because no destructive fallback is set.
    single<RoomTrainingDatabase> {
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
    single { get<RoomTrainingDatabase>().resultDao() }
    single { get<RoomTrainingDatabase>().recordQueries() }
    single { get<RoomTrainingDatabase>().marker() }
}

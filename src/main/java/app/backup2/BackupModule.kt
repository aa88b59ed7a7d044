/*
 * Koin module for backup and restore. It holds a singleton CourseStore seeded from the data
 * source's summary, and a singleton BackupRestorer also bound as BackupService. It also builds the
 * BackupViewModel from five use cases.
 */
package app.backup2

import app.course3.CourseStore
import app.training3.DataSource
import app.backup.usecase.ExportFileByGoogleDriveUseCase
import app.backup.usecase.ImportFileByGoogleDriveUseCase
import app.backup.usecase.InsertBackupInformationUseCase
import app.backup.usecase.ParseAndVerifyBackupFileUseCase
import app.backup.usecase.SaveBackupFileUseCase
import app.backup3.BackupViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The backup and restore of the user's data (ModuleDefinitionFactory bodies 16 and 22): the course
 * store and BackupRestorer, which the backup/restore workers resolve as BackupService.
 */
val backupModule = module {
    // Body 16: the defaults are the first course plan's training and repeat count.
    single { get<DataSource>().getSummary().let { CourseStore(androidContext(), it.training.id, it.repeatCount) } }
    // bind makes every get of BackupService return this same singleton, which each use case below
    // resolves.
    single { BackupRestorer(androidContext(), get(), get()) } bind BackupService::class
    viewModel {
        // The two drive use cases take no arguments and are created directly.
        BackupViewModel(
            ImportFileByGoogleDriveUseCase(), ExportFileByGoogleDriveUseCase(),
            SaveBackupFileUseCase(get()), ParseAndVerifyBackupFileUseCase(get()), InsertBackupInformationUseCase(get()),
        )
    }
}

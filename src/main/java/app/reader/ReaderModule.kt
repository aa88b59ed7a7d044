/*
 * Wires the reader into Koin as singles, so the container, the screens and the migration all share
 * one database and one repository.
 */
package app.reader

import androidx.room.Room
import app.data.PublicationRepository
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.reader.document.DocumentResources
import java.io.File

/** The reader's Koin definitions: one container for the app, the reader database and its repository. */
val readerModule = module {
    // The two get() calls resolve the ReaderDatabase and the PublicationRepository singles below.
    single<AppContainer> { AppContainerImpl(androidContext(), get(), get()) }
    // "reader_database" is the legacy library's file (LegacyMigrator reads it), so this schema has its own.
    single<ReaderDatabase> { Room.databaseBuilder(androidContext(), ReaderDatabase::class.java, "reader_library_database").build() }
    // Backed by the same ReaderDatabase single.
    single { PublicationRepository(get(), ReaderTelemetry.CLOCK) }
    // part legacy: the repository that migrates the legacy library
    single { ReaderRepository(androidContext(), get()) }
    // The decoded covers of the library and the details, over the import's stored resources.
    single { CoverBitmapCache(DocumentResources(File(androidContext().filesDir, "reader"))) }
}

/*
 * Creates one of six DAO objects over a single ReaderDatabase_Impl, chosen by the int given at
 * construction. Every invoke builds a new DAO, so nothing is cached here. The class implements
 * Kotlin's no-argument function type, so an instance can be passed wherever a () -> Any is
 * expected.
 */
package app.data;

import com.aldario.ralvilin.reader.data.database.ImportJobDao;
import com.aldario.ralvilin.reader.data.database.LanguageDao;
import com.aldario.ralvilin.reader.data.database.MigrationJobDao;
import com.aldario.ralvilin.reader.data.database.ProgressDao;
import com.aldario.ralvilin.reader.data.database.PublicationDao;
import com.aldario.ralvilin.reader.data.database.ReaderDatabase_Impl;
import com.aldario.ralvilin.reader.data.database.SessionDao;

import kotlin.jvm.functions.Function0;

public final class DatabaseDaoFactory implements Function0 {
    /**
     * Selector read by invoke: values 0 to 4 each pick a specific DAO, and every other value,
     * negatives included, picks PublicationDao.
     */
    public final int horizontalSpacing;
    /**
     * The database that every DAO built by this instance is constructed over.
     */
    public final ReaderDatabase_Impl cellHeights;

    public DatabaseDaoFactory(ReaderDatabase_Impl database, int i) {
        this.horizontalSpacing = i;
        this.cellHeights = database;
    }

    @Override
    public final Object invoke() {
        // For example, new DatabaseDaoFactory(db, 3).invoke() returns a new ImportJobDao(db),
        // while a selector of 7 or -1 reaches default and returns a PublicationDao.
        switch (this.horizontalSpacing) {
            case 0: {
                int version = ReaderDatabase_Impl.VERSION;
                return new SessionDao(this.cellHeights);
            }
            case 1: {
                int version = ReaderDatabase_Impl.VERSION;
                return new MigrationJobDao(this.cellHeights);
            }
            case 2: {
                int version = ReaderDatabase_Impl.VERSION;
                return new LanguageDao(this.cellHeights);
            }
            case 3: {
                int version = ReaderDatabase_Impl.VERSION;
                return new ImportJobDao(this.cellHeights);
            }
            case 4: {
                int version = ReaderDatabase_Impl.VERSION;
                return new ProgressDao(this.cellHeights);
            }
            default: {
                int version = ReaderDatabase_Impl.VERSION;
                return new PublicationDao(this.cellHeights);
            }
        }
    }
}

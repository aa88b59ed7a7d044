/*
 * Singleton no-argument function that obtains the ReaderDatabase from
 * ProgressIndicatorHost.resolve.
 */
package app.data;

import com.aldario.ralvilin.reader.data.database.ReaderDatabase;

import host.ProgressIndicatorHost;

import kotlin.jvm.functions.Function0;

public final class ReaderDatabaseProvider implements Function0 {
    /**
     * A shared instance that holds no state; every invoke makes a new resolve call.
     */
    public static final ReaderDatabaseProvider INSTANCE = new ReaderDatabaseProvider();

    @Override
    public final Object invoke() {
        return ProgressIndicatorHost.resolve(ReaderDatabase.class);
    }
}

package com.aldario.ralvilin.training.data;

import persistence.AppDatabase;

import cleanup.Clearable;

/**
 * An abstract class over a Database object for the application.
 */
public abstract class RoomTrainingDatabase extends AppDatabase implements Clearable {

    @Override
    public final void clear() {
        this.clearAllTables();
    }
}

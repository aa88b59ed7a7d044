/*
 * Abstract Room database that callers also use through the TrainingDatabase interface.
 */
package com.aldario.ralvilin.trainings.data;

import androidx.room.RoomDatabase;

import app.main.core.trainings.data.TrainingDatabase;

public abstract class RoomTrainingDatabase extends RoomDatabase implements TrainingDatabase {
}

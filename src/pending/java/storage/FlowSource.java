package storage;

import app.training.data.CourseWorkoutId;

import y10.i_2;

/**
 * Exposes a stream of updates plus a one-shot collect per workout.
 */
public interface FlowSource {
    i_2 getUpdates();

    Object collect(CourseWorkoutId courseWorkoutId, a10.c_2 continuation);
}

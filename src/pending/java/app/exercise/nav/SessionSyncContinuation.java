/*
 * Its fields hold a session, a timestamp, a request and a retry flag for CourseCoordinator.
 * invokeSuspend saves its argument in result and ORs the top bit into label itself rather than
 * into a separate flags field. It then calls owner.checkAndOpenExercise again with null and false
 * arguments, passing this object last.
 */
package app.exercise.nav;

import exercise.Exercise;

import app.training.data.CourseWorkoutId;

public final class SessionSyncContinuation extends a10.c_2 {

    public Exercise session;
    public Long timestamp;
    public CourseWorkoutId request;
    public Object result;
    public boolean isRetry;
    public int label;
    public final CourseCoordinator owner;

    public SessionSyncContinuation(CourseCoordinator courseCoordinator, y00.d_2 continuation) {
        super(continuation);
        this.owner = courseCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.checkAndOpenExercise(null, null, null, false, false, this);
    }
}

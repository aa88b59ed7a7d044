/*
 * Suspending five-argument function reference that casts its arguments to an Exercise, an optional
 * Long, a CourseWorkoutId and two Booleans, and passes them in that order to startCourseExercise
 * on its CourseCoordinator receiver, returning that call's result.
 */
package app.di2

import app.exercise.nav.CourseCoordinator
import app.training.data.CourseWorkoutId
import kotlin.jvm.internal.FunctionReferenceImpl
import exercise.Exercise

class SuspendPrepareAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (Any?, Any?, Any?, Any?, Any?) -> Any? {

    override suspend fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val coord = receiver
        val ex = p1 as Exercise
        val ghold = p2 as Long?
        val courseId = p3 as CourseWorkoutId
        val res = p4 as Boolean
        val genDate = p5 as Boolean
        return (coord as CourseCoordinator).startCourseExercise(ex, ghold, courseId, res, genDate)
    }
}

/*
 * Zero-argument function reference that calls onComplete on its CourseCoordinator receiver and
 * returns Unit; a receiver of another type makes the cast throw.
 */
package app.di2

import app.exercise.nav.CourseCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

class ExerciseActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any {

    override operator fun invoke(): Any {
        (receiver as CourseCoordinator).onComplete()
        return Unit
    }
}

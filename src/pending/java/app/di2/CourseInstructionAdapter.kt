/*
 * Wraps a one-argument function reference whose receiver is a CourseCoordinator. Invoking it with
 * an Exercise runs the coordinator's beforeNavigation hook, then shows an InstructionFragment for
 * that exercise under the "course_exercise_instruction" tag.
 */
package app.di2

import app.exercise.nav.CourseCoordinator
import instruction.InstructionFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import exercise.Exercise
import app.navigation.Navigator

class CourseInstructionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any {

    override operator fun invoke(p1: Any?): Any {
        // A non-Exercise argument throws ClassCastException here, before any navigation happens.
        val ex = p1 as Exercise
        val coord = receiver as CourseCoordinator
        coord.beforeNavigation("course_exercise_instruction")
        val nav = coord.navigator2 as Navigator
        nav.show(InstructionFragment.newInstance(ex), "course_exercise_instruction")
        return Unit
    }
}

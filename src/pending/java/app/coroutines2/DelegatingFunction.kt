/*
 * Turns a two-argument call into one of two actions picked by kind: kind 0 starts a fling job in
 * the receiver node's coroutine scope, and any other kind passes the arguments on to the receiver;
 * both return Unit.
 */
package app.coroutines2

import androidx.compose.runtime.Composer
import app.utils.CoroutineUtils

class DelegatingFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) : kotlin.jvm.internal.a_2(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kind 0 launches in the node's scope and returns at once without waiting for the fling.
        0 -> {
            val collection = p1 as v3.z_2
            val flingBehavior = (receiver as FlingHost)
            CoroutineUtils.launch(flingBehavior.node.coroutineScope(), FlingLaunchBlock(flingBehavior, collection.a, null, 1))
            Unit
        }
        else -> {
            (receiver as r1.f_2).a(p2 as Int, p1 as Composer)
            Unit
        }
    }
}

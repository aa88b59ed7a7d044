/*
 * A single callable class with two behaviours, chosen by the constructor that ran. mode records
 * which one, and the untyped shared fields are cast back to that constructor's types. Mode 0
 * stores the result of source.d on the RegistrationHolder and returns a RegistrationHandle
 * wrapping it. Mode 1 calls owner.q.addView and then owner.k. The argument given to invoke is
 * ignored.
 */
package app.widgets

import app.data.query.p0_2
import androidx.compose.runtime.MutableState as q1_2
import v3.s_2
import z3.f0_2
import z3.l0_2

class ViewFactoryLambda : (p0_2) -> Any {
  val mode: Int

  val owner: Any

  val source: Any

  val tag: String

  val callbacks: Any

  val extra: Any

  constructor(owner: RegistrationHolder, source: g.e_2, tag: String,
              callbacks: h.a_2, extra: q1_2) {
    mode = 0
    this.owner = owner
    this.source = source
    this.tag = tag
    this.callbacks = callbacks
    this.extra = extra
  }

  constructor(owner: f0_2, source: () -> Unit,
              callbacks: l0_2, tag: String, extra: s_2) {
    mode = 1
    this.owner = owner
    this.source = source
    this.callbacks = callbacks
    this.tag = tag
    this.extra = extra
  }

  /**
   * Any mode other than 0 takes the second branch, whose casts expect the second constructor's
   * types.
   */
  override operator fun invoke(p1: p0_2): Any = when (mode) {
    0 -> {
      val owner = owner as RegistrationHolder
      val source = source as g.e_2
      val callbacks = callbacks as h.a_2
      val extra = extra as q1_2
      val b = a60.a_2(extra, 10)
      owner.registration = source.d(tag, callbacks, b)
      RegistrationHandle(owner)
    }
    else -> {
      val owner = owner as f0_2
      owner.q.addView(owner, owner.r)
      @Suppress("UNCHECKED_CAST")
      val source = source as () -> Unit
      val callbacks = callbacks as l0_2
      val extra = extra as s_2
      owner.k(source, callbacks, tag, extra)
      z3.i_2(owner)
    }
  }
}

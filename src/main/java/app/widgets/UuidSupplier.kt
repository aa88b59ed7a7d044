/*
 * A callable that returns a fresh random UUID string in mode 0 and null in any other mode.
 */
package app.widgets

import java.util.UUID

class UuidSupplier(val mode: Int) : () -> Any? {

  override operator fun invoke(): Any? = when (mode) {
    0 -> UUID.randomUUID().toString()
    1 -> null
    else -> null
  }

  companion object {
    val UUID_PROVIDER: UuidSupplier = UuidSupplier(0)

    val NOOP_FIRST: UuidSupplier = UuidSupplier(1)

    val NOOP_SECOND: UuidSupplier = UuidSupplier(2)
  }
}

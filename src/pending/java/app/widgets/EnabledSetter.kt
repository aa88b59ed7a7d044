/*
 * A no-argument callable that applies the stored enabled flag to its ToggleTarget on each call.
 */
package app.widgets

class EnabledSetter : () -> Unit {
  val view: ToggleTarget

  val enabled: Boolean

  constructor(view: ToggleTarget, enabled: Boolean) {
    this.view = view
    this.enabled = enabled
  }

  override operator fun invoke() {
    view.setEnabled(enabled)
  }
}

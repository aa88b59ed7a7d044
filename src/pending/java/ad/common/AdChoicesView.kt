package ad.common

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** A View that can be recorded as the AdChoices view of an [EmbeddedNativeInternal]. */
class AdChoicesView : RelativeLayout {
  /**
   * All four platform constructors are kept so the view can be inflated from XML layouts with or
   * without attributes and styles.
   */
  constructor(context: Context) : super(context) {}

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {}

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
  ) {}
}

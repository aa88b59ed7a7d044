package ad.common

import dramerex.e62
import dramerex.ks
import dramerex.ql0
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd
import java.lang.ref.WeakReference

/**
 * A base layout class for native ad layouts. It keeps an overlay view on top of its children and
 * records the native ad asset views through the setters [setHeadlineView],
 * [setCallToActionView], [setAdChoicesView], [setIconView], and [setStarRatingView].
 */
abstract class EmbeddedNativeInternal : FrameLayout {

  /**
   * Every constructor creates the overlay first, because the helper is given the overlay and the
   * layout hooks below refer to it.
   */
  constructor(context: Context) : super(context) {
    overlayLayout = createOverlayLayout(context)
    containerHelper = e62(this, overlayLayout)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    overlayLayout = createOverlayLayout(context)
    containerHelper = e62(this, overlayLayout)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    overlayLayout = createOverlayLayout(context)
    containerHelper = e62(this, overlayLayout)
  }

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
  ) {
    overlayLayout = createOverlayLayout(context)
    containerHelper =
      e62(
        this,
        overlayLayout
      )
  }

  /**
   * Both properties are set in every constructor, so they are never uninitialized once
   * construction returns.
   */
  private val overlayLayout: FrameLayout
  private val containerHelper: e62

  /** Creates a full-size overlay layout and adds it to this view. */
  fun createOverlayLayout(context: Context): FrameLayout {
    val overlay = FrameLayout(context)
    overlay.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    // This addView goes through the override below, which brings the overlay to the front after it
    // is added.
    addView(overlay)
    return overlay
  }

  /**
   * [EmbeddedNativeInternal] forces its own overlay view to be at the top of the view stack after
   * a child is added.
   */
  override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    // After any child is added the overlay is moved back on top, so new children never cover it.
    super.addView(child, index, params)
    super.bringChildToFront(overlayLayout)
  }

  /**
   * To make sure the overlay stays on top, the [EmbeddedNativeInternal] forces [bringChildToFront]
   * to use its own overlay view.
   */
  override fun bringChildToFront(child: View?) {
    super.bringChildToFront(child)

    // Skipping this when the child is the overlay avoids moving it to the front twice.
    if (overlayLayout != child) {
      super.bringChildToFront(overlayLayout)
    }
  }

  /** Record the native ad headline view in the publisher's ad layout. */
  var headlineView: View?
    get() = containerHelper.b("3001")
    set(headlineView) = containerHelper.a(headlineView, "3001")

  /** Record the native ad call to action view in the publisher's ad layout. */
  var callToActionView: View?
    get() = containerHelper.b("3002")
    set(callToActionView) = containerHelper.a(callToActionView, "3002")

  /**
   * Record the AdChoices view in the publisher's ad layout. The getter returns null if the recorded
   * view is not an [AdChoicesView].
   */
  var adChoicesView: AdChoicesView?
    get() =
      containerHelper.b(
        "3011"
      ) as? AdChoicesView
    set(adChoicesView) {
      containerHelper.a(adChoicesView, "3011")
    }

  /**
   * Record the image view that will display the app icon of the advertiser in the publisher's ad
   * layout.
   */
  var iconView: View?
    get() = containerHelper.b("3003")
    set(iconView) = containerHelper.a(iconView, "3003")

  /** Record the advertiser's star rating view in the publisher's ad layout. */
  var starRatingView: View?
    get() = containerHelper.b("3009")
    set(starRatingView) = containerHelper.a(starRatingView, "3009")

  /** Returns the [e62] that records the asset views of this [EmbeddedNativeInternal]. */
  val nativeAdViewContainer: e62
    get() = containerHelper

  /**
   * Reports intercepted touch events to the native ad's tracking when the related flags are
   * enabled. Never intercepts the event.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // The block locks the helper so its state is read consistently while a touch event is
    // reported.
    containerHelper.let { container ->
      synchronized(container) {
        // When this flag is set the event is not reported at all.
        if (container.d.get()) {
          return@let
        }
        container.i?.apply {
          // Reporting needs a tracking manager; without one nothing below runs.
          l?.let { trackingManager ->
            if (u.a("gads:report_touch_event_on_intercept_touch:enabled",
                false,
                ks.b
              )
            ) {
              trackingManager.a(container.b, ev)
            }
            container.i?.let { ad ->
              if (ad.u.a("gads:native_ad_view:on_intercept_touch_event:enabled",
                  true,
                  ks.b
                )
              ) {
                container.i?.v?.let { (it as ql0).a(ev) }
                // Only when the manager reports a nonzero value does it keep a weak reference to
                // this layout, so the layout can still be freed, and forward the event.
                if (trackingManager.e() != 0) {
                  trackingManager.f = WeakReference(this@EmbeddedNativeInternal)
                  container.g?.onTouchEvent(ev)
                }
              }
            }
          }
        }
      }
    }
    // Always false, so children still receive every touch event.
    return false
  }

  /**
   * To make sure the overlay stays on top, the [EmbeddedNativeInternal] forces [removeAllViews] to
   * add its own overlay view.
   */
  override fun removeAllViews() {
    // The base call also removes the overlay, so it is added back at once and stays in the
    // hierarchy.
    super.removeAllViews()
    super.addView(overlayLayout)
  }

  /** To make sure the overlay stays in the view hierarchy, it will not be removed. */
  override fun removeView(view: View?) {
    // Attempts to remove the overlay are ignored so the layout always keeps it.
    if (overlayLayout == view) {
      return
    }
    super.removeView(view)
  }
}

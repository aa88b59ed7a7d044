/*
 * Native ad view that keeps each asset view in its container under a string key, so each asset
 * getter is a lookup with b and each setter a store with a. bindNativeAd registers the media view
 * and gives it a new b62 built on this view. It then requires the ad to be an a42 and stops with
 * an error message otherwise. The remaining steps run while holding the container's lock: they
 * stop if the container's d flag reads true, pass any earlier ad in i to c, post work through
 * c62.b, attach the new ad, rebuild the gesture detector and store the ad in i.
 */
package app.nativeads

import ad.common.NativeAdView
import dramerex.a42
import dramerex.b62
import dramerex.c62
import dramerex.f11
import dramerex.l5_2
import dramerex.x72
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import java.lang.ref.WeakReference
import app.coroutines.CallbackRunnable

class NativeAdView2 : NativeAdView {
    constructor(context: Context): super(context)

    constructor(context: Context, attributeSet: AttributeSet): super(
        context,
        attributeSet,
    )

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(
        context,
        attributeSet,
        defStyleAttr,
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attributeSet, defStyleAttr, defStyleRes)

    // Asset views are stored in the container under fixed asset keys.
    var bodyView: View?
        get() = getNativeAdViewContainer().b("3004")
        set(view) {
            getNativeAdViewContainer().a(view, "3004")
        }

    var priceView: View?
        get() = getNativeAdViewContainer().b("3007")
        set(view) {
            getNativeAdViewContainer().a(view, "3007")
        }

    var storeView: View?
        get() = getNativeAdViewContainer().b("3006")
        set(view) {
            getNativeAdViewContainer().a(view, "3006")
        }

    var advertiserView: View?
        get() = getNativeAdViewContainer().b("3005")
        set(view) {
            getNativeAdViewContainer().a(view, "3005")
        }

    /**
     * Read-only; the view is stored by bindNativeAd, and as? yields null when the entry under
     * "3010" is not a NativeMediaView.
     */
    val mediaView: NativeMediaView?
        get() = getNativeAdViewContainer().b("3010") as? NativeMediaView

    var creativeSummaryView: View?
        get() = getNativeAdViewContainer().b("3014")
        set(view) {
            getNativeAdViewContainer().a(view, "3014")
        }

    fun bindNativeAd(
        ad: LoadedNativeAd,
        mediaView: NativeMediaView?
    ) {
        // Registration happens before the type check below, so the media view stays stored under
        // "3010" even when the ad is rejected.
        getNativeAdViewContainer()
            .a(
                mediaView,
                "3010"
            )
        if (mediaView != null) {
            val renderer = b62(this)
            // Written under the media view's own lock, the same lock
            // NativeMediaView.imageScaleType takes when it reads renderer.
            synchronized(mediaView) { mediaView.renderer = renderer }
            // A scale type set before binding is applied to the new renderer here, so setting it
            // earlier or later gives the same result.
            mediaView.imageScaleType?.let { renderer.a(it) }
        }
        val loadedAd = ad as? a42
        if (loadedAd == null) {
            // Any ad that is not an a42 ends binding here; the container and i are left untouched.
            f11.c(
                "Internal Error: Cannot display Native Ad",
                null
            )
            return
        }
        val nativeAdViewContainer = getNativeAdViewContainer()
        val internalNativeAd = loadedAd.b
        synchronized(nativeAdViewContainer) {
            // When d reads true nothing is posted or attached, and i keeps the previously bound
            // ad.
            if (nativeAdViewContainer.d.get()) {
                return
            }
            // The ad stored by the last successful bind is passed to c before the new one is
            // attached.
            nativeAdViewContainer.i?.let {
                nativeAdViewContainer.c(it)
            }
            c62.b.post(
                l5_2(
                    nativeAdViewContainer,
                    1
                )
            )
            nativeAdViewContainer.b(internalNativeAd)
            // The CallbackRunnable is posted only when internalNativeAd.e.v is non-null and not
            // empty.
            internalNativeAd.e.v?.takeIf { it.isNotEmpty() }?.let { controlsVideo ->
                c62.b.post(
                    CallbackRunnable(
                        3,
                        nativeAdViewContainer,
                        controlsVideo
                    )
                )
            }

            // The gesture detector is only replaced once the container view has a context.
            nativeAdViewContainer.b
                ?.context
                ?.let { ctx ->
                    nativeAdViewContainer.g = if (internalNativeAd.l.e() != 0) {
                        // The listener holds the container's view through a WeakReference, so the
                        // detector does not keep that view alive. When l.e() returns 0, the
                        // detector is cleared instead.
                        GestureDetector(
                            ctx,
                            x72(
                                internalNativeAd.l,
                                WeakReference(nativeAdViewContainer.b)
                            )
                        )
                    } else {
                        null
                    }
                }
            // Stored last, so the next bind on this container hands this ad to c first.
            nativeAdViewContainer.i = internalNativeAd
        }
    }
}

/*
 * MediaView subclass holding a renderer, an image scale type and media content. A non-null scale
 * type is forwarded to the renderer when one exists. NativeAdView2.bindNativeAd applies a stored
 * scale type when it assigns the renderer, so either order reaches the renderer. Setting custom
 * native content may clear this view's children.
 */
package app.nativeads

import dramerex.b62
import dramerex.f32
import dramerex.hx1
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.google.android.gms.ads.nativead.MediaView

class NativeMediaView : MediaView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    var imageScaleType: ImageView.ScaleType? = null
        set(scaleType) {
            field = scaleType
            if (scaleType != null) {
                // renderer is read under this view's lock, matching the writer in bindNativeAd;
                // with no renderer yet, the value is only stored.
                synchronized(this) { renderer }?.a(scaleType)
            }
        }

    var mediaContent: OdtMetadata? = null
        set(mediaContent) {
            field = mediaContent
            if (mediaContent != null) {
                // The content must be an hx1, otherwise the cast throws ClassCastException.
                val innerAd = (mediaContent as hx1).a
                if (innerAd != null && innerAd.e.b == f32.CUSTOM_NATIVE) {
                    // Drop the current children when the custom native ad does not take this view.
                    if (!innerAd.r.a(this)) {
                        removeAllViews()
                    }
                }
            }
        }

    /**
     * Assigned by NativeAdView2.bindNativeAd while holding this view's lock.
     */
    var renderer: b62? = null
}

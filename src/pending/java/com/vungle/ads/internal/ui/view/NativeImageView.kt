/*
 * Holds one ImageView that fills the layout and is centered in it, keeping its aspect through
 * adjustViewBounds. showImage makes the image visible and passes it to internal.c, then requests
 * layout. release removes the image from the layout, recycles its bitmap when it shows a
 * BitmapDrawable, and then clears its drawable. Both methods are open for subclasses, and
 * nativeVideoListener is only stored here.
 */
package com.vungle.ads.internal.ui.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.vungle.ads.internal.PermissionLost
import com.vungle.ads.nativead.NativeVideoListener

open class NativeImageView(context: Context, val internal: PermissionLost) : RelativeLayout(context) {
    internal var imageView: ImageView? = null
    var nativeVideoListener: NativeVideoListener? = null

    init {
        val imageView = ImageView(context)
        this.imageView = imageView

        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.addRule(CENTER_IN_PARENT)
        imageView.layoutParams = layoutParams
        imageView.adjustViewBounds = true
        addView(imageView)
    }

    open fun showImage(context: Context) {
        imageView?.visibility = VISIBLE
        // The image is made visible before it is handed to internal.c.
        internal.c(imageView)
        requestLayout()
    }

    open fun release() {
        // Removing the children does not clear the imageView field, so the cleanup below can still
        // reach it.
        removeAllViews()
        // Recycle the shown bitmap; any failure is ignored
        runCatching {
            val imageView = imageView
            val drawable = imageView?.drawable
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A bitmap that is already recycled is left alone.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }

        // Clearing the drawable afterwards keeps the view from holding a recycled bitmap, even
        // when recycling was skipped or failed.
        imageView?.setImageDrawable(null as Drawable?)
    }
}

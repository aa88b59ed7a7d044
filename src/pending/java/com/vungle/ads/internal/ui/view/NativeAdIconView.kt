/*
 * Builds a horizontal strip holding a square icon and, when nativeAdInternal.u() is true, a second
 * image, then pins the strip into one corner of a FrameLayout. attachTo detaches the strip from
 * any earlier parent, empties it, picks the corner from an integer position, adds the children and
 * sends clicks on the icon to nativeAdInternal.v(). The second image view is created lazily and
 * kept across attachTo calls until release, which clears both drawables, drops that view and
 * detaches the strip. Only the first release call does this work.
 */
package com.vungle.ads.internal.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.vungle.ads.internal.PermissionLost
import com.vungle.ads.internal.util.AmbiguousFormat

class NativeAdIconView(context: Context) : LinearLayout(context) {
    /**
     * Width and height of the icon and the height of the strip and of the second image, taken from
     * AmbiguousFormat.a(context, 20).
     */
    private val iconSize: Int
    private val iconView: ImageView
    /**
     * Null until attachTo finds nativeAdInternal.u() true; reused by later attachTo calls and set
     * back to null by release.
     */
    private var adChoicesView: ImageView? = null
    private val spacing: Int
    /**
     * Once true, later release calls return at once; attachTo does not check or reset it.
     */
    private var released = false

    init {
        iconSize = AmbiguousFormat.a(context, 20)
        spacing = AmbiguousFormat.a(context, 4)

        val imageLayoutParams =
            LayoutParams(iconSize, iconSize)
        iconView = ImageView(context)
        iconView.layoutParams = imageLayoutParams

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    public fun attachTo(rootView: FrameLayout, position: Int, nativeAdInternal: PermissionLost) {
        // An Android view that already has a parent makes addView throw, so the strip is removed
        // from any earlier parent before being added to rootView.
        val currentParent = getParent() as ViewGroup?
        if (currentParent != null) {
            currentParent.removeView(this)
        }

        rootView.addView(this)
        // Emptying the strip lets repeated attachTo calls rebuild it without adding the icon or
        // second image twice.
        this.removeAllViews()

        val layoutParams =
            FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, iconSize)
        // Positions outside 0 to 3, for example 7, fall back to top-right, the same as 1.
        when (position) {
            NATIVE_AD_UI_POSITION_TOP_LEFT -> layoutParams.gravity = Gravity.TOP or Gravity.START
            NATIVE_AD_UI_POSITION_TOP_RIGHT -> layoutParams.gravity = Gravity.TOP or Gravity.END
            NATIVE_AD_UI_POSITION_BOTTOM_LEFT -> layoutParams.gravity =
                Gravity.BOTTOM or Gravity.START

            NATIVE_AD_UI_POSITION_BOTTOM_RIGHT -> layoutParams.gravity =
                Gravity.BOTTOM or Gravity.END

            else -> layoutParams.gravity = Gravity.TOP or Gravity.END
        }
        setLayoutParams(layoutParams)

        this.addView(iconView)
        iconView.setOnClickListener(View.OnClickListener { v ->
            onIconClicked(
                nativeAdInternal,
                v
            )
        })
        // The icon is passed to nativeAdInternal.d only after it has been added and given its
        // click listener.
        nativeAdInternal.d(iconView)

        if (nativeAdInternal.u()) {
            if (adChoicesView == null) {
                adChoicesView = ImageView(getContext())
                adChoicesView!!.setAdjustViewBounds(true)
            }
            val adChoicesViewSize = iconSize
            val adChoicesLayoutParams =
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, adChoicesViewSize)
            // Left positions place the ad choices view after the icon, right positions before it
            if (position == NATIVE_AD_UI_POSITION_TOP_LEFT || position == NATIVE_AD_UI_POSITION_BOTTOM_LEFT) {
                adChoicesLayoutParams.setMarginStart(spacing)
                this.addView(adChoicesView, adChoicesLayoutParams)
            } else {
                adChoicesLayoutParams.setMarginEnd(spacing)
                // For example, position 2 gives icon then second image with a start margin of
                // spacing, while position 1 inserts the second image at index 0 with an end
                // margin, giving second image then icon.
                this.addView(adChoicesView, 0, adChoicesLayoutParams)
            }
            nativeAdInternal.a(adChoicesView)
        }

        // Relayout of the root applies the new gravity and children.
        rootView.requestLayout()
    }

    fun release() {
        if (released) {
            return
        }
        released = true

        this.removeAllViews()

        iconView.setImageDrawable(null as Drawable?)

        if (adChoicesView != null) {
            adChoicesView!!.setImageDrawable(null as Drawable?)
        }

        // Dropping the reference lets a later attachTo create a fresh second image view.
        adChoicesView = null

        val currentParent = getParent() as ViewGroup?
        if (currentParent != null) {
            currentParent.removeView(this)
        }
    }

    companion object {
        private const val NATIVE_AD_UI_POSITION_TOP_LEFT = 0
        private const val NATIVE_AD_UI_POSITION_TOP_RIGHT = 1
        private const val NATIVE_AD_UI_POSITION_BOTTOM_LEFT = 2
        private const val NATIVE_AD_UI_POSITION_BOTTOM_RIGHT = 3

        private fun onIconClicked(nativeAdInternal: PermissionLost, v: View?) {
            nativeAdInternal.v()
        }
    }
}

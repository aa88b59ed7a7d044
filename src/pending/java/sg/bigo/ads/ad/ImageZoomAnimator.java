/*
 * Zooms and fades the media view's image. It first works out how large the fitted image is
 * relative to the view, then scales the image to 1.5 times that ratio about its own centre while
 * alpha falls from 1 to 0.5. It does nothing when the owner's ad data is invalid. A
 * ZoomAnimationListener built with the media view and the ratio is attached to the animation.
 */
package sg.bigo.ads.ad;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.base.AdCheckUtil;
import sg.bigo.ads.util.Interpolators;
import sg.bigo.ads.view.MediaViewImpl;

public final class ImageZoomAnimator implements Runnable {

    public final BaseAdActivity owner;

    public final MediaView mediaView;

    public ImageZoomAnimator(BaseAdActivity owner, MediaView mediaView) {
        this.owner = owner;
        this.mediaView = mediaView;
    }

    @Override
    public final void run() {
        if (!AdCheckUtil.invalid(this.owner.adData)) {
            MediaView mediaView = this.mediaView;
            View image = mediaView.getImage();
            int height = mediaView.getHeight();
            int width = mediaView.getWidth();
            // Assumes the view implementation is a MediaViewImpl; any other type makes the cast
            // throw ClassCastException.
            MediaViewImpl viewImpl = (MediaViewImpl) mediaView.getViewImpl();
            ImageView imageView = viewImpl.imageView;
            float imageZoomRatio;
            if (imageView == null) {
                imageZoomRatio = 0.0f;
            } else {
                Drawable drawable = imageView.getDrawable();
                int drawableWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
                int drawableHeight = drawable == null ? 0 : drawable.getIntrinsicHeight();
                // Size of the image fitted to the view, relative to the view, along the image's longer side.
                if (drawableHeight > drawableWidth) {
                    // The integer part is computed first. For a 100x200 drawable in a 300x400
                    // view, 200*300/100 = 600, and 600/400 gives 1.5. A missing drawable or a zero
                    // intrinsic size gives 0.
                    imageZoomRatio = drawableWidth == 0 ? 0.0f : (drawableHeight * width / drawableWidth) * 1.0f / height;
                } else {
                    imageZoomRatio = drawableHeight == 0 ? 0.0f : (drawableWidth * height / drawableHeight) * 1.0f / width;
                }
            }
            AnimationSet animationSet = new AnimationSet(true);
            // Pivot type 1 with 0.5 is Animation.RELATIVE_TO_SELF at half size, so scaling is
            // about the image's centre. A ratio of 0 shrinks the image to nothing.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, imageZoomRatio * 1.5f, 1.0f, imageZoomRatio * 1.5f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration(500);
            // Both animations wait 300 ms and then run for 500 ms together.
            scaleAnimation.setStartOffset(300);
            scaleAnimation.setInterpolator(Interpolators.create(3));
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setStartOffset(300);
            // fillAfter keeps the final scale and alpha once the set ends, instead of snapping
            // back.
            animationSet.setFillAfter(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setAnimationListener(new ZoomAnimationListener(mediaView, imageZoomRatio));
            // The ratio is still computed when getImage returns null, but nothing is animated.
            if (image != null) {
                image.startAnimation(animationSet);
            }
        }
    }
}

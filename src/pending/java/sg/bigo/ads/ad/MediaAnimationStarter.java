/*
 * Schedules the image zoom for the inter_media view under the given root, 100 ms later. This
 * happens only while animations are enabled, feature flags exist, the ad is still valid and
 * "video_play_page.img_animation" is enabled.
 */
package sg.bigo.ads.ad;

import android.view.View;
import android.view.ViewGroup;

import sg.bigo.ads.R;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.base.AdCheckUtil;
import sg.bigo.ads.thread.MainThreadPoster;

public final class MediaAnimationStarter implements Runnable {

    public final BaseAdActivity owner;

    public final ViewGroup rootView;

    public MediaAnimationStarter(BaseAdActivity owner, ViewGroup rootView) {
        this.owner = owner;
        this.rootView = rootView;
    }

    @Override
    public final void run() {
        BaseAdActivity owner = this.owner;
        // Any failed condition, including a null featureFlags, skips the animation without any
        // report.
        if (owner.animationEnabled && owner.featureFlags != null && !AdCheckUtil.invalid(owner.adData) && owner.featureFlags.isEnabled("video_play_page.img_animation")) {
            View rootView = this.rootView;
            if (rootView != null) {
                MediaView mediaView = (MediaView) rootView.findViewById(R.id.inter_media);
                if (mediaView != null) {
                    // ImageZoomAnimator checks adData again when it runs, so an ad that becomes
                    // invalid during the delay is not animated.
                    MainThreadPoster.post(2, null, new ImageZoomAnimator(owner, mediaView), 100L);
                }
            }
        }
    }
}

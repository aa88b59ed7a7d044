/*
 * When an animation finishes, applies the stored ad to the owning renderer and only then resumes
 * its carousel, so the next carousel step sees the new ad.
 */
package sg.bigo.ads.interstitial3;

import android.animation.Animator;

import sg.bigo.ads.item.AdItem;
import sg.bigo.ads.ui.SimpleAnimatorListener;

public final class AnimationEndListener extends SimpleAnimatorListener {
  public final AdRenderer owner;
  public final AdItem ad;

  public AnimationEndListener(AdRenderer executor, AdItem ad) {
    this.owner = executor;
    this.ad = ad;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    this.owner.applyAd(this.ad);
    this.owner.continueCarousel();
  }
}

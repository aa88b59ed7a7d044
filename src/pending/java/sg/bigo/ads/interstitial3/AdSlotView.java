/*
 * Specialises the rich video activity for a fixed duration. The duration in seconds given at
 * construction is copied into the ad info's extraValue. The timer config receives the same
 * duration in milliseconds, with mode 2. Session callbacks and page lookups go through adData cast
 * to AdSession, keyed by the current ad. When adData or the page pair is null, they do nothing or
 * return null.
 */
package sg.bigo.ads.interstitial3;

import android.app.Activity;
import android.util.Pair;

import sg.bigo.ads.ad.AdData2;
import sg.bigo.ads.ad.AdInfo2;
import sg.bigo.ads.ad.AdSession;
import sg.bigo.ads.ad.BaseRichVideoActivity;
import sg.bigo.ads.ad.SessionListener;
import sg.bigo.ads.item.AdItem;
import sg.bigo.ads.page.AdPage;
import sg.bigo.ads.page.SecondaryAdPage;
import sg.bigo.ads.timer.TimerConfig;

public final class AdSlotView extends BaseRichVideoActivity {

  /**
   * Stays 0 when the one-argument constructor is used, which gives a zero-millisecond timer.
   */
  public int durationSeconds;

  public AdSlotView(Activity activity) {
    super(activity);
  }

  public AdSlotView(Activity activity, int durationSeconds) {
    super(activity);
    this.durationSeconds = durationSeconds;
  }

  @Override
  public final void onSetup() {
  }

  @Override
  public final AdInfo2 buildAdInfo() {
    final AdInfo2 adInfo = super.buildAdInfo();
    adInfo.extraValue = this.durationSeconds;
    return adInfo;
  }

  @Override
  public final void setupTimer() {
    // The parent setup runs first, so the duration and mode written next replace whatever it set.
    super.setupTimer();

    // seconds to milliseconds
    final TimerConfig timer = this.timerConfig;
    // The 1000L literal makes the product a long, so 3 seconds gives 3000 ms and large values do
    // not overflow int.
    timer.durationMs = this.durationSeconds * 1000L;

    timer.mode = 2;
  }

  @Override
  public final void notifySessionAd() {
    final AdData2 adData = this.adData;
    if(adData != null) {
      final AdSession session = (AdSession) adData;
      final AdItem ad = this.ad;
      // The listener may be absent, in which case the ad is not reported.
      final SessionListener listener = session.listener;
      if(listener != null) {
        listener.onAd(ad);
      }
    }
  }

  @Override
  public final SecondaryAdPage getSecondaryPage() {
    final AdData2 adData = this.adData;
    if(adData != null) {
      // The pair holds the primary page first and the secondary page second, so this method
      // returns second and getPrimaryPage returns first.
      final Pair pair = ((AdSession) adData).getPages(this.ad);
      if(pair != null) {
        return (SecondaryAdPage) pair.second;
      }
    }
    return null;
  }

  @Override
  public final AdPage getPrimaryPage() {
    final AdData2 adData = this.adData;
    if(adData != null) {
      final Pair pair = ((AdSession) adData).getPages(this.ad);
      if(pair != null) {
        return (AdPage) pair.first;
      }
    }
    return null;
  }
}

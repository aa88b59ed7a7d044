/*
 * Starts one image load per carousel item. Each load gets a BitmapCallback that shares two maps
 * created fresh for this run: loaded bitmaps to design ids, and design ids to analysis results.
 * Results are keyed by design id, so two items with the same design share one result slot.
 */
package sg.bigo.ads.interstitial3;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sg.bigo.ads.ad.AdImageLoader;
import sg.bigo.ads.design.ItemDesign;
import sg.bigo.ads.item.AdItem;

public final class BitmapLoadTask implements Runnable {
  public final CacheCheckTask parent;

  public BitmapLoadTask(final CacheCheckTask parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    final ConcurrentHashMap<Bitmap, Integer> bitmapCache = new ConcurrentHashMap<>();
    final ConcurrentHashMap<Integer, Integer> resultCache = new ConcurrentHashMap<>();
    for (final Object item : this.parent.owner.carousel.items.entrySet()) {
      final Map.Entry entry = (Map.Entry) item;
      // 取广告，取设计
      final AdItem ad = (AdItem) entry.getKey();
      final int designId = ((ItemDesign) entry.getValue()).designId;
      // 注册回调
      AdImageLoader.load(ad, new BitmapCallback(this, bitmapCache, designId, resultCache));
    }
  }
}

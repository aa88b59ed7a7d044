/*
 * Counts how many carousel items already have their media or image file on disk. It then schedules
 * a BitmapLoadTask with no delay when all are present and an 800 ms delay otherwise. Media items
 * are looked up by the local path of their media URL. Other items are looked up by a file named
 * after the image URL's hash code, under the cache root's image folder. Null items, items without
 * an image URL and any exception during the lookup all count as not cached.
 */
package sg.bigo.ads.interstitial3;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import sg.bigo.ads.creative.CreativeInfo;
import sg.bigo.ads.item.AdItem;
import sg.bigo.ads.item.MediaAdItem;
import sg.bigo.ads.runtime.AdEnvironment;
import sg.bigo.ads.storage.StoredEntry;
import sg.bigo.ads.tasks.TaskScheduler;
import sg.bigo.ads.ui.RecommendationType;

public final class CacheCheckTask implements Runnable {

  public final AdRenderer owner;

  public CacheCheckTask(final AdRenderer owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    int c = 0;
    for(Object key : this.owner.carousel.items.keySet()) {
      AdItem item = (AdItem) key;
      boolean cached;
      try {
        String path;
        // The MediaAdItem test comes first; a null item fails instanceof and reaches the null
        // branch next.
        if (item instanceof MediaAdItem) {
          AdEnvironment environment = item.environment;
          Context context = environment.appContext;
          path = Uri.parse(StoredEntry.toLocalPath(((CreativeInfo) environment.creative).getMediaUrl(), context)).getPath();
          cached = RecommendationType.isFilePresent(path);
        } else if (item == null) {
          cached = false;
        } else {
          String url = ((CreativeInfo) item.getCreative()).getImageUrl();
          if (url == null) {
            cached = false;
          } else {
            // Example: a URL whose hashCode is -123 maps to root/image/-123, since String.valueOf
            // keeps the minus sign.
            String name = String.valueOf(url.hashCode());
            String root = StoredEntry.getCacheRoot(item.environment.appContext);
            String separator = File.separator;
            String imageDir = root + separator + "image";
            path = imageDir + separator + name;
            cached = RecommendationType.isFilePresent(path);
          }
        }
      } catch (Throwable e) {
        cached = false;
      }
      if(cached) {
        ++c;
      }
    }

    // wait a little when not every image is cached yet
    long delay = c == this.owner.carousel.items.size() ? 0L : 800L;
    TaskScheduler.schedule(3, null, new BitmapLoadTask(this), delay);
  }
}

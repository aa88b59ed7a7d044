/*
 * Collects bitmaps loaded for the carousel. Once the count of distinct bitmaps equals the number
 * of carousel items, it analyzes them and posts the results to the renderer's root view. Every
 * callback from one BitmapLoadTask run shares the same bitmap and result maps, so the callback
 * that completes the count triggers the analysis.
 */
package sg.bigo.ads.interstitial3;

import android.graphics.Bitmap;
import android.webkit.ValueCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sg.bigo.ads.imaging.BitmapAnalyzer;

public final class BitmapCallback implements ValueCallback<Bitmap> {
	public final BitmapLoadTask parent;
	public final Map<Bitmap, Integer> bitmapToIndex;
	/**
	 * Design id of the item being loaded; it becomes the key of that item's analysis result.
	 */
	public final int index;
	public final Map<Integer, Integer> resultMap;


	public BitmapCallback(BitmapLoadTask bitmapLoadTask, ConcurrentHashMap<Bitmap, Integer> bitmapToIndex, int i, ConcurrentHashMap<Integer, Integer> resultMap) {
		this.parent = bitmapLoadTask;
		this.bitmapToIndex = bitmapToIndex;
		this.index = i;
		this.resultMap = resultMap;
	}

	@Override
	public final void onReceiveValue(Bitmap bitmap) {
		if (bitmap != null) {
			this.bitmapToIndex.put(bitmap, index);
		}
		// A null bitmap adds nothing, so if any load returns null the count never matches and no
		// analysis runs. The same Bitmap object arriving for two items also counts only once.
		if (this.bitmapToIndex.size() != this.parent.parent.owner.carousel.items.size()) {
		} else {
			for (Map.Entry<Bitmap, Integer> entry : this.bitmapToIndex.entrySet()) {
				Integer analysis = BitmapAnalyzer.analyze(entry.getKey());
				if (analysis != null) {
					this.resultMap.put(entry.getValue(), analysis);
					// two results are enough to apply
					if (this.resultMap.size() >= 2) {
						AdRenderer owner = this.parent.parent.owner;
						Map<Integer, Integer> results = this.resultMap;
						if (owner.rootView != null && results.size() >= 2) {
							owner.rootView.post(new AnalysisResultTask(owner, results));
						}
						// Returns right after posting, so the remaining entries are not analyzed
						// and this callback posts at most one task.
						return;
					}
				}
			}
		}
	}

}

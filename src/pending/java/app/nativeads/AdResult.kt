/*
 * Holds one loaded banner ad as a read-only result property.
 */
package app.nativeads

import app.ads.banner.BannerAd

class AdResult(val ad: BannerAd)

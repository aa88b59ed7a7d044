/*
 * Builds a banner ad request. Shared targeting and request data go to the AdRequest2 base, while
 * the size, mediation, ad count, rewarded and collapsible options stay here and are returned
 * unchanged through the BannerConfig getters. The internal constructor limits creation to this
 * module.
 */
package ads

import ad.common.AdRequest2
import android.os.Bundle
import cc.MediationConfig
import tb.AdSize

public class BannerAdRequest internal constructor(
    adUnitId: String,
    categoryExclusions: LinkedHashSet<String>,
    contentUrl: String?,
    customTargeting: LinkedHashMap<String, Any?>,
    googleExtrasBundle: Bundle,
    keywords: HashSet<String>,
    neighboringContentUrls: HashSet<String>,
    adSourceExtrasBundles: LinkedHashMap<String, Bundle>,
    pageUrl: String?,
    requestId: String?,
    refreshIntervalMillis: Long,
    private val maxAdCount: Int,
    private val adSize: AdSize?,
    private val isRewarded: Boolean,
    private val mediationConfig: MediationConfig?,
    private val isCollapsible: Boolean,
    debugMode: Boolean
) : AdRequest2(adUnitId, categoryExclusions, contentUrl, customTargeting, googleExtrasBundle,
    keywords, neighboringContentUrls, adSourceExtrasBundles, pageUrl, requestId,
    refreshIntervalMillis, debugMode
),
    BannerConfig {

    /**
     * A null size is passed through as is; no default is substituted here.
     */
    override fun getAdSize() = adSize
    override fun getMediationConfig() = mediationConfig
    override fun getMaxAdCount() = maxAdCount

    override fun isCollapsible() = isCollapsible
    override fun isRewarded() = isRewarded

}

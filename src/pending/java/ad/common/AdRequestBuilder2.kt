/*
 * Collects settings for an ad request on one ad unit: content URLs, keywords, custom parameters,
 * exclusions and extras bundles. Setters change the builder's fields in place and return self(),
 * which subclasses implement, so calls can be chained.
 */
package ad.common

import dramerex.f11
import android.os.Build
import android.os.Bundle
import com.google.android.gms.ads.mediation.admob.AdMobAdapter

abstract class AdRequestBuilder2(val adUnitId: String) {
    var contentUrl: String? = null
    val neighboringContentUrls = HashSet<String>()

    var customTargeting: String? = null

    val keywords = HashSet<String>()
    val customParams = LinkedHashMap<String, Any>()

    var publisherProvidedId: String? = null
    val contentExclusions = LinkedHashSet<String>()

    var extras = Bundle()

    val adapterExtras = LinkedHashMap<String, Bundle>()

    /**
     * keywords is a HashSet, so duplicates collapse and order is not kept; this returns Unit, so
     * unlike the other setters it cannot be chained.
     */
    fun addKeyword(keyword: String): Unit {
        keywords.add(keyword)
    }


    fun addNetworkExtras(networkExtras: Bundle): AdRequestBuilder2 {
        val sdkAdapter = AdMobAdapter::class.java

        // AdMob's own extras replace the request extras; other adapters' extras are kept by adapter class name.
        if (sdkAdapter == AdMobAdapter::class.java) {
            // Bundle.deepCopy exists only from API 26, where the builder keeps its own copy and
            // later edits to the caller's bundle do not reach it; older versions store the
            // caller's bundle itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                extras = networkExtras.deepCopy()
            } else {
                extras = networkExtras;
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                adapterExtras[sdkAdapter.name] = networkExtras.deepCopy()
            } else {
                adapterExtras[sdkAdapter.name] = networkExtras
            }
        }
        return self()
    }

    fun setContentUrl(contentUrl: String): AdRequestBuilder2 {
        // Only the empty string is rejected; blank or malformed URLs pass.
        if (contentUrl.length <= 0) {
            throw IllegalArgumentException("Content URL must be non-empty.")
        }
        this.contentUrl = contentUrl
        return self()
    }

    /**
     * This replaces any extras set earlier, including by addNetworkExtras, with the same copy
     * rule.
     */
    fun setExtras(extraBundle: Bundle): AdRequestBuilder2 {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            extras = extraBundle.deepCopy()
            self()
        } else {
            extras = extraBundle
            self()
        }
    }

    fun setNeighboringContentUrls(neighboringContentUrls: Set<String>): AdRequestBuilder2 {
        // Clearing first makes each call replace the earlier URLs, so {"a", ""} leaves just {"a"}.
        this.neighboringContentUrls.clear()
        for (url in neighboringContentUrls) {
            if (url.isEmpty()) {
                f11.c("Neighboring content URL should not be empty.", null)
                continue
            }
            this.neighboringContentUrls.add(url)
        }
        return self()
    }

    abstract fun self(): AdRequestBuilder2


}

/*
 * Runs one test load of a single ad unit for the debug panel, built from intent extras, and shows
 * its progress in a status line with reload and show buttons. Each load first calls reset, which
 * bumps requestCounter, so listeners created with an older id are ignored by isRequestCurrent.
 * Load paths store cleanup lambdas in cancelLoad and destroyCallback. A loader that yields a
 * showable ad passes a show lambda to onAdLoaded, which keeps it in pendingShow until the show
 * button runs it once. onDestroy runs the same reset, so cleanup happens on exit as well as on
 * reload.
 */
package com.yandex.mobile.ads.debugpanel

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvilin.alexander.ralvilin.R
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import kotlin.math.roundToInt
import yads.TestAdFormat
import yads.TestAdUnit
import yads.TestAppOpenAdLoadListener
import yads.TestInterstitialAdLoadListener
import yads.TestRewardedAdLoadListener

internal class TestAdActivity : Activity() {
    private lateinit var unit: TestAdUnit
    private lateinit var status: TextView
    private lateinit var loadButton: TextView
    private lateinit var showButton: TextView
    internal lateinit var preview: LinearLayout
    /**
     * Generation number of the current request; listeners keep the value they were created with,
     * and their callbacks act only while it still matches.
     */
    private var requestCounter = 0

    /**
     * cancelLoad detaches a loader's listener, destroyCallback releases a banner or native ad
     * view, and pendingShow holds the show action of a loaded ad; reset clears all three.
     */
    private var cancelLoad: (() -> Unit)? = null
    private var destroyCallback: (() -> Unit)? = null
    private var pendingShow: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val networkId = intent.getStringExtra("network_id")
        val format = TestAdFormat.Companion.fromId(intent.getStringExtra("format"))
        val adUnitId = intent.getStringExtra("ad_unit_id")
        // A missing or blank extra, or a format id that fromId cannot map, closes the screen
        // before any view is set up, which is why reset guards its view fields.
        if (
            networkId == null || networkId.isBlank() || format == null ||
            adUnitId == null || adUnitId.isBlank()
        ) {
            finish()
            return
        }
        unit =
            TestAdUnit(
                networkId,
                format,
                adUnitId
            )
        setContentView(R.layout.debug_panel_test_ad)
        // Falls back to the network id when no display name is given or the name is blank.
        val networkName = intent.getStringExtra("network_name")?.takeUnless { it.isBlank() } ?: unit.networkId
        val title = findViewById<TextView>(R.id.toolbar_title)!!
        title.text = getString(R.string.debug_panel_test_title, networkName, unit.format.title)
        findViewById<View>(R.id.toolbar_navigation_button)!!.setOnClickListener(::finishActivity)
        findViewById<View>(R.id.toolbar_share_button)!!.visibility = View.GONE
        status = findViewById(R.id.debug_panel_test_status)!!
        loadButton = findViewById(R.id.debug_panel_test_reload)!!
        loadButton.setText(R.string.debug_panel_test_reload)
        loadButton.setOnClickListener(::reloadAd)
        showButton = findViewById(R.id.debug_panel_test_show)!!
        showButton.setText(R.string.debug_panel_test_show)
        // Stays disabled until onAdLoaded receives a show action.
        showButton.isEnabled = false
        showButton.setOnClickListener(::showAd)
        preview = findViewById(R.id.debug_panel_test_preview)!!
        loadAd()
    }

    override fun onDestroy() {
        reset()
        super.onDestroy()
    }

    private fun reset() {
        // Makes callbacks of any earlier request stale
        requestCounter++
        cancelLoad?.invoke()
        cancelLoad = null
        destroyCallback?.invoke()
        destroyCallback = null
        pendingShow = null
        // Views are missing when onCreate finished early
        if (::showButton.isInitialized) showButton.isEnabled = false
        if (::preview.isInitialized) preview.removeAllViews()
    }

    private fun loadAd() {
        // reset must run before requestCounter is read, so the new id is the bumped value and
        // every listener from the previous load is already stale.
        reset()
        val requestId = requestCounter
        val adRequest = AdRequest.Builder(unit.adUnitId).forDebugPanelTest().build()
        // Only onAdLoaded or onLoadError re-enable it, so the button cannot start overlapping
        // loads.
        loadButton.isEnabled = false
        status.setText(R.string.debug_panel_test_loading)
        when (unit.format) {
            TestAdFormat.BANNER, TestAdFormat.MREC -> loadBanner(adRequest, requestId)
            TestAdFormat.INTERSTITIAL -> {
                val loader = InterstitialAdLoader(this)
                // Clearing the listener is the only cancellation done here; a callback that still
                // arrives is dropped by the request id check.
                cancelLoad = { loader.setAdLoadListener(null) }
                loader.loadAd(adRequest, TestInterstitialAdLoadListener(this, requestId))
            }
            TestAdFormat.REWARDED -> {
                val loader = RewardedAdLoader(this)
                cancelLoad = { loader.setAdLoadListener(null) }
                loader.loadAd(adRequest, TestRewardedAdLoadListener(this, requestId))
            }
            TestAdFormat.APP_OPEN -> {
                val loader = AppOpenAdLoader(this)
                cancelLoad = { loader.setAdLoadListener(null) }
                loader.loadAd(adRequest, TestAppOpenAdLoadListener(this, requestId))
            }
            TestAdFormat.NATIVE -> {
                val loader = NativeAdLoader(this)
                cancelLoad = { loader.setNativeAdLoadListener(null) }
                loader.loadAd(adRequest, TestNativeAdLoadListener(this, requestId))
            }
        }
    }

    private fun loadBanner(adRequest: AdRequest, requestId: Int) {
        val bannerAdView = BannerAdView(this)
        // Screen width in dp minus the medium-large spacing on both sides. For example, 1080 px at
        // density 2.75 is about 392.7 dp, and 44 px of spacing gives 88 / 2.75 = 32 dp, so the
        // width is 393 - 32 = 361.
        val widthDp = resources.displayMetrics.widthPixels / resources.displayMetrics.density
        val paddingDp = (
            resources.getDimensionPixelSize(R.dimen.debug_panel_space_medium_large) * 2 /
                resources.displayMetrics.density
            )
        val stickyWidth = widthDp.roundToInt() - paddingDp.roundToInt()
        val bannerAdSize = if (unit.format == TestAdFormat.MREC) {
            BannerAdSize.fixed(this, 300, 250)
        } else {
            // coerceAtLeast(1) keeps the width positive when the padding equals or exceeds the
            // screen width.
            BannerAdSize.sticky(this, stickyWidth.coerceAtLeast(1))
        }
        bannerAdView.setAdSize(bannerAdSize)
        bannerAdView.setBannerAdEventListener(TestBannerAdEventListener(this, requestId))
        // Stored so that reset detaches the listener before it destroys the view, on reload and on
        // destroy.
        destroyCallback = {
            bannerAdView.setBannerAdEventListener(null)
            bannerAdView.destroy()
        }
        // Sized from the chosen BannerAdSize, so the preview reserves the ad's pixel dimensions
        // before the ad loads.
        preview.addView(
            bannerAdView,
            ViewGroup.LayoutParams(
                bannerAdSize.getWidthInPixels(this),
                bannerAdSize.getHeightInPixels(this),
            ),
        )
        bannerAdView.loadAd(adRequest)
    }

    internal fun isRequestCurrent(requestId: Int): Boolean {
        // A finishing or destroyed activity treats every request as stale, so late callbacks do
        // not touch its views.
        return requestId == requestCounter && !isFinishing && !isDestroyed
    }

    internal fun onAdLoaded(requestId: Int, showAd: (() -> Unit)? = null) {
        if (!isRequestCurrent(requestId)) return
        status.setText(R.string.debug_panel_test_loaded)
        loadButton.isEnabled = true
        // A null showAd leaves nothing to show, so the button stays disabled for that result.
        pendingShow = showAd
        showButton.isEnabled = showAd != null
    }

    internal fun onLoadError(
        error: AdRequestError,
        requestId: Int
    ) {
        if (!isRequestCurrent(requestId)) return
        // Code 4 means no fill
        val resId = if (error.code == 4) {
            R.string.debug_panel_test_no_fill
        } else {
            R.string.debug_panel_test_error
        }
        status.text = getString(resId, error.description)
        // The show button stays disabled, as reset left it.
        loadButton.isEnabled = true
    }

    internal fun showStatus(statusResId: Int, requestId: Int) {
        if (!isRequestCurrent(requestId)) return
        status.setText(statusResId)
    }

    internal fun onShowError(
        error: AdError,
        requestId: Int
    ) {
        if (!isRequestCurrent(requestId)) return
        status.text = getString(R.string.debug_panel_test_error, error.description)
    }

    internal fun setDestroyCallback(callback: (() -> Unit)?) {
        // Replaces the previous callback without running it, so a caller that clears it with null
        // has to release the ad itself.
        destroyCallback = callback
    }

    private fun finishActivity(view: View) {
        finish()
    }

    private fun reloadAd(view: View) {
        loadAd()
    }

    private fun showAd(view: View) {
        // pendingShow is cleared before the action runs, so each loaded ad can be shown at most
        // once; showing again needs a reload.
        val showAd = pendingShow
        pendingShow = null
        showButton.isEnabled = false
        showAd?.invoke()
    }
}

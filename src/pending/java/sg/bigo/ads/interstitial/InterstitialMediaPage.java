/*
 * Hosts the media area of an interstitial page. bindViews inflates a stub into a media container,
 * a rounded clip container, a media view and a mute button, and the getters pass these to the
 * AdPageView base. applyLayout places the container from dp values and stores the pixel geometry
 * and corner radius. adjustMediaLayout then reshapes the container from scroll positions using
 * that stored geometry, so it returns early until applyLayout has set a positive width and height.
 * getLayoutMode picks the mode from the ad info, an override or a cached page config value, and
 * both shouldShowMedia and adjustMediaLayout depend on it.
 */
package sg.bigo.ads.interstitial;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import sg.bigo.ads.AdResources;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.common.view.RoundedFrameLayout;
import sg.bigo.ads.data.AdInfo2;

/**
 * 插页广告中显示媒体的页面。
 */
public class InterstitialMediaPage extends AdPageView
        implements sg.bigo.ads.listener.MediaPlaybackListener {
    private static final float BACKGROUND_CORNER_RADIUS_DP = 12.0f;
    /**
     * Converted to px in adjustMediaLayout as the corner radius the container blends toward when
     * the aspect check fails.
     */
    private static final float CONTROLLER_OFFSET_FROM_MEDIA_DP = 8.0f;
    /**
     * Converted to px in adjustMediaLayout as the inset, which is the top offset used when the
     * blend ratio is 0.
     */
    private static final int DEFAULT_CORNER_RADIUS_DP = 12;

    // Layout mode constants
    private static final int LAYOUT_MODE_DEFAULT = 0;
    private static final int LAYOUT_MODE_1 = 1;

    public ViewGroup mediaContainer;
    public RoundedFrameLayout clipContainer;
    public MediaView mediaView;
    public Button muteButton;
    public float cornerRadius;
    /**
     * -1 means the config value has not been read yet, and getLayoutMode fills it on first use. A
     * config value of -1 is therefore read again on every call.
     */
    public int cachedLayoutMode = -1;
    /**
     * -1 means no override. Any other value is returned by getLayoutMode when the ad info gives no
     * mode.
     */
    public int layoutModeOverride = -1;
    /**
     * Set true by adjustMediaLayout once viewTop reaches scrollY, and false while it is reshaping
     * the container.
     */
    public boolean pageReady = false;
    /**
     * Pixel geometry stored by applyLayout, the baseline adjustMediaLayout scales from. Until then
     * it stays at -1, which makes adjustMediaLayout return early.
     */
    public int mediaWidth = -1;
    public int mediaHeight = -1;
    public int mediaLeft = 0;
    public int mediaTop = 0;
    /**
     * Pixel corner radius from applyLayout, while cornerRadius holds the current, possibly
     * blended, value.
     */
    public float initialCornerRadius = 0.0f;
    /**
     * Selects VISIBLE or INVISIBLE for the container when bindViews inflates it. The constructor
     * sets it false.
     */
    public boolean mediaVisible;

    public InterstitialMediaPage(sg.bigo.ads.core.AdContext adContext) {
        super(adContext);
        Context ctx = adContext.host.context;
        sg.bigo.ads.util.DisplayUtils.dpToPx(ctx, BACKGROUND_CORNER_RADIUS_DP);
        this.mediaVisible = false;
    }

    @Override
    public final void onProgress(double progress) {
    }

    @Override
    public final void onScrollChanged(int scrollY) {
    }

    @Override
    public final boolean isPageReady() {
        return this.pageReady;
    }

    @Override
    public final boolean shouldShowMedia() {
        int mode = getLayoutMode();
        return AdPageView.isMediaLayout(mode);
    }

    @Override
    public final void fadeOutMedia() {
        // Set before the null check, so the page counts as hidden even when no container was
        // bound.
        mediaHidden = true;
        View container = this.mediaContainer;
        if (container != null) {
            android.view.animation.AlphaAnimation anim = new android.view.animation.AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(200L);
            android.view.animation.Interpolator interp = sg.bigo.ads.util.Interpolators.create(1);
            anim.setInterpolator(interp);
            // Keeps the container transparent after the 200 ms fade, because an alpha animation
            // otherwise returns to its starting state.
            anim.setFillAfter(true);
            android.view.animation.Animation.AnimationListener listener = new sg.bigo.ads.ad.ViewAnimationListener(container);
            anim.setAnimationListener(listener);
            container.startAnimation(anim);
            // The player is notified only when a container exists, and the cast expects
            // getViewImpl to return a MediaViewImpl.
            sg.bigo.ads.media.MediaViewHolder mediaViewHolder = mediaView;
            if (mediaViewHolder != null) {
                sg.bigo.ads.player.MediaViewImpl viewImpl = (sg.bigo.ads.player.MediaViewImpl) mediaViewHolder.getViewImpl();
                viewImpl.onMediaHidden();
            }
        }
    }

    @Override
    public final MediaView getMediaView() {
        return this.mediaView;
    }

    @Override
    public final ViewGroup getMediaContainer() {
        return this.mediaContainer;
    }

    @Override
    public final Button getMuteButton() {
        return this.muteButton;
    }

    @Override
    public final boolean isMuteButtonHidden() {
        Button btn = this.muteButton;
        // A missing button counts as hidden, and so do GONE and INVISIBLE.
        return btn == null || btn.getVisibility() != View.VISIBLE;
    }

    @Override
    public final void bindViews() {
        View v = this.rootView;
        if (v != null) {
            ViewStub stub = (ViewStub) v.findViewById(AdResources.id.inter_media_container_stub);
            // A ViewStub leaves the hierarchy once inflated, so a repeat call finds no stub and
            // keeps the views already bound.
            if (stub != null) {
                stub.inflate();
                ViewGroup c = (ViewGroup) this.rootView.findViewById(AdResources.id.inter_media_container);
                this.mediaContainer = c;
                if (c != null) {
                    int vis = this.mediaVisible ? View.VISIBLE : View.INVISIBLE;
                    c.setVisibility(vis);
                    if (c instanceof RoundedFrameLayout) {
                        ((RoundedFrameLayout) c).setClipBackgroundWithCornerRadius(true);
                    }
                }
                View clipContainer = this.rootView.findViewById(AdResources.id.inter_media_clip_container);
                // The cast expects this view to be a RoundedFrameLayout, and the field is null if
                // the view is absent.
                this.clipContainer = (RoundedFrameLayout) clipContainer;
                RoundedFrameLayout c2 = this.clipContainer;
                if (c2 != null) {
                    c2.setClipBackgroundWithCornerRadius(true);
                }
                View mediaViewView = this.rootView.findViewById(AdResources.id.inter_media);
                this.mediaView = (MediaView) mediaViewView;
                this.muteButton = (Button) this.rootView.findViewById(AdResources.id.inter_btn_mute);
            }
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final int getWebviewForceTime() {
        // Reads an int from pageConfig through the base class helper, using the two given key
        // names.
        int d = AdPageView.getConfigInt(this.pageConfig, "video_play_page.webview_force_time",
                "video_play_page.webview_force_time_new");
        return d;
    }

    @Override
    public final int getLayoutMode() {
        AdInfo2 ad = adData.adInfo;
        // -100 marks that the ad gives no mode, which includes a null adInfo.
        int mode = -100;
        if (ad != null) {
            mode = ad.layoutMode;
        }
        // An ad-supplied mode takes precedence over the override and the config. It is kept if
        // isMediaLayout accepts it or if it is 1, 2, 3, 4, 7 or 8. Otherwise it falls back to 0;
        // for example, 6 becomes 0 unless isMediaLayout accepts it.
        if (mode != -100) {
            boolean valid = AdPageView.isMediaLayout(mode);
            if (!valid) {
                if (mode != LAYOUT_MODE_1 && mode != 2 && mode != 3 && mode != 4 && mode != 7 && mode != 8) {
                    mode = LAYOUT_MODE_DEFAULT;
                }
            }
            return mode;
        }
        int override = this.layoutModeOverride;
        if (override != -1) {
            return override;
        }
        int cached = this.cachedLayoutMode;
        // The config is read once and cached, and later calls reuse the cached value.
        if (cached == -1) {
            int layout = AdPageView.getConfigValue(this.pageConfig, "video_play_page.webview_layout", true);
            this.cachedLayoutMode = layout;
        }
        int result = this.cachedLayoutMode;
        return result;
    }

    /**
     * 配置媒体容器的位置、尺寸与圆角。
     */
    public final void applyLayout(float x, float y, float width, float height,
                                   float cornerRadius,
                                   float playerMarginTop, float playerMarginBottom,
                                   float playerMarginLeft, float playerMarginRight,
                                   int animationDuration) {
        ViewGroup c = this.mediaContainer;
        if (c == null) {
            return;
        }
        // beginDelayedTransition must run before setLayoutParams so that ChangeBounds captures the
        // old bounds and animates to the new ones. With a duration of 0 or less, the change is
        // immediate.
        if (animationDuration > 0) {
            TransitionSet transitionSet = new TransitionSet();
            ChangeBounds changeBounds = new ChangeBounds();
            transitionSet.addTransition(changeBounds);
            transitionSet.setDuration(animationDuration);
            sg.bigo.ads.transition.TransitionEndListener endListener = new sg.bigo.ads.transition.TransitionEndListener();
            transitionSet.addListener(endListener);
            TransitionManager.beginDelayedTransition(c, transitionSet);
        }

        Context ctx = c.getContext();
        // These pixel values become the baseline that adjustMediaLayout later shrinks from.
        this.mediaWidth = sg.bigo.ads.util.DisplayUtils.dpToPx(ctx, width);
        this.mediaHeight = sg.bigo.ads.util.DisplayUtils.dpToPx(ctx, height);
        this.mediaLeft = sg.bigo.ads.util.DisplayUtils.dpToPx(ctx, x);
        this.mediaTop = sg.bigo.ads.util.DisplayUtils.dpToPx(ctx, y);
        this.initialCornerRadius = sg.bigo.ads.util.DisplayUtils.dpToPx(ctx, cornerRadius);
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) c.getLayoutParams();
        params.width = this.mediaWidth;
        params.height = this.mediaHeight;
        params.leftMargin = this.mediaLeft;
        params.topMargin = this.mediaTop;
        this.cornerRadius = this.initialCornerRadius;
        float r = this.initialCornerRadius;
        ViewGroup container = this.mediaContainer;
        // The container and the clip container get the same radius so that their rounded clipping
        // matches.
        if (container instanceof RoundedFrameLayout) {
            RoundedFrameLayout rounded = (RoundedFrameLayout) container;
            rounded.setClipBackgroundWithCornerRadius(true);
            rounded.setCornerRadius(r);
        }
        RoundedFrameLayout clip = this.clipContainer;
        if (clip != null) {
            clip.setClipBackgroundWithCornerRadius(true);
            clip.setCornerRadius(r);
        }
        c.setLayoutParams(params);
        // Player margins go on the clip container if it is bound, otherwise on the media view,
        // otherwise on a view looked up inside the container. They are set only when that view's
        // params support margins.
        View mediaView = this.clipContainer;
        if (mediaView == null) {
            mediaView = this.mediaView;
        }
        if (mediaView == null) {
            mediaView = c.findViewById(AdResources.id.inter_media);
        }
        if (mediaView != null) {
            android.view.ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
            if (mediaParams instanceof android.view.ViewGroup.MarginLayoutParams) {
                android.view.ViewGroup.MarginLayoutParams margins = (android.view.ViewGroup.MarginLayoutParams) mediaParams;
                margins.topMargin = sg.bigo.ads.util.DisplayUtils.dpToPx(mediaView.getContext(), playerMarginTop);
                margins.bottomMargin = sg.bigo.ads.util.DisplayUtils.dpToPx(mediaView.getContext(), playerMarginBottom);
                margins.leftMargin = sg.bigo.ads.util.DisplayUtils.dpToPx(mediaView.getContext(), playerMarginLeft);
                margins.rightMargin = sg.bigo.ads.util.DisplayUtils.dpToPx(mediaView.getContext(), playerMarginRight);
                mediaView.setLayoutParams(margins);
            }
        }
    }

    @Override
    public final void adjustMediaLayout(int verticalOffset, int viewTop, int viewBottom, int scrollY, int scrollYTarget) {
        int mode = getLayoutMode();
        // Only media layouts are reshaped, and pageReady is left unchanged here.
        if (!AdPageView.isMediaLayout(mode)) {
            return;
        }
        // Once the view's top is at or below scrollY, the page is marked ready and the container
        // keeps its last geometry.
        if (viewTop >= scrollY) {
            this.pageReady = true;
            return;
        }
        int inset = 0;
        this.pageReady = false;
        ViewGroup c = this.mediaContainer;
        if (c == null) {
            return;
        }
        int h = this.mediaHeight;
        if (h <= 0) {
            return;
        }
        int w = this.mediaWidth;
        if (w <= 0) {
            return;
        }
        int pageBottom = scrollY + scrollYTarget;
        int visibleRange = pageBottom - viewBottom;

        boolean aspectMatch = false;
        // A cross-multiplied check that verticalOffset/visibleRange equals width/height. The terms
        // are ints, so the 0.001 threshold means exact equality. Any zero term skips the check.
        if (verticalOffset != 0 && visibleRange != 0 && w != 0 && h != 0) {
            float diff = Math.abs(verticalOffset * h - w * visibleRange);
            if (diff < 0.001f) {
                aspectMatch = true;
            }
        }

        // Without a matching aspect ratio the media is inset and its corners are rounded.
        float edgeCorner;
        // When the aspect ratios match, the container reaches the edges: both the inset and the
        // corner it blends toward are 0.
        if (aspectMatch) {
            edgeCorner = 0f;
        } else {
            sg.bigo.ads.util.DisplayUtils.dpToPx(c.getContext(), BACKGROUND_CORNER_RADIUS_DP);
            inset = sg.bigo.ads.util.DisplayUtils.dpToPx(c.getContext(), (float) DEFAULT_CORNER_RADIUS_DP);
            edgeCorner = sg.bigo.ads.util.DisplayUtils.dpToPx(c.getContext(), CONTROLLER_OFFSET_FROM_MEDIA_DP);
        }

        int initialLeft = this.mediaLeft;
        int initialTop = this.mediaTop;
        int verticalSpan = initialTop * 2 + this.mediaHeight;
        int horizontalSpan = initialLeft * 2 + this.mediaWidth;
        float targetCorner = Math.max(0f, this.initialCornerRadius);
        int topBound = Math.min(viewTop, viewBottom);
        int overlapDepth = pageBottom - topBound;

        // ratio is 0 when overlapDepth equals visibleRange and 1 when it equals verticalSpan. At
        // 1, offsets equals mediaTop, the height equals mediaHeight, the width equals mediaWidth
        // and the padding equals mediaLeft, which restores the applyLayout geometry. At 0, offsets
        // equals the inset.
        float ratio = (float) (overlapDepth - visibleRange) * 1.0f / (float) (verticalSpan - visibleRange);
        float offsets = (float) (initialTop - inset) * ratio + (float) inset;
        float adjustedHeight = (float) overlapDepth - 2.0f * offsets;
        // The width keeps the baseline aspect ratio by scaling mediaWidth by
        // adjustedHeight/mediaHeight. Example at density 1 with mediaLeft 16, mediaTop 40,
        // mediaWidth 300, mediaHeight 200 and inset 12: the spans are 280 and 332. With
        // visibleRange 200 and overlapDepth 240, ratio is 0.5, offsets is 26, the height is 188,
        // the width is 282 and the padding is 25.
        float aspectHeight = (float) this.mediaWidth * adjustedHeight / (float) this.mediaHeight;
        float horizontalPadding = ((float) horizontalSpan - aspectHeight) / 2.0f;
        // The current radius is blended from targetCorner and edgeCorner by ratio and stored in
        // cornerRadius.
        float blendedCorner = interpolation.FloatInterpolator.blend(targetCorner, edgeCorner, ratio, edgeCorner);
        this.cornerRadius = blendedCorner;

        ViewGroup container = this.mediaContainer;
        if (container instanceof RoundedFrameLayout) {
            RoundedFrameLayout fl = (RoundedFrameLayout) container;
            fl.setClipBackgroundWithCornerRadius(true);
            fl.setCornerRadius(blendedCorner);
        }
        RoundedFrameLayout clip = this.clipContainer;
        if (clip != null) {
            clip.setClipBackgroundWithCornerRadius(true);
            clip.setCornerRadius(blendedCorner);
        }
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) c.getLayoutParams();
        // Float results are truncated to whole pixels. The padding centers the new width within
        // the original horizontal span of mediaWidth plus both left margins.
        params.width = (int) aspectHeight;
        params.height = (int) adjustedHeight;
        params.leftMargin = (int) horizontalPadding;
        params.topMargin = (int) offsets;
        c.setLayoutParams(params);
    }
}

/*
 * Shows an interstitial ad page that can add a companion ad over the native ad view and route
 * touches to it. showCompanion picks one of three companion kinds (1 for the playable ad
 * companion, 2 or 3 for a playable or video secondary page). It builds the companion page with
 * createCompanionPage and adds a loading overlay with showLoadingProgress. shouldInterceptTouch
 * and dispatchToCompanion work as a pair: the first decides on ACTION_DOWN whether a gesture goes
 * to the companion, and the second forwards it in the target's coordinates. companionState, the
 * companion view references and the loading listener are shared state that onClose, onRelease and
 * resetCompanion tear down.
 */
package sg.bigo.ads.p;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import sg.bigo.ads.AdResources;
import sg.bigo.ads.A0.Logger;
import sg.bigo.ads.O0.DisplayUtils;
import sg.bigo.ads.O0.ViewInflater;
import sg.bigo.ads.O0.ViewUtils;
import sg.bigo.ads.R.ProgressChangeListener;
import sg.bigo.ads.S.SettingsStore;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.VideoController;
import sg.bigo.ads.controller.landing.LandingPageStyleConfig;
import sg.bigo.ads.ad.AdController;
import sg.bigo.ads.ad.InterstitialAdImpl;
import sg.bigo.ads.ad.LandingLayouts;
import sg.bigo.ads.ad.NativeAdUtils;
import sg.bigo.ads.k.AdPage;
import sg.bigo.ads.k.CompanionMedia;
import sg.bigo.ads.k.LoadingCompleteTask;
import sg.bigo.ads.k.LoadingController;
import sg.bigo.ads.k.LoadingTimeoutTask;
import sg.bigo.ads.k.SecondaryAdPage;
import sg.bigo.ads.k1.AdTemplate;
import sg.bigo.ads.l.PlayableMedia;
import sg.bigo.ads.l.VideoMedia;
import sg.bigo.ads.m.AdMedia;
import sg.bigo.ads.interstitial.ConfigReader;
import sg.bigo.ads.interstitial.InterstitialMediaPage;
import sg.bigo.ads.u0.MainThreadPoster;
import sg.bigo.ads.w.LandingStyleTracker;
import sg.bigo.ads.y1.EventLogger;

/**
 * Also registers itself as the video controller's life-cycle and progress listener, turning each
 * callback into a posted event.
 */
public class InterstitialPage extends BaseAdPage implements VideoController.VideoLifeCallback, ProgressChangeListener {
    /**
     * Kind of companion on screen: 0 for none, 1 for the playable ad companion, or 2 or 3, equal
     * to the type passed to showCompanion for a secondary page. onClose reads it to choose how to
     * close the companion.
     */
    public int companionState;
    /**
     * Playable companion whose progressListener is companionListener; kept so teardown can detach
     * that listener.
     */
    public AdPage playableCompanion;

    public static final int STATE_NONE = 0;

    /**
     * Root view inflated by createCompanionPage and added over nativeAdView; dispatchToCompanion
     * falls back to it.
     */
    public ViewGroup companionView;
    /**
     * Media view placed inside the companion page; setTouchAreas reports whether it is set.
     */
    public View adView;
    /**
     * Privacy view in the companion page; touches inside it are tracked apart from the touch
     * areas.
     */
    public View privacyContentView;
    /**
     * Rectangles in dp, relative to the view receiving the touch; null means no touch is
     * intercepted.
     */
    public RectF[] touchAreas;
    /**
     * Created on first use by showLoadingProgress and reused after a reset.
     */
    public LoadingController loadingController;
    /**
     * Listener installed as the playable companion's progressListener while its loading overlay is
     * shown.
     */
    public CompanionListener companionListener;
    /**
     * Set on ACTION_DOWN when the touch lands in a touch area; it is the value returned by
     * shouldInterceptTouch.
     */
    public boolean touchInArea;
    /**
     * Set on ACTION_DOWN when the touch lands in the visible privacy view; makes
     * dispatchToCompanion target companionView.
     */
    public boolean touchInPrivacyView;
    /**
     * True only when onPause stopped a playing video, so onResume restarts just that video.
     */
    public boolean pausedByCompanion = false;

    public InterstitialPage(Activity activity) {
        super(activity);
        companionState = 0;
    }

    /**
     * On ACTION_DOWN records whether the touch hits the privacy view or one of the touch areas,
     * and returns whether the current gesture should be forwarded to the companion page.
     */
    public static boolean shouldInterceptTouch(InterstitialPage interstitialPage, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Hit testing happens only on ACTION_DOWN; later events in the gesture reuse the stored
        // flags.
        if (actionMasked == 0) {
            View privacyView = interstitialPage.privacyContentView;
            boolean inPrivacyView;
            if (privacyView != null && privacyView.getVisibility() == 0 && privacyView.isShown()) {
                int[] location = new int[2];
                privacyView.getLocationOnScreen(location);
                // The privacy test uses raw screen coordinates against the view's screen location,
                // with the right and bottom edges excluded.
                inPrivacyView = motionEvent.getRawX() >= location[0]
                        && motionEvent.getRawX() < privacyView.getWidth() + location[0]
                        && motionEvent.getRawY() >= location[1]
                        && motionEvent.getRawY() < privacyView.getHeight() + location[1];
            } else {
                inPrivacyView = false;
            }
            interstitialPage.touchInPrivacyView = inPrivacyView;
            boolean inArea = false;
            // A touch in the privacy view never counts as a touch-area hit, so intercept is false
            // for that gesture.
            if (!inPrivacyView) {
                RectF[] areas = interstitialPage.touchAreas;
                if (areas != null && areas.length != 0) {
                    // Touch areas are in dp, so view-local pixels are converted first; for
                    // example, a touch at 300 px on a density-2 screen is tested at 150 dp.
                    int x = DisplayUtils.pxToDp(interstitialPage.activity, motionEvent.getX());
                    int y = DisplayUtils.pxToDp(interstitialPage.activity, motionEvent.getY());
                    for (RectF area : areas) {
                        if (area != null && area.contains(x, y)) {
                            inArea = true;
                            break;
                        }
                    }
                }
            }
            interstitialPage.touchInArea = inArea;
        }
        boolean intercept = interstitialPage.touchInArea;
        // The flags are cleared on ACTION_UP or ACTION_CANCEL only when intercepting; otherwise
        // they remain until the next ACTION_DOWN or until dispatchToCompanion clears them.
        if (intercept && (actionMasked == 1 || actionMasked == 3)) {
            interstitialPage.touchInArea = false;
            interstitialPage.touchInPrivacyView = false;
        }
        return intercept;
    }

    /**
     * Forwards only the widget id; eventId is not passed on.
     */
    @Override
    public final void onEvent(int widgetId, int eventId) {
        postEvent(new ProgressChangeEvent(widgetId));
    }

    /**
     * Sends state 2 to the companion's media. For a CompanionMedia, type 2 targets its playable
     * media and type 3 its video media, doing nothing if that media is null; any other page or
     * type gets notifyState(2) itself.
     */
    public static void closeCompanion(SecondaryAdPage secondaryPage, int companionType) {
        if (secondaryPage instanceof CompanionMedia) {
            CompanionMedia companionMedia = (CompanionMedia) secondaryPage;
            if (companionType == 2) {
                PlayableMedia playableMedia = companionMedia.playableMedia;
                if (playableMedia != null) {
                    playableMedia.notifyState(2);
                    return;
                }
                return;
            }
            if (companionType == 3) {
                VideoMedia videoMedia = companionMedia.videoMedia;
                if (videoMedia != null) {
                    videoMedia.notifyState(2);
                }
                return;
            }
        }
        secondaryPage.notifyState(2);
    }

    /**
     * Forwards a copy of the event to the companion and returns false only when there is no
     * attached target view.
     */
    public static boolean dispatchToCompanion(InterstitialPage interstitialPage, final View source, MotionEvent motionEvent) {
        View visiblePlayableWidget;
        LoadingController loadingController = interstitialPage.loadingController;
        if (loadingController != null) {
            visiblePlayableWidget = loadingController.loadingView;
        } else {
            visiblePlayableWidget = null;
        }
        View view = interstitialPage.companionView;
        // Target order: companionView when the gesture began in the privacy view, otherwise the
        // loading overlay, then companionView, then adView.
        if (interstitialPage.touchInPrivacyView && view != null) {
            visiblePlayableWidget = view;
        } else if (visiblePlayableWidget == null) {
            if (view != null) {
                visiblePlayableWidget = view;
            } else {
                visiblePlayableWidget = interstitialPage.adView;
            }
        }
        // A detached target (no parent) has no valid screen location, so nothing is dispatched.
        if (visiblePlayableWidget == null || visiblePlayableWidget.getParent() == null) {
            return false;
        }
        // Translate the event from the source view's coordinates into the target view's coordinates.
        MotionEvent forwardedEvent = MotionEvent.obtain(motionEvent);
        int[] sourceLocation = new int[2];
        int[] targetLocation = new int[2];
        source.getLocationOnScreen(sourceLocation);
        visiblePlayableWidget.getLocationOnScreen(targetLocation);
        // Shifts the copy by the source-to-target screen offset; with the source at y=100 and the
        // target at y=300, a touch at y=350 becomes y=150 in the target.
        forwardedEvent.offsetLocation(sourceLocation[0] - targetLocation[0], sourceLocation[1] - targetLocation[1]);
        visiblePlayableWidget.dispatchTouchEvent(forwardedEvent);
        forwardedEvent.recycle();
        int actionMasked = motionEvent.getActionMasked();
        // The flags are cleared when the gesture ends so the next ACTION_DOWN starts fresh.
        if (actionMasked == 1 || actionMasked == 3) {
            interstitialPage.touchInArea = false;
            interstitialPage.touchInPrivacyView = false;
        }
        return true;
    }

    /**
     * Page types 1 and 11 always use createLandingStyle. Types 5 and 7 use it unless the ad layout
     * is 1 or 11. Every other type takes the superclass style.
     */
    @Override
    public final LandingPageStyleConfig getLandingPageStyle(Context activity, String url, int clickArea, boolean hasCloseButton) {
        int resolvedLayout = getAdLayout();
        int pageType = getPageType();
        if (pageType != 1) {
            if (pageType == 5 || pageType == 7) {
                if (resolvedLayout != 1 && resolvedLayout != 11) {
                    return createLandingStyle(hasCloseButton);
                }
                return super.getLandingPageStyle(activity, url, clickArea, hasCloseButton);
            }
            if (pageType != 11) {
                return super.getLandingPageStyle(activity, url, clickArea, hasCloseButton);
            }
        }
        return createLandingStyle(hasCloseButton);
    }

    /**
     * Builds the landing page style from the endpage settings, which are read only when settings
     * exist and settingsEnabled is true. Otherwise ConfigReader gets a null store.
     */
    public final LandingPageStyleConfig createLandingStyle(boolean hasCloseButton) {
        SettingsStore settingsStore = null;
        int exclusionHeight = 0;
        LandingPageStyleConfig landingPageStyleConfig;
        if (hasCloseButton) {
            SettingsStore u16 = settings;
            if (u16 != null && settingsEnabled) {
                settingsStore = u16;
            }
            int webViewLayout = ConfigReader.getInt(settingsStore, "endpage.webview_layout", false);
            // Only the close-button branch replaces an invalid layout with 0; the other branch
            // passes the configured value as it is.
            if (LandingLayouts.isInvalidLayout(webViewLayout)) {
                webViewLayout = 0;
            }
            int forceTime = ConfigReader.getIntOrFallback(settingsStore, "endpage.webview_force_time", "endpage.webview_force_time_new");
            // With a close button there is no exclusion height, no margin and a 0.0 factor.
            landingPageStyleConfig = adjustStyleConfig(new LandingPageStyleConfig(LandingLayouts.getStyleType(webViewLayout), 1, webViewLayout, forceTime, 0, 0, 0.0F));
        } else {
            SettingsStore u17 = settings;
            if (u17 != null && settingsEnabled) {
                settingsStore = u17;
            }
            int webViewLayout = ConfigReader.getInt(settingsStore, "endpage.webview_layout", false);
            int forceTime = ConfigReader.getIntOrFallback(settingsStore, "endpage.webview_force_time", "endpage.webview_force_time_new");
            // A missing landing margin counts as 0.
            Integer landingMargin = NativeAdUtils.getLandingMargin((NativeAd) nativeAd);
            int margin = landingMargin != null ? landingMargin.intValue() : 0;
            View nativeView = nativeAdView;
            // Without a close button, nativeAdView's measured height (0 if the view is null), the
            // margin and a 0.8 factor go into the config.
            landingPageStyleConfig = adjustStyleConfig(new LandingPageStyleConfig(LandingLayouts.getStyleType(webViewLayout), 1, webViewLayout, forceTime,
                    nativeView != null ? nativeView.getMeasuredHeight() : exclusionHeight, margin, 0.8F));
        }
        // Both branches record the adjusted config before returning it.
        LandingStyleTracker.record(landingPageStyleConfig);
        return landingPageStyleConfig;
    }

    /**
     * Attaches this page to the video controller so its callbacks become posted events, then wires
     * the mute button.
     */
    @Override
    public final void onPageStart(int sessionId) {
        super.onPageStart(sessionId);
        VideoController controller = getVideoController();
        if (controller != null) {
            controller.setVideoLifeCallback(this);
            controller.setProgressChangeListener(this);
        }
        InterstitialMediaPage mediaPage = getMediaPage();
        // muteButton is taken from the media page even when the controller is null; the icon and
        // click listener are set only with a controller.
        if (mediaPage != null && (this.muteButton = mediaPage.muteButton) != null && controller != null) {
            boolean muted = controller.isMuted();
            View button = this.muteButton;
            if (button != null) {
                button.setBackgroundResource(muted ? AdResources.drawable.bigo_ad_ic_media_mute
                        : AdResources.drawable.bigo_ad_ic_media_unmute);
            }
            this.muteButton.setOnClickListener(new MuteClickListener(controller));
        }
        postEvent(new PageStartedEvent(this));
    }

    @Override
    public final void onMuteChange(boolean mute) {
        View button = this.muteButton;
        if (button != null) {
            button.setBackgroundResource(mute ? AdResources.drawable.bigo_ad_ic_media_mute : AdResources.drawable.bigo_ad_ic_media_unmute);
        }
        postEvent(new MuteChangeEvent(mute));
    }

    /**
     * Posts VideoStartEvent only when a media page exists.
     */
    @Override
    public final void onVideoStart() {
        if (getMediaPage() == null) {
            return;
        }
        getMediaPage();
        postEvent(new VideoStartEvent());
    }

    @Override
    public final void onVideoPlay() {
        postEvent(new VideoPlayEvent());
    }

    @Override
    public final void onVideoPause() {
        postEvent(new VideoPauseEvent());
    }

    @Override
    public final void onVideoEnd() {
        postEvent(new VideoEndEvent());
    }

    /**
     * Detaches the companion listener, resets the loading overlay and drops the companion view
     * references before the superclass release.
     */
    @Override
    public final void onRelease() {
        CompanionListener companionListener2 = companionListener;
        if (companionListener2 != null) {
            AdPage adPage = playableCompanion;
            // The listener is cleared only if the companion still holds this page's listener, so a
            // listener installed by someone else is left in place.
            if (adPage != null && adPage.progressListener == companionListener2) {
                adPage.progressListener = null;
            }
        }
        companionListener = null;
        playableCompanion = null;
        LoadingController loadingController2 = loadingController;
        if (loadingController2 != null) {
            loadingController2.reset();
        }
        companionView = null;
        privacyContentView = null;
        super.onRelease();
    }

    /**
     * Closes whichever companion companionState names and returns the page to state 0.
     * SessionState carries the state from before the close.
     */
    @Override
    public final void onClose(boolean skipByUser) {
        CompanionListener companionListener2 = companionListener;
        if (companionListener2 != null) {
            AdPage adPage = playableCompanion;
            if (adPage != null && adPage.progressListener == companionListener2) {
                adPage.progressListener = null;
            }
        }
        companionListener = null;
        playableCompanion = null;
        LoadingController loadingController2 = loadingController;
        if (loadingController2 != null) {
            loadingController2.reset();
        }
        View hint = hintView;
        // A visible hint view has its animation stopped and is made INVISIBLE.
        if (hint != null && hint.getVisibility() == 0) {
            hintView.clearAnimation();
            hintView.setVisibility(4);
        }
        // State 1 notifies the playable ad companion; states 2 and 3 go through closeCompanion. In
        // both cases the references are reset and CompanionResetEvent is posted, while state 0
        // skips this.
        int oldState = companionState;
        if (oldState == 1) {
            AdPage adPage2 = companionHolder.playableAdCompanion;
            if (adPage2 != null) {
                adPage2.notifyState(2);
            }
            resetCompanion();
            postEvent(new CompanionResetEvent());
        } else if (oldState == 2 || oldState == 3) {
            SecondaryAdPage secondaryAdPage = companionHolder.secondaryAdPage;
            if (secondaryAdPage != null) {
                closeCompanion(secondaryAdPage, oldState);
            }
            resetCompanion();
            postEvent(new CompanionResetEvent());
        }
        // Runs for every state, including when no companion was shown.
        setDisplayState(0);
        companionState = 0;
        postEvent(new SessionState(oldState));
    }

    /**
     * Clears references and touch flags only; the companion views are not removed from their
     * parent here.
     */
    public final void resetCompanion() {
        this.adView = null;
        this.companionView = null;
        this.privacyContentView = null;
        this.touchAreas = null;
        this.touchInArea = false;
        this.touchInPrivacyView = false;
    }

    /**
     * Restarts playback only when onPause stopped it, and only if it is not already playing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.pausedByCompanion) {
            this.pausedByCompanion = false;
            VideoController controller = getVideoController();
            if (controller != null && !controller.isPlaying()) {
                controller.play();
            }
        }
    }

    /**
     * Marks pausedByCompanion only when a video was really playing, so onResume won't start a
     * video the user had paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        VideoController controller = getVideoController();
        if (controller != null && controller.isPlaying()) {
            pausedByCompanion = true;
            controller.pause();
        }
    }

    /**
     * Shows a companion of the given type and returns true only when it was added over the native
     * ad view, after which CompanionShownEvent is posted with reason. loadingTimeout goes to
     * showLoadingProgress; closeShowDelayMs is set on the companion's media.
     */
    public final boolean showCompanion(int type, int loadingTimeout, int closeShowDelayMs, String reason) {
        boolean loaded = false;
        if (type == 1) {
            AdPage adPage2 = companionHolder.playableAdCompanion;
            if (adPage2 != null) {
                // The close delay is set before the availability check, so an unavailable
                // companion still gets it.
                adPage2.playableMedia.closeShowDelayMs = closeShowDelayMs;
            }
            if (adPage2 != null && adPage2.isAvailable()) {
                adPage2.showListener = new PlayableCompanionListener(this);
                PageAction readyAction = new PageAction(this, 13);
                PlayableMedia playableMedia = adPage2.playableMedia;
                // The ready action is installed only when the media is not ready yet.
                if (!playableMedia.isReady()) {
                    playableMedia.readyAction = readyAction;
                }
                // Already showing: only logged, and false is returned.
                if (adPage2.isShowing) {
                    Logger.d("InterstitialPage", "playableAdCompanion is already displayed.");
                } else if (adPage2.opensInActivity()) {
                    Activity hostActivity = activity;
                    boolean didShowPlayable;
                    if (adPage2.isAvailable() && hostActivity != null) {
                        adPage2.shownInActivity = true;
                        didShowPlayable = adPage2.playableMedia.showInActivity(hostActivity);
                    } else {
                        didShowPlayable = false;
                    }
                    // A failed activity show cancels the playable media.
                    if (!didShowPlayable) {
                        adPage2.playableMedia.cancel();
                    }
                } else if (adPage2.isResourceReady()) {
                    if (nativeAdView == null) {
                        Logger.e("InterstitialPage", "nativeAdView == null.");
                    } else {
                        View view = adPage2.playableMedia.playableView;
                        if (view == null) {
                            Logger.e("InterstitialPage", "playableView == null.");
                        } else {
                            // Playing type 6 is passed to bindPrivacyInfo; null means the page
                            // could not be built and nothing changes.
                            ViewGroup companionPage = createCompanionPage(view, 6);
                            if (companionPage != null) {
                                companionState = 1;
                                setDisplayState(5);
                                PlayableMedia playableMedia4 = adPage2.playableMedia;
                                // showLoadingProgress clears companionListener and
                                // playableCompanion at its start, so they must be assigned after
                                // this call.
                                showLoadingProgress(companionPage, loadingTimeout, playableMedia4.loadFinished, playableMedia4.loadProgress);
                                LoadingController loadingController3 = loadingController;
                                // The progress listener is installed only if an overlay view was
                                // created, because loading may already be complete or the inflate
                                // may have failed.
                                if (loadingController3 != null && loadingController3.loadingView != null) {
                                    playableCompanion = adPage2;
                                    CompanionListener companionListener3 = new CompanionListener(this);
                                    companionListener = companionListener3;
                                    adPage2.progressListener = companionListener3;
                                    PlayableMedia playableMedia5 = adPage2.playableMedia;
                                    // A finished load completes the overlay by posting to the main
                                    // thread; otherwise the current progress is shown.
                                    if (playableMedia5.loadFinished) {
                                        MainThreadPoster.post(new LoadingCompleteTask(loadingController3));
                                    } else {
                                        loadingController3.setProgress(playableMedia5.loadProgress);
                                    }
                                }
                                adPage2.markShown();
                                view.setTag(Integer.valueOf(19));
                                adPage2.notifyState(1);
                                // The watermark is raised so that it stays above the newly added
                                // companion page.
                                if (((InterstitialAdImpl) interstitialAd).getAdContainer().getWatermarkView() != null) {
                                    ((InterstitialAdImpl) interstitialAd).getAdContainer().getWatermarkView().bringToFront();
                                }
                                postEvent(new CompanionAttachedEvent(this));
                                EventLogger.logCompanionShow((AdTemplate) ((InterstitialAdImpl) interstitialAd).adHolder.get(), getPageType(), 2);
                                postEvent(new CompanionStateEvent(companionState));
                                loaded = true;
                            }
                        }
                    }
                } else {
                    Logger.e("InterstitialPage", "playableAdCompanion is not ResourceReady");
                    adPage2.playableMedia.cancel();
                }
            }
        } else if (type == 2 || type == 3) {
            SecondaryAdPage secondaryAdPage = companionHolder.secondaryAdPage;
            if (secondaryAdPage != null) {
                if (secondaryAdPage instanceof CompanionMedia) {
                    CompanionMedia companionMedia = (CompanionMedia) secondaryAdPage;
                    if (type == 2) {
                        PlayableMedia playableMedia = companionMedia.playableMedia;
                        if (playableMedia != null) {
                            playableMedia.closeShowDelayMs = closeShowDelayMs;
                        }
                    } else if (type == 3) {
                        VideoMedia videoMedia3 = companionMedia.videoMedia;
                        if (videoMedia3 != null) {
                            videoMedia3.closeShowDelayMs = closeShowDelayMs;
                        }
                    }
                } else {
                    AdMedia media = secondaryAdPage.media;
                    if (media instanceof PlayableMedia) {
                        ((PlayableMedia) media).closeShowDelayMs = closeShowDelayMs;
                    } else if (media instanceof VideoMedia) {
                        ((VideoMedia) media).closeShowDelayMs = closeShowDelayMs;
                    }
                }
            }
            // Needs nativeAdView and a secondary page whose media matches the type: PlayableMedia
            // for 2, VideoMedia for 3. Otherwise it returns false without changing state.
            if (nativeAdView != null && secondaryAdPage != null) {
                boolean isCompanionMedia = secondaryAdPage instanceof CompanionMedia;
                if (!isCompanionMedia) {
                    if ((type != 2 || !(secondaryAdPage.media instanceof PlayableMedia))
                            && (type != 3 || !(secondaryAdPage.media instanceof VideoMedia))) {
                        return false;
                    }
                } else {
                    CompanionMedia companionMedia = (CompanionMedia) secondaryAdPage;
                    if ((type != 2 || companionMedia.playableMedia == null) && (type != 3 || companionMedia.videoMedia == null)) {
                        return false;
                    }
                }
                boolean replacedPrevious;
                // Only page type 7 tears down an existing companion before adding a new one.
                if (getPageType() == 7) {
                    // Asking again for the kind already shown is refused.
                    if (companionState == type) {
                        Logger.d("InterstitialPage", "companion is already displayed.");
                        return false;
                    }
                    CompanionListener companionListener2 = companionListener;
                    if (companionListener2 != null) {
                        AdPage adPage = playableCompanion;
                        if (adPage != null && adPage.progressListener == companionListener2) {
                            adPage.progressListener = null;
                        }
                    }
                    companionListener = null;
                    playableCompanion = null;
                    LoadingController loadingController2 = loadingController;
                    if (loadingController2 != null) {
                        loadingController2.reset();
                    }
                    int previousState = companionState;
                    if (previousState == 1) {
                        AdPage previousPlayable = companionHolder.playableAdCompanion;
                        if (previousPlayable != null) {
                            previousPlayable.notifyState(2);
                        }
                    } else if (previousState == 2 || previousState == 3) {
                        closeCompanion(secondaryAdPage, previousState);
                    }
                    View previousView = companionView;
                    // The companion root is removed, or the bare media view if no root was
                    // recorded.
                    ViewUtils.removeFromParent(previousView == null ? adView : previousView);
                    resetCompanion();
                    companionState = 0;
                    setDisplayState(0);
                    // Records whether an earlier companion was torn down, so a failed show can
                    // still post a reset below.
                    replacedPrevious = previousState != 0;
                } else {
                    replacedPrevious = false;
                }
                // For a CompanionMedia this switches the active media to the requested kind and
                // pauses the other one.
                boolean mediaSelected = true;
                if (!isCompanionMedia) {
                    if ((type != 2 || !(secondaryAdPage.media instanceof PlayableMedia))
                            && (type != 3 || !(secondaryAdPage.media instanceof VideoMedia))) {
                        mediaSelected = false;
                    }
                } else {
                    CompanionMedia companionMedia = (CompanionMedia) secondaryAdPage;
                    if (type == 2 && companionMedia.playableMedia != null) {
                        VideoMedia videoMedia4 = companionMedia.videoMedia;
                        if (videoMedia4 != null) {
                            videoMedia4.pause();
                        }
                        companionMedia.media = companionMedia.playableMedia;
                        companionMedia.hasMedia = companionMedia.media != null;
                    } else if (type == 3 && companionMedia.videoMedia != null) {
                        PlayableMedia playableMedia2 = companionMedia.playableMedia;
                        if (playableMedia2 != null) {
                            playableMedia2.pause();
                        }
                        companionMedia.media = companionMedia.videoMedia;
                        companionMedia.hasMedia = companionMedia.media != null;
                    } else {
                        mediaSelected = false;
                    }
                }
                // hasMedia reflects the switch above for a CompanionMedia.
                if (mediaSelected && secondaryAdPage.hasMedia) {
                    if (isCompanionMedia) {
                        CompanionMedia companionMedia2 = (CompanionMedia) secondaryAdPage;
                        if (type == 2) {
                            PlayableMedia playableMedia3 = companionMedia2.playableMedia;
                            if (playableMedia3 != null) {
                                // A playable companion not ready yet gets a ready action; a video
                                // companion gets a video listener instead.
                                PageAction readyAction = new PageAction(this, 15);
                                if (!playableMedia3.isReady()) {
                                    playableMedia3.readyAction = readyAction;
                                }
                            }
                        } else if (type == 3) {
                            VideoMedia videoMedia = companionMedia2.videoMedia;
                            if (videoMedia != null) {
                                videoMedia.videoListener = new CompanionVideoListener(this);
                            }
                        }
                    }
                    // The ProbeInput listener is installed only when the active media kind matches
                    // the type.
                    AdMedia currentMedia = secondaryAdPage.media;
                    if (currentMedia instanceof VideoMedia && type == 3
                            || currentMedia instanceof PlayableMedia && type == 2) {
                        // A CompanionMedia keeps separate playable and video listeners; other
                        // pages take a single mediaListener.
                        ProbeInput probeInput = new ProbeInput(this, type);
                        if (isCompanionMedia) {
                            CompanionMedia companionMedia3 = (CompanionMedia) secondaryAdPage;
                            if (type == 2) {
                                companionMedia3.playableMediaListener = probeInput;
                            } else if (type == 3) {
                                companionMedia3.videoMediaListener = probeInput;
                            }
                        } else {
                            secondaryAdPage.mediaListener = probeInput;
                        }
                        View adMediaView = secondaryAdPage.getMediaView();
                        if (adMediaView != null) {
                            // Playing type 9 is used for secondary companions.
                            ViewGroup companionPage = createCompanionPage(adMediaView, 9);
                            if (companionPage != null) {
                                companionState = type;
                                setDisplayState(7);
                                AdMedia loadedMedia = secondaryAdPage.media;
                                // A playable counts as complete when loadFinished is set; other
                                // media use isLoaded.
                                boolean didShowPlayable = loadedMedia instanceof PlayableMedia
                                        ? ((PlayableMedia) loadedMedia).loadFinished : secondaryAdPage.isLoaded();
                                AdMedia progressMedia = secondaryAdPage.media;
                                // Progress is the playable's loadProgress, or for other media 100
                                // when loaded and 0 otherwise; 100 suppresses the overlay.
                                int progress = 0;
                                if (progressMedia instanceof PlayableMedia) {
                                    progress = ((PlayableMedia) progressMedia).loadProgress;
                                } else if (secondaryAdPage.isLoaded()) {
                                    progress = 100;
                                }
                                showLoadingProgress(companionPage, loadingTimeout, didShowPlayable, progress);
                                adMediaView.setTag(Integer.valueOf(20));
                                secondaryAdPage.notifyState(1);
                                if (((InterstitialAdImpl) interstitialAd).getAdContainer().getWatermarkView() != null) {
                                    ((InterstitialAdImpl) interstitialAd).getAdContainer().getWatermarkView().bringToFront();
                                }
                                postEvent(new CompanionAttachedEvent(this));
                                postEvent(new CompanionStateEvent(companionState));
                                loaded = true;
                            }
                        }
                    }
                }
                // If the old companion was torn down but the new one failed, the reset is repeated
                // and announced.
                if (!loaded && replacedPrevious) {
                    resetCompanion();
                    postEvent(new CompanionResetEvent());
                }
            }
        }
        // Only a successful show reports the type and reason.
        if (loaded) {
            postEvent(new CompanionShownEvent(type, reason));
        }
        return loaded;
    }

    /**
     * An empty array is stored as null, turning interception off; rects must not be null. The
     * result tells whether a companion media view is attached.
     */
    public final boolean setTouchAreas(RectF[] rects) {
        this.touchAreas = rects.length <= 0 ? null : rects;
        getMediaPage();
        return this.adView != null;
    }

    /**
     * Replaces any loading overlay with a new one inside the companion page and starts its
     * timeout.
     */
    public final void showLoadingProgress(ViewGroup companionPageContainer, int loadingTime, boolean isCompleted, int progress2) {
        // Detaches the previous playable companion's listener first, because the overlay it
        // updated is about to be reset.
        CompanionListener companionListener2 = companionListener;
        if (companionListener2 != null) {
            AdPage adPage = playableCompanion;
            if (adPage != null && adPage.progressListener == companionListener2) {
                adPage.progressListener = null;
            }
        }
        companionListener = null;
        playableCompanion = null;
        LoadingController loadingController2 = loadingController;
        if (loadingController2 != null) {
            loadingController2.reset();
        }
        // The controller is created once, with a LoadingListener bound to this page, and then
        // reused.
        LoadingController loadingController3 = loadingController;
        if (loadingController3 == null) {
            loadingController3 = new LoadingController();
            loadingController = loadingController3;
            loadingController3.listener = new LoadingListener(this);
        }
        loadingController3.reset();
        // Allowed values are -1, -2 and 1 to 30 seconds; anything else becomes 0, which shows no
        // overlay. For example, 45 becomes 0.
        if (loadingTime != -2 && loadingTime != -1 && (loadingTime < 1 || loadingTime > 30)) {
            loadingTime = 0;
        }
        loadingController3.loadingTime = loadingTime;
        // The overlay is shown only if the time is non-zero, loading is incomplete and progress is
        // below 100; for -2, progress must also be below 80. So -2 with progress 85 shows nothing.
        if (loadingTime != 0 && !isCompleted && progress2 < 100 && (loadingTime != -2 || progress2 < 80)) {
            View loadingView = ViewInflater.inflate(companionPageContainer.getContext(), AdResources.layout.bigo_ad_webview_loading, companionPageContainer, false);
            if (loadingView == null) {
                Logger.e("CompanionLoadingView", "show: failed to inflate loading view.");
                return;
            }
            loadingController3.loadingView = loadingView;
            ViewUtils.addView(loadingView, companionPageContainer, new FrameLayout.LayoutParams(-1, -1, 17), -1);
            loadingView.setVisibility(0);
            ProgressBar progressBar = (ProgressBar) loadingView.findViewById(AdResources.id.bigo_ad_webview_loading_progress);
            loadingController3.progressBar = progressBar;
            // The bar starts at 5 before the real progress is applied.
            loadingController3.progress = 5;
            if (progressBar != null) {
                progressBar.setProgress(5);
            }
            loadingController3.setProgress(progress2);
            // Only 1 to 30 seconds schedule a timeout, for example 10 becomes 10000 ms; -1 and -2
            // show the overlay without one.
            if (loadingController3.loadingView != null) {
                int timeoutSeconds = loadingController3.loadingTime;
                if (timeoutSeconds >= 1 && timeoutSeconds <= 30) {
                    MainThreadPoster.postDelayed(2, null, loadingController3.timeoutTask = new LoadingTimeoutTask(loadingController3), timeoutSeconds * 1000L);
                }
            }
        }
    }

    /**
     * Inflates the companion page, adds it over nativeAdView with the media view inside, and
     * records the views that touch routing uses. It returns the inner container, or null if
     * nativeAdView is missing or the layout lacks the container or the privacy view.
     */
    public final ViewGroup createCompanionPage(View mediaView, int playingType) {
        View nativeView = nativeAdView;
        if (nativeView == null) {
            return null;
        }
        // nativeAdView is passed as the parent only for layout parameters; the view is added
        // explicitly below.
        View playPageCompanionView = ViewInflater.inflate(nativeView.getContext(), AdResources.layout.bigo_ad_activity_interstitial_play_page, nativeAdView, false);
        if (!(playPageCompanionView instanceof ViewGroup)) {
            Logger.e("InterstitialPage", "companionPageView is invalid.");
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) playPageCompanionView;
        ViewGroup companionLayout = (ViewGroup) viewGroup.findViewById(AdResources.id.inter_play_page);
        View privacyContentView2 = viewGroup.findViewById(AdResources.id.bigo_ad_bottom_privacy_content);
        // Both views are checked before anything is attached, so a failure leaves the hierarchy
        // unchanged.
        if (companionLayout == null || privacyContentView2 == null) {
            Logger.e("InterstitialPage", "companion page container is incomplete.");
            return null;
        }
        // The page fills nativeAdView, centered, and the media view fills the page's inner
        // container.
        ViewUtils.addView(viewGroup, nativeAdView, new FrameLayout.LayoutParams(-1, -1, 17), -1);
        ViewUtils.addView(mediaView, companionLayout, new FrameLayout.LayoutParams(-1, -1, 17), -1);
        adView = mediaView;
        companionView = viewGroup;
        privacyContentView = privacyContentView2;
        AdController adController = getAdController();
        adController.attachCompanionPage(viewGroup);
        adController.bindPrivacyInfo(nativeAdView, viewGroup, 1, playingType, 0, new View[]{null});
        // The inner container is returned so showLoadingProgress can add its overlay over the
        // media view.
        return companionLayout;
    }
}

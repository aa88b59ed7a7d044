/*
 * Abstract presenter base for an interstitial ad screen, built on AdActivityPresenter. It keeps a
 * newest-first stack of integer action codes. pushAction puts a code on top and marks it on an
 * ActionRecorder, while onPause and onResume start and end a recorder span chosen by whichever
 * code is on top. setupViews finds the root view and hands the same recorder to the AdSession.
 * ensurePresenter lazily builds one AdController that the pause and resume hooks then drive.
 * initContext must run first, because videoController and getAdCheck both read adContext and give
 * null before it.
 */
package sg.bigo.ads.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;

import java.util.ArrayList;

import sg.bigo.ads.R;
import sg.bigo.ads.api.VideoController;
import sg.bigo.ads.base.AdCheckUtil;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.interstitial.AdPageView;
import sg.bigo.ads.interstitial.InterstitialMediaPage;
import sg.bigo.ads.interstitial2.AdPageHost;
import sg.bigo.ads.interstitial2.PageCallback;
import sg.bigo.ads.template.AdTemplate;

public abstract class BaseInterstitialPresenter extends AdActivityPresenter {

    public static final int DEFAULT_ACTION = 0;

    /**
     * Set from the AdSession by initContext and null before that call.
     */
    public AdContext adContext;

    public ViewGroup rootView;

    public Button actionButton;

    /**
     * Built once by ensurePresenter; onPause and onResume pause and resume it only when it is not
     * null.
     */
    public AdController controller;

    /**
     * Action codes with the newest at index 0. Every read and write locks on the list itself.
     * pushAction removes an existing copy before inserting, so codes pushed only through it stay
     * unique.
     */
    public final ArrayList<Integer> actions = new ArrayList<>();

    /**
     * setupViews assigns this same recorder to the AdSession, so session code and this presenter
     * record into one object.
     */
    public final ActionRecorder actionRecorder = new ActionRecorder();

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BaseInterstitialPresenter(Activity activity) {
        super(activity);
    }

    public int getDefaultMode() {
        return 1;
    }

    public abstract int getLayoutId();

    @Override
    public final AdCheckUtil getAdCheck() {
        return this.adContext;
    }

    public ValueCallback getFileChooserCallback() {
        return null;
    }

    @Override
    public void initContext() {
        // Requires adData to be an AdSession; any other type makes the cast throw
        // ClassCastException.
        this.adContext = ((AdSession) this.adData).getAdContext();
    }

    @Override
    public final boolean isPageCallback() {
        return this instanceof PageCallback;
    }

    @Override
    public boolean isPageHost() {
        return this instanceof AdPageHost;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callbacks are cleared only when adContext exists, because videoController returns
        // null before initContext.
        VideoController videoController = videoController();
        if (videoController != null) {
            videoController.setVideoLifeCallback(null);
            videoController.setLoadHTMLCallback(null);
            videoController.setProgressChangeListener(null);
        }
    }

    @Override
    public void onPause() {
        AdController controller = this.controller;
        if (controller != null) {
            controller.pause();
        }
        // The top code picks the span to start. For example, top 10 starts span 3, and top 2, 8 or
        // 9 all start span 5. An empty stack gives -1 and starts nothing.
        int top = peekTopAction();
        if (top == 0) {
            this.actionRecorder.start((AdTemplate) ((AdSession) this.adData).templateRef.get(), 2);
        } else if (top == 10) {
            this.actionRecorder.start((AdTemplate) ((AdSession) this.adData).templateRef.get(), 3);
        } else if (top == 1) {
            this.actionRecorder.start((AdTemplate) ((AdSession) this.adData).templateRef.get(), 4);
        } else if (top == 2 || top == 8 || top == 9) {
            this.actionRecorder.start((AdTemplate) ((AdSession) this.adData).templateRef.get(), 5);
        } else if (top == 5) {
            this.actionRecorder.start((AdTemplate) ((AdSession) this.adData).templateRef.get(), 6);
        } else if (top == 4) {
            this.actionRecorder.start((AdTemplate) ((AdSession) this.adData).templateRef.get(), 7);
        } else if (top == 7) {
            this.actionRecorder.start((AdTemplate) ((AdSession) this.adData).templateRef.get(), 8);
        }
        // When isSuspended is true, the time since startTime is added to elapsedTime, paused is
        // set and super.onPause is skipped.
        if (isSuspended()) {
            this.paused.set(true);
            this.elapsedTime += SystemClock.elapsedRealtime() - this.startTime;
            return;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdController controller = this.controller;
        if (controller != null) {
            controller.resume();
        }
        // Ends the span for the current top code, using the same code-to-span mapping that onPause
        // used to start it.
        int top = peekTopAction();
        if (top == 0) {
            this.actionRecorder.end((AdTemplate) ((AdSession) this.adData).templateRef.get(), 2);
        } else if (top == 10) {
            this.actionRecorder.end((AdTemplate) ((AdSession) this.adData).templateRef.get(), 3);
        } else if (top == 1) {
            this.actionRecorder.end((AdTemplate) ((AdSession) this.adData).templateRef.get(), 4);
        } else if (top == 2 || top == 8 || top == 9) {
            this.actionRecorder.end((AdTemplate) ((AdSession) this.adData).templateRef.get(), 5);
        } else if (top == 5) {
            this.actionRecorder.end((AdTemplate) ((AdSession) this.adData).templateRef.get(), 6);
        } else if (top == 4) {
            this.actionRecorder.end((AdTemplate) ((AdSession) this.adData).templateRef.get(), 7);
        } else if (top == 7) {
            this.actionRecorder.end((AdTemplate) ((AdSession) this.adData).templateRef.get(), 8);
        }
    }

    @Override
    public void setupViews(int i) {
        // If R.id.inter_native_ad_view is missing, reportError is called and the recorder is never
        // attached to the session.
        this.rootView = (ViewGroup) this.activity.findViewById(R.id.inter_native_ad_view);
        if (this.rootView == null) {
            reportError("can not find ad root view.");
        } else {
            ((AdSession) this.adData).actionRecorder = this.actionRecorder;
        }
    }

    /**
     * Returns the newest code, or -1 when the stack is empty.
     */
    public final int peekTopAction() {
        int intValue;
        synchronized (this.actions) {
            intValue = this.actions.isEmpty() ? -1 : this.actions.get(0).intValue();
        }
        return intValue;
    }

    /**
     * Returns the code just below the top, or -1 when there are fewer than two entries.
     */
    public final int peekSecondAction() {
        int intValue;
        synchronized (this.actions) {
            intValue = this.actions.size() < 2 ? -1 : this.actions.get(1).intValue();
        }
        return intValue;
    }

    public final void removeAction(int i) {
        synchronized (this.actions) {
            // Removal is by value through Integer.valueOf; the int overload of remove would treat
            // i as an index.
            this.actions.remove(Integer.valueOf(i));
        }
    }

    public final VideoController videoController() {
        AdContext adContext = this.adContext;
        if (adContext != null) {
            return adContext.getVideoController();
        }
        return null;
    }

    /**
     * Moves i to the front and marks it. For example, pushing 5 onto [1, 5] gives [5, 1] and
     * markAction(6). Codes with no mapping, such as 3, are still pushed but not marked. Returns
     * the top read back after insertion.
     */
    public int pushAction(int i) {
        removeAction(i);
        synchronized (this.actions) {
            removeAction(i);
            Integer valueOf = Integer.valueOf(i);
            this.actions.add(0, valueOf);
        }
        int peekTopAction = peekTopAction();
        if (peekTopAction == 0) {
            this.actionRecorder.markAction(2);
        } else if (peekTopAction == 1) {
            this.actionRecorder.markAction(4);
        } else if (peekTopAction == 2 || peekTopAction == 8 || peekTopAction == 9) {
            this.actionRecorder.markAction(5);
        } else if (peekTopAction == 5) {
            this.actionRecorder.markAction(6);
        } else if (peekTopAction == 4) {
            this.actionRecorder.markAction(7);
        } else if (peekTopAction == 7) {
            this.actionRecorder.markAction(8);
        } else if (peekTopAction == 10) {
            this.actionRecorder.markAction(3);
        } else if (peekTopAction == 14) {
            this.actionRecorder.markAction(9);
        }
        return peekTopAction;
    }

    public boolean isAutoPlayDisabled() {
        return false;
    }

    /**
     * True only when adData is present and its AdSession reports itself active.
     */
    public final boolean isSuspended() {
        SessionInfo sessionInfo = this.adData;
        return sessionInfo != null && ((AdSession) sessionInfo).isActive();
    }

    /**
     * Creates the controller on the first call only. Simple or native layouts get a plain
     * AdController. Other layouts get AdPageView.create unless auto-play is disabled, in which
     * case they get an InterstitialMediaPage. config is assigned only at creation.
     */
    public final AdController ensurePresenter() {
        if (this.controller == null) {
            if (isSimpleLayout() || isNativeLayout()) {
                this.controller = new AdController(this.adContext);
            } else if (!isAutoPlayDisabled()) {
                this.controller = AdPageView.create(this.adContext, getLayoutId());
            } else {
                getLayoutId();
                this.controller = new InterstitialMediaPage(this.adContext);
            }
            this.controller.config = this.config;
        }
        return this.controller;
    }
}

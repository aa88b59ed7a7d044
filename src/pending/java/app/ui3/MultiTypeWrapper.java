/*
 * Holds one object in `target`, with an int tag in `kind`, and serves many unrelated interfaces by
 * casting `target` to the type each method needs and delegating to it. The constructors decide
 * what `target` is: a wrapped object passed by the caller, an empty collection or tree root, a
 * coordinates provider, or a cookie view built and shown from `CookieParams`. Every interface
 * method reads that one shared field, so an instance may only be used through the methods that
 * match the object it was built with. A mismatch fails with a `ClassCastException` at the cast.
 * Apart from the cookie constructor and `removeCookies`, each piece of behaviour comes from one
 * method call on an existing instance.
 */
package app.ui3;

import storage.StoredEntry;

import dramerex.wa_2;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.Defaults;
import ui.SelectionObserver;

import execution.ExecutionListener;

import provider.ValueProvider;

import split.SplitIterator;
import split.SplitStrategy;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralvilin.alexander.ralvilin.R;

import core.AmbiguousFormat;
import di.graph.AppComponent;
import app.backup2.ExclusiveContinuation;
import core.UnknownFormat;

import insets.InsetsSnapshot;

import messaging.DisplayCallbacks;
import messaging.SessionState;

import zip.QueueState;

import actionbar.EvidenceHint;

import query.AdjustmentMode;

import subscribing.SubscriptionSource;
import subscribing.SubscriptionTask;

import inapp.DataRestoringDialogState;
import inapp.InAppListener;

import bindings.BannerBindingFactory;
import bindings.CardBindingFactory;
import bindings.ImageBindingFactory;
import bindings.ModalBindingFactory;

import listeners.InsetsListener;

import menu.MenuCallback;
import menu.MenuModel;

import firebase.CrashController;
import firebase.CrashTask;
import firebase.EpubParser;
import firebase.ResourceReader;

import modules.DisplayModule;
import modules.ModuleConfig;
import modules.QueueTiming;
import modules.WorkProcessor;

import components.ComponentHolder;

import layout.ConvertContinuation2;

import observers.CompletionObserver;

import app.functional.Function;

import fab.SizeSpec;

import kotlin.Pair;

import disposal.Handle;

import checks.ObjectChecks;

import inject.Factory;

import caching.Memoizer;

import huffman.Node;

import worker.TaskQueue;

import logging.Logger;

import app.dispatch3.CallbackAdapter;

import settings.SettingsProvider;

import cookie.CookieParams;
import cookie.CookieTask;
import cookie.CookieView;

import themes.ThemeUtils;

import compat.ContextColors;

import lambdas.CoordinatesProvider;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeoutException;

import display.DisplayTask;
import display.InAppDisplay;

/**
 * Wraps a target object whose use depends on {@code kind}.
 */
public class MultiTypeWrapper implements SelectionObserver, ValueProvider,
        SplitStrategy, AppComponent, CompletionObserver, Function, MenuCallback, InAppListener, SizeSpec, InsetsListener, AmbiguousFormat, EpubParser {

    public static volatile MultiTypeWrapper sInstance;
    /**
     * Tag chosen at construction. Only the `int` constructor and `toString` branch on it; every
     * other method relies on the type of `target` instead.
     */
    public final int kind;
    /**
     * The wrapped object that every method casts and works on. It stays null when the `(int,
     * boolean)` constructor is used or when the cookie constructor takes its removal branch.
     */
    public Object target;

    /**
     * Records the tag only, so `target` stays null; `hideKeyboard` and `requestFocusSafely`
     * tolerate that, while most other methods would fail on the null.
     */
    public MultiTypeWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The work happens in the constructor: passing a null cookie takes its removal branch, and the
     * resulting instance is thrown away.
     */
    public static void removeCookies(final Activity activity) {
        new MultiTypeWrapper(activity, null);
    }

    public static MultiTypeWrapper createCollectionInfo(final int rowCount, final int columnCount,
                                                        final int selectionMode, final boolean isHierarchical) {
        // `obtain` takes the hierarchical flag before the selection mode, so the last two
        // arguments are passed in a different order than this method receives them.
        return new MultiTypeWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, isHierarchical, selectionMode), 12);
    }

    /**
     * Tag 21 gives an insertion-ordered map, tag 22 a tree root for `insertCode` and `insertLeaf`,
     * and any other tag an empty `HashSet`. The map's initial capacity is (int)(8 / 0.75 + 1) =
     * (int)11.67 = 11, which `HashMap` rounds up to 16, so 8 entries fit without a resize.
     */
    public MultiTypeWrapper(int capacity) {
        this.kind = capacity;
        switch(capacity) {
            case 21:
                target = new LinkedHashMap<>((int) (8 / 0.75F + 1.0F));
                return;
            case 22:
                target = new Node();
                return;
            default:
                target = new HashSet<>();
                return;
        }

    }

    /**
     * `applyAfterMs` is not stored; only the provider is kept, and the `isReady`/`canSend` family
     * reads it.
     */
    public MultiTypeWrapper(CoordinatesProvider conditions, long applyAfterMs) {
        this.kind = 1;
        this.target = conditions;
    }

    /**
     * A null cookie removes existing cookie views instead of building one. For each of the two
     * containers, at most the first `CookieView` found is dismissed.
     */
    public MultiTypeWrapper(final Activity activity, CookieParams cookie) {
        this.kind = 9;
        if (cookie == null) {
            // Remove all cookies
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // The content container is searched separately because a cookie view may have been
            // added either to the decor view or to the content frame.
            ViewGroup realContent = (ViewGroup) decorView.findViewById(android.R.id.content);

            final int decorCount = decorView.getChildCount();
            for (int i = 0; i < decorCount; i++) {
                View child = decorView.getChildAt(i);
                if (child instanceof CookieView) {
                    ((CookieView) child).dismiss(null);
                    break;
                }
            }

            final int realCount = realContent.getChildCount();
            for (int i = 0; i < realCount; i++) {
                View child = realContent.getChildAt(i);
                if (child instanceof CookieView) {
                    ((CookieView) child).dismiss(null);
                    break;
                }
            }

        } else {
            // The new view becomes `target` before it is configured, so the instance holds it even
            // if a later step throws.
            CookieView ck = new CookieView(activity);
            target = ck;

            View.inflate(ck.getContext(), R.layout.layout_cookie, ck);

            // The first inflated child is pinned to the bottom of the cookie view only when its
            // params come from a `LinearLayout`.
            if (ck.getChildAt(0).getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ck.getChildAt(0).getLayoutParams();
                params.gravity = Gravity.BOTTOM;

            }

            // Get the references to the views
            ck.layoutCookie = ck.findViewById(R.id.cookie);
            ck.titleView = ck.findViewById(R.id.tv_title);
            ck.messageView = ck.findViewById(R.id.tv_message);
            ck.iconView = ck.findViewById(R.id.iv_icon);
            ck.actionView = ck.findViewById(R.id.btn_action);

            if (ck.layoutCookie == null || ck.titleView == null || ck.messageView == null
                    || ck.iconView == null || ck.actionView == null) {
                // Every later step writes to these five views, so a layout without one of them is
                // rejected here rather than failing part-way through.
                throw new RuntimeException("Your custom cookie view is missing one of the default required views");
            }

            // Get colors
            final Context context = ck.getContext();
            // Theme attributes give the base colours, with white as the fallback for the text
            // colours. The background falls back to the colour resource when the attribute is
            // absent; the per-cookie resource ids further down can override each of them.
            final int titleColor = ThemeUtils.getAttrColor(context, R.attr.cookieTitleColor, Color.WHITE);
            final int messageColor = ThemeUtils.getAttrColor(context, R.attr.cookieMessageColor, Color.WHITE);
            final int buttonColor = ThemeUtils.getAttrColor(context, R.attr.cookieActionColor, Color.WHITE);
            final int backgroundColor = ThemeUtils.getAttrColor(context, R.attr.cookieBackgroundColor, ContextColors.getColor(context, R.color.default_bg_color));

            ck.titleView.setTextColor(titleColor);
            ck.messageView.setTextColor(messageColor);
            ck.actionView.setTextColor(buttonColor);
            ck.layoutCookie.setBackgroundColor(backgroundColor);

            // Add touch event interceptor
            ck.layoutCookie.setOnTouchListener(ck);


            // Gravity is fixed to TOP here, so the gravity checks below choose the top animations
            // and skip the bottom-only padding.
            ck.duration = cookie.duration; // Dismiss interval
            ck.layoutGravity = Gravity.TOP; // Gravity

            // Set default animations
            ck.animationInTop = R.anim.slide_in_from_top;
            ck.animationInBottom = R.anim.slide_in_from_bottom;

            ck.animationOutTop = R.anim.slide_out_to_top;
            ck.animationOutBottom = R.anim.slide_out_to_bottom;

            // Set default options
            ck.swipeEnabled = true;
            ck.isAutoDismissEnabled = true;
            ck.actionListener = null;

            // Set image resource
            if (cookie.iconResId != 0 && ck.iconView != null) {
                ck.iconView.setVisibility(View.VISIBLE);
                ck.iconView.setBackgroundResource(cookie.iconResId);
            }

            // Set title
            if (ck.titleView != null && !TextUtils.isEmpty(cookie.title)) {
                ck.titleView.setVisibility(View.VISIBLE);
                ck.titleView.setText(cookie.title);

                if (cookie.titleColorResId != 0)
                    ck.titleView.setTextColor(ContextColors.getColor(ck.getContext(), cookie.titleColorResId));

                // Set the relevant font-size
                TextView titleView = ck.titleView;
                // The size is read from the theme with 0 as the default, and it is applied in
                // pixels only when positive. For example, an unset attribute gives 0 and leaves
                // the layout's size in place. The `finally` block recycles the `TypedArray` even
                // if the read throws.
                TypedArray titleSizes = ck.getContext().getTheme().obtainStyledAttributes(new int[]{
                        R.attr.cookieTitleSize});
                int titleSize;
                try {
                    titleSize = titleSizes.getDimensionPixelSize(0, 0);
                } finally {
                    titleSizes.recycle();
                }
                if ((float) titleSize > 0.0F)
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) titleSize);
            }

            // Set message
            if (ck.messageView != null && !TextUtils.isEmpty(cookie.message)) {
                ck.messageView.setVisibility(View.VISIBLE);
                ck.messageView.setText(cookie.message);

                if (cookie.messageColorResId != 0)
                    ck.messageView.setTextColor(ContextColors.getColor(ck.getContext(), cookie.messageColorResId));

                // Set the relevant font-size
                TextView messageView = ck.messageView;
                TypedArray messageSizes = ck.getContext().getTheme().obtainStyledAttributes(new int[]{
                        R.attr.cookieMessageSize});
                int messageSize;
                try {
                    messageSize = messageSizes.getDimensionPixelSize(0, 0);
                } finally {
                    messageSizes.recycle();
                }
                if ((float) messageSize > 0.0F)
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) messageSize);
            }

            // Set action

            if (ck.actionView != null) {
                TextUtils.isEmpty(null);
            }

            // Set the background color
            if (cookie.backgroundColorResId != 0)
                ck.layoutCookie.setBackgroundColor(ContextColors.getColor(ck.getContext(), cookie.backgroundColorResId));

            // Set cookie padding if relevant

            int cookiePadding = ck.getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);
            TypedArray a = ck.getContext().getTheme().obtainStyledAttributes(new int[]{
                    R.attr.cookiePadding});

            try {
                cookiePadding = a.getDimensionPixelSize(0, cookiePadding);
            } finally {
                a.recycle();
            }

            if (ck.layoutGravity == Gravity.BOTTOM)
                ck.layoutCookie.setPadding(cookiePadding, cookiePadding, cookiePadding, cookiePadding);

            // Set the animations

            // Pick the in-animation for the gravity
            final int inAnimationResId;
            if (ck.layoutGravity == Gravity.BOTTOM)
                inAnimationResId = ck.animationInBottom;
            else
                inAnimationResId = ck.animationInTop;

            // The in-animation is attached to the view so it runs when the view is shown. The
            // out-animation is only stored on the view, for use at dismissal.
            final Animation inAnim = AnimationUtils.loadAnimation(ck.getContext(), inAnimationResId);
            ck.setAnimation(inAnim);

            // Pick the out-animation for the gravity
            final int outAnimationResId;
            if (ck.layoutGravity == Gravity.BOTTOM)
                outAnimationResId = ck.animationOutBottom;
            else
                outAnimationResId = ck.animationOutTop;

            ck.outAnimation = AnimationUtils.loadAnimation(ck.getContext(), outAnimationResId);

            // Schedule the delayed task after the dismiss interval

            if (ck.isAutoDismissEnabled) {
                final CookieTask dismisser = new CookieTask(ck, 0);
                ck.handler.postDelayed(dismisser, ck.duration);
            }
        }
    }


    /**
     * All five size methods report the extended FAB's collapsed size for both width and height, so
     * the spec always describes a square. Padding comes from the collapsed padding.
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) target;
        return new ViewGroup.LayoutParams(extendedFab.getCollapsedSize(), extendedFab.getCollapsedSize());
    }

    @Override
    public int getPadding() {
        ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) target;
        return extendedFab.getCollapsedPadding();
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) target;
        return extendedFab.getCollapsedSize();
    }

    @Override
    public int getHeight() {
        ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) target;
        return extendedFab.getCollapsedSize();
    }

    @Override
    public int getCollapsedPadding2() {
        ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) target;
        return extendedFab.getCollapsedPadding();
    }

    @Override
    public void reset() {
        throw null;
    }

    /**
     * Calls the stored provider on every check. A null result means no coordinates apply, so the
     * method returns true; any non-null result returns false, whether it is attached or not.
     */
    @Override
    public boolean isReady(long nowNanos) {
        CoordinatesProvider conds = (CoordinatesProvider) target;
        ConvertContinuation2 coordinates = (ConvertContinuation2) conds.invoke();
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                return false;
            }
            AdjustmentMode adjustment = Defaults.adjustment;
            return false;
        }
        return true;
    }

    /**
     * Returns false when the provider yields nothing or yields coordinates that are not attached.
     */
    @Override
    public boolean isPending(long nowNanos) {
        CoordinatesProvider conds = (CoordinatesProvider) target;
        ConvertContinuation2 coordinates = (ConvertContinuation2) conds.invoke();
        if (coordinates != null && coordinates.isAttached()) {
            throw null;
        }
        return false;
    }

    /**
     * Returns false when the provider yields nothing or yields detached coordinates; the
     * notification and reason are not consulted on that path.
     */
    @Override
    public boolean canRequest(long nowNanos, wa_2 notification, int reason) {
        CoordinatesProvider conds = (CoordinatesProvider) target;
        ConvertContinuation2 coordinates = (ConvertContinuation2) conds.invoke();
        if (coordinates != null && coordinates.isAttached()) {
            throw null;
        }
        return false;
    }

    /**
     * Follows the same rule as `isReady`: true only when the provider returns null.
     */
    @Override
    public boolean canSend(long nowNanos, wa_2 notification) {
        CoordinatesProvider conds = (CoordinatesProvider) target;
        ConvertContinuation2 coordinates = (ConvertContinuation2) conds.invoke();
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                return false;
            }
            AdjustmentMode adjustment = Defaults.adjustment;
            return false;
        }
        return true;
    }

    /**
     * `target` must be a `StoredEntry`; completion and errors are forwarded to its observer, which
     * must implement `CompletionObserver`.
     */
    @Override
    public void onComplete() {
        StoredEntry current = (StoredEntry) target;
        ((CompletionObserver) current.observer).onComplete();
    }

    @Override
    public void onError(Throwable e) {
        StoredEntry current = (StoredEntry) target;
        ((CompletionObserver) current.observer).onError(e);
    }

    /**
     * Hands the handle to the entry's listener, which must be an `ExecutionListener`, so it can be
     * tracked there.
     */
    @Override
    public void subscribe(Handle handle) {
        StoredEntry current = (StoredEntry) target;
        ((ExecutionListener) current.listener).track(handle);
    }

    /**
     * General-purpose constructor: the caller supplies both the object and the tag, and no check
     * ties one to the other.
     */
    public MultiTypeWrapper(Object t, int codePoint) {
        this.kind = codePoint;
        this.target = t;
    }

    /**
     * `target` must be a `Pair` with a `SubscriptionSource` first and a `StoredEntry` second. A
     * new task is built on each call.
     */
    @Override
    public Object buildSubscription() {
        Pair pair = (Pair) target;

        return new SubscriptionTask((SubscriptionSource) pair.first, (StoredEntry) pair.second);
    }

    /**
     * Wraps the single input in a one-element array because the zipper takes an array. The result
     * is passed through `requireNonNull` with a message before it is returned.
     */
    @Override
    public Object apply(Object t) {
        QueueState current = (QueueState) target;

        Object result = current.zipper.apply(new Object[]{t});
        ObjectChecks.requireNonNull(result, "The zipper returned a null value");
        return result;
    }

    @Override
    public Iterator iterator(Pair initial, CharSequence t) {
        // Passes this wrapper in as the strategy the iterator consults while splitting `t`,
        // starting from `initial`.
        return new SplitIterator(this, initial, t);
    }

    /**
     * Builds the display component graph from the `DisplayModule` in `target`. A null module
     * raises `IllegalStateException` naming the module class.
     */
    public ComponentHolder createComponents() {
        DisplayModule module = (DisplayModule) target;
        if (module == null) {
            throw new IllegalStateException(DisplayModule.class.getCanonicalName() + " must be set");
        }
        ComponentHolder components = new ComponentHolder();

        // The processor and timing must be assigned before the binding factories, because each
        // factory reads them back from `components`. Memoizing them means every factory shares one
        // processor and one timing instance.
        components.workProcessor = Memoizer.wrap(new WorkProcessor(module));

        components.queueTiming = Memoizer.wrap(new QueueTiming(module));

        // A single config object is created and shared by all four binding factories.
        ModuleConfig config = new ModuleConfig(module);
        components.moduleConfig = config;

        components.imageBinding = Memoizer.wrap(new ImageBindingFactory((Factory) components.workProcessor,
                (Factory) components.queueTiming, config));

        components.modalBinding = Memoizer.wrap(new ModalBindingFactory((Factory) components.workProcessor,
                (Factory) components.queueTiming, (ModuleConfig) components.moduleConfig));

        components.bannerBinding = Memoizer.wrap(new BannerBindingFactory((Factory) components.workProcessor,
                (Factory) components.queueTiming, (ModuleConfig) components.moduleConfig));

        components.cardBinding = Memoizer.wrap(new CardBindingFactory((Factory) components.workProcessor,
                (Factory) components.queueTiming, (ModuleConfig) components.moduleConfig));

        return components;
    }

    /**
     * The dismissal callback fires, with AUTO, only when a message is showing and callbacks are
     * registered. Removal and clearing run in every case, so a second call sends no callback.
     */
    @Override
    public void dismiss() {
        DisplayTask current = (DisplayTask) target;
        InAppDisplay fiam = current.display;
        if (fiam.currentMessage != null) {
            DisplayCallbacks callbacks = fiam.callbacks;
            if (callbacks != null) {
                callbacks.onDismissed(SessionState.AUTO);
            }
        }
        Activity visibleActivity = current.activity;
        DataRestoringDialogState.log("Dismissing fiam");
        fiam.removeFrom(visibleActivity);
        // Clearing the message and callbacks after removal means the next dismiss sees no current
        // message.
        fiam.currentMessage = null;
        fiam.callbacks = null;
    }

    /**
     * Walks from the root one bit at a time, most significant bit first, over `length` bits,
     * creating missing nodes; only a node created at the last step becomes a leaf holding `value`.
     * Example: length 3, code 5 (binary 101) takes one, zero, one. An existing leaf on the path
     * means another code is a prefix of this one, so an `IOException` is thrown. Every node
     * created for code 0 is flagged all-zero.
     */
    public void insertCode(int length, int code, int value) throws IOException {
        Node node = (Node) target;
        for (int i = 0; i < length; i ++) {
            boolean bit = (((code >> (length - 1 - i)) & 1) == 1);
            Node child = null;
            if (bit) {
                child = node.one;
            } else {
                child = node.zero;
            }

            if (child == null) {
                child = new Node();
                if (i == length - 1) {
                    child.value = value;
                    child.leaf = true;
                }
                if (code == 0) {
                    child.allZero = true;
                }
                if (!bit) {
                    node.zero = child;
                } else {
                    node.one = child;
                }
            } else if (child.leaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    /**
     * Same walk with a fixed 12 bits: the shift 15 - 4 - i = 11 - i reads bit 11 down to bit 0.
     * For example, code 2048 takes one at the first step and zero for the remaining eleven. The
     * supplied node is attached as given at depth 12, only if that slot is empty; it is not marked
     * as a leaf here.
     */
    public void insertLeaf(int code, Node leaf) throws IOException {
        Node node = (Node) target;
        for (int i = 0; i < 12; i ++) {
            boolean bit = (((code >> (15 - 4 - i)) & 1) == 1);
            Node child = null;
            if (bit) {
                child = node.one;
            } else {
                child = node.zero;
            }

            if (child == null) {
                if (i == 11) {
                    child = leaf;
                } else {
                    child = new Node();
                }
                if (code == 0) {
                    child.allZero = true;
                }
                if (!bit) {
                    node.zero = child;
                } else {
                    node.one = child;
                }
            } else if (child.leaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    /**
     * Does nothing when no view is stored. Otherwise it asks the input method manager to hide the
     * keyboard for the view's window, with no flags.
     */
    public void hideKeyboard() {
        View v = (View) target;
        if (v != null) {
            ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    /**
     * Toggles the overflow: if it is already showing, the panel is reported closed. Otherwise the
     * menu is reported opened only when the callback accepts preparing the options panel.
     */
    @Override
    public void openOptionsMenu(MenuModel menu) {
        EvidenceHint callback2 = (EvidenceHint) target;
        Window.Callback t = callback2.windowCallback;

        // 108 is the support action bar panel feature id
        if (callback2.decor.toolbar.isOverflowMenuShowing()) {
            t.onPanelClosed(108, menu);
        } else if (t.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            t.onMenuOpened(108, menu);
        }
    }

    /**
     * Reports every item as not handled here.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    /**
     * Holding the controller's lock makes concurrent crashing threads go through one at a time.
     * The timestamp is taken before queuing, so it reflects when the crash was handled rather than
     * when the task runs.
     */
    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable ex) {
        CrashController fam = (CrashController) target;
        synchronized (fam) {
            Logger.instance
                    .info("Handling uncaught exception \"" + ex + "\" from thread " + thread.getName(), null);
            final long timestamp = System.currentTimeMillis();

            TaskQueue queue = fam.worker.queue;
            CrashTask handler = new CrashTask(fam, timestamp, ex, thread, settingsProvider);

            Task task;
            // The crash task is chained onto the queue's tail under the queue lock, so it runs
            // after all previously queued work on the queue's executor, and the new task becomes
            // the tail.
            synchronized (queue.lock) {
                task = queue.tail = queue.tail.continueWithTask(queue.executor, new CallbackAdapter(handler, 7));
            }

            // Blocks until the queued task finishes. A timeout and any other exception are logged
            // separately and not rethrown, so this method returns normally.
            try {
                ResourceReader.await(task);
            } catch (final TimeoutException e) {
                Logger.instance.error("Cannot send reports. Timed out while fetching settings.", null);
            } catch (final Exception e) {
                Logger.instance.error("Error handling uncaught exception", e);
            } 
        }


    }

    @Override
    public String toString() {
        // Tag 3 expects an `int[]` and reports its length. For example, a 4-element array gives
        // "FeatureTable[lookupListIndiciesCount=4]". Other tags use the default `Object` form.
        switch (kind) {
            case 3:
                int[] indices = (int[]) target;
                return String.format("FeatureTable[lookupListIndiciesCount=%d]", indices.length);
            default:
                return super.toString();
        }
    }

    /**
     * Picks the view that should take focus: the stored view itself when it is a text editor or in
     * edit mode, otherwise whatever already has focus in its window, and failing that the content
     * container. The follow-up task is posted only if the chosen view's window has focus.
     */
    public void requestFocusSafely() {
        View view = (View) target;
        if (view != null) {
            View focusView = view;
            // Use the view itself when it is an editor.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                focusView = view;
                view.requestFocus();
            } else {
                // Otherwise use the currently focused view.
                focusView = view.getRootView().findFocus();
            }
            if (focusView == null) {
                // If there is no focused view, just point to the container.
                focusView = view.getRootView().findViewById(android.R.id.content);
            }

            if (focusView != null && focusView.hasWindowFocus()) {
                focusView.post(new ExclusiveContinuation(focusView, 1));
            }
        }
    }

    /**
     * When `l0` is set, the bottom inset is copied into `r0`. When `m0` or `n0` is set, the left
     * or right inset is copied into `t0` or `s0`, and each value is compared with the old one
     * before it is overwritten. Despite their names, `paddingChanged` tracks the left inset and
     * `leftInsetChange` tracks the right.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets, UnknownFormat initialPadding) {
        BottomAppBar bab = (BottomAppBar) target;
        if (bab.l0) {
            bab.r0 = insets.getBottomInset();
        }
        boolean paddingChanged = false;
        if (bab.m0) {
            paddingChanged = bab.t0 != insets.getLeftInset();
            bab.t0 = insets.getLeftInset();
        }
        boolean leftInsetChange = false;
        if (bab.n0) {
            leftInsetChange = bab.s0 != insets.getRightInset();
            bab.s0 = insets.getRightInset();
        }
        // Only a change in the left or right inset cancels the stored animators, when present, and
        // calls `I` then `H`. The insets object is returned unchanged.
        if (paddingChanged || leftInsetChange) {
            Animator modeAnimator = bab.c0;
            if (modeAnimator != null) {
                modeAnimator.cancel();
            }
            Animator menuAnimator = bab.b0;
            if (menuAnimator != null) {
                menuAnimator.cancel();
            }
            bab.I();
            bab.H();
        }
        return insets;
    }
}

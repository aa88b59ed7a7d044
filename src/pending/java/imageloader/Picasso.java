/*
 * Central image loader: it holds a fixed, ordered list of request handlers, tracks one pending
 * action per target and sends work to the dispatcher's Handler as messages. enqueue registers an
 * action for its target, cancelling any different action held for it, then posts message 1; cancel
 * removes and flags the held action, posts message 2 and detaches any attach listener of an
 * ImageView. deliver takes a bitmap or a failure for an action, ignores cancelled ones, and sets
 * either a fading bitmap or the error resource on the target ImageView. Both target maps hold
 * their keys weakly.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class Picasso {
    /**
     * Handler on the main looper, shared by every instance and given to each cleanup thread.
     */
    public static final MainThreadHandler MAIN_THREAD_HANDLER = new MainThreadHandler(Looper.getMainLooper(), 0);
    /**
     * Volatile so a value written by one thread is seen by the others.
     */
    public static volatile Picasso instance = null;
    public final Cache cache;
    public final Context context;
    public final Downloader dispatcher;
    public final NoOpLogger stats;
    public final List<RequestHandler> requestHandlers;
    public final Listener listener;
    /**
     * Weak keys let a target that is otherwise unreachable drop out with its pending action; each
     * target maps to at most one action.
     */
    public final WeakHashMap<Object, Action> targetToRequest = new WeakHashMap<>();
    /**
     * Attach listeners per ImageView, also weakly keyed; cancel removes and unregisters them.
     */
    public final WeakHashMap<ImageView, ViewAttachListener> targetToAttachListener = new WeakHashMap<>();
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public Picasso(Context context, Downloader downloader, Cache cache, NoOpLogger noOpLogger, Listener listener) {
        this.context = context;
        this.dispatcher = downloader;
        this.cache = cache;
        this.stats = noOpLogger;
        // The list keeps this insertion order: seven handlers, matching the initial capacity, with
        // the network handler last and the only one built from the downloader and listener.
        ArrayList arrayList = new ArrayList(7);
        arrayList.add(new ContentRequestHandler(context));
        arrayList.add(new ResourceRequestHandler(context));
        arrayList.add(new VideoRequestHandler(context));
        arrayList.add(new DrawableRequestHandler(context));
        arrayList.add(new AssetRequestHandler(context));
        arrayList.add(new ContactRequestHandler(context));
        arrayList.add(new NetworkRequestHandler(downloader.downloader, listener));
        // Unmodifiable, so no one can add or reorder handlers after construction.
        this.requestHandlers = Collections.unmodifiableList(arrayList);
        this.listener = listener;
        // Each construction starts its own cleanup thread on this instance's reference queue.
        new CleanupThread(this.referenceQueue, MAIN_THREAD_HANDLER).start();
    }

    public final void cancel(Object obj) {
        StringBuilder sb = Logger2.SHARED_BUILDER;
        // Any other thread gets an IllegalStateException before the maps are touched.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
        Action remove = this.targetToRequest.remove(obj);
        if (remove != null) {
            // Flagging cancelled first makes deliver ignore any result that still arrives for this
            // action; message 2 then carries it to the dispatcher.
            remove.cancelled = true;
            Handler handler = this.dispatcher.handler;
            handler.sendMessage(handler.obtainMessage(2, remove));
        }
        if (obj instanceof ImageView) {
            ImageView imageView = (ImageView) obj;
            ViewAttachListener remove2 = this.targetToAttachListener.remove(imageView);
            if (remove2 != null) {
                // Clearing the listener's reference and removing both registrations keeps it from
                // firing for the cancelled request; the observer is checked with isAlive because
                // removing from a dead ViewTreeObserver throws.
                ImageView imageView2 = (ImageView) remove2.target.get();
                if (imageView2 != null) {
                    remove2.target.clear();
                    imageView2.removeOnAttachStateChangeListener(remove2);
                    ViewTreeObserver viewTreeObserver = imageView2.getViewTreeObserver();
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(remove2);
                    }
                }
            }
        }
    }

    public final void deliver(Bitmap bitmap, ImageSource imageSource, Action action, Exception exc) {
        // A cancelled action is dropped before the view or the target map is touched.
        if (action.cancelled) {
            return;
        }
        boolean z = action.willReplay;
        Picasso picasso = action.picasso;
        // Actions marked willReplay stay registered for their target; others are removed now that
        // they have a result.
        if (!z) {
            this.targetToRequest.remove(action.getTarget());
        }
        if (bitmap != null) {
            // A bitmap without a source is rejected, since the fade decides from the source
            // whether to animate.
            if (imageSource == null) {
                throw new AssertionError("LoadedFrom cannot be null.");
            }
            // If the view has been collected the bitmap is dropped silently.
            ImageView imageView = (ImageView) action.target.get();
            if (imageView != null) {
                Context context = picasso.context;
                int initialValue = FadingDrawable.INITIAL_VALUE;
                Drawable drawable = imageView.getDrawable();
                // Stops an animated drawable before it becomes the fade's background layer.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                }
                // The view's current drawable becomes the placeholder the new bitmap fades in
                // over.
                imageView.setImageDrawable(new FadingDrawable(context, bitmap, drawable, imageSource));
                return;
            }
            return;
        }
        ImageView imageView2 = (ImageView) action.target.get();
        if (imageView2 == null) {
            return;
        }
        Drawable drawable2 = imageView2.getDrawable();
        if (drawable2 instanceof Animatable) {
            ((Animatable) drawable2).stop();
        }
        // Failure path: with errorResId 0 the view keeps its current, now stopped, drawable.
        int i = action.errorResId;
        if (i != 0) {
            imageView2.setImageResource(i);
        }
    }

    public final void enqueue(Action action) {
        // A null target skips registration, but the action is still posted.
        Object target = action.getTarget();
        if (target != null) {
            Action action2 = this.targetToRequest.get(target);
            // The same action for a target is posted again without cancelling; a different one
            // cancels the old action first, which also applies cancel's main-thread check.
            if (action2 != action) {
                cancel(target);
                this.targetToRequest.put(target, action);
            }
        }
        Handler handler = this.dispatcher.handler;
        handler.sendMessage(handler.obtainMessage(1, action));
    }
}

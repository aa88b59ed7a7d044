/*
 * Tracks the app's activities through Android lifecycle callbacks, holds a weak reference to the
 * current activity, and forwards each callback to the ActivityListeners kept by LifecycleBase. A
 * weak map of started activities works as a counter: when it goes from zero to one or back to
 * zero, outside a configuration change, listeners also get foreground and background events.
 * Exceptions in any callback are reported and not rethrown to the framework.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class ActivityTracker extends LifecycleBase implements Application.ActivityLifecycleCallbacks {
	/**
	 * Weak so an activity is not kept alive by the tracker; getCurrentActivity returns null once
	 * it has been collected or before any activity was created, started or resumed.
	 */
	public WeakReference currentActivityRef;
	public WeakReference lastActivityRef;
	/**
	 * Values are always Boolean.TRUE; the key count is the number of activities started and not
	 * yet stopped.
	 */
	public final WeakHashMap startedActivities = new WeakHashMap();

	public ActivityTracker() {
	}

	@Override
	public final Activity getCurrentActivity() {
		return this.currentActivityRef != null ? (Activity)((Activity)this.currentActivityRef.get()) : null;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		try {
			// Only the first created activity sets the reference here, and notifyAll wakes any
			// thread waiting on the LifecycleBase.class monitor for that moment.
			synchronized(LifecycleBase.class) {
				if(this.currentActivityRef == null) {
					this.currentActivityRef = new WeakReference(activity);
					TaskRunner.post(new AppContextInitTask(activity));
					LifecycleBase.class.notifyAll();
				}
			}

			ArrayList listeners = this.getListenersSnapshot();
			Iterator iterator = listeners.iterator();

			while(iterator.hasNext()) {
				ActivityListener listener = (ActivityListener)iterator.next();
				listener.onActivityCreated(activity, savedInstanceState);
			}
		} catch (Exception e) {
			LogFormatter.reportException(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
		}

	}

	@Override
	public final void onActivityStarted(Activity activity) {
		try {
			// Unlike onActivityCreated, this first-activity check runs without the class lock.
			if(this.currentActivityRef == null) {
				this.currentActivityRef = new WeakReference(activity);
				TaskRunner.post(new AppContextInitTask(activity));
			}

			synchronized(this) {
				this.startedActivities.put(activity, Boolean.TRUE);
			}

			ArrayList listeners = this.getListenersSnapshot();
			Iterator iterator = listeners.iterator();

			while(iterator.hasNext()) {
				ActivityListener listener = (ActivityListener)iterator.next();
				listener.onActivityStarted(activity);
			}

			// An activity with this local class name is still counted in the map but never raises
			// a foreground event.
			if(activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
				return;
			}

			synchronized(this) {
				// first started activity: the app came to the foreground
				if(this.startedActivities.size() == 1 && !this.changingConfigurations) {
					// The listener list is copied under the lock so listeners can be added or
					// removed while events are dispatched.
					ArrayList listenersList = new ArrayList(this.activityListeners);
					Iterator listenerIterator = listenersList.iterator();

					while(listenerIterator.hasNext()) {
						ActivityListener listener = (ActivityListener)listenerIterator.next();
						listener.onActivityForeground(activity);
					}
				}
			}
		} catch (Exception e) {
			LogFormatter.reportException(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
		}

	}

	@Override
	public final void onActivityResumed(Activity activity) {
		try {
			// Resume always replaces the current activity, so the reference follows the activity
			// last brought to the front.
			this.currentActivityRef = new WeakReference(activity);
			TaskRunner.post(new AppContextInitTask(activity));

			ArrayList listenersCopy;
			synchronized(this) {
				listenersCopy = new ArrayList(this.activityListeners);
			}
			Iterator iterator = listenersCopy.iterator();
			while(iterator.hasNext()) {
				ActivityListener listener = (ActivityListener)iterator.next();
				listener.onActivityResumed(activity);
			}
		} catch (Exception e) {
			LogFormatter.reportException(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
		}

	}

	@Override
	public final void onActivityPaused(Activity activity) {
		try {
			ArrayList listenersCopy;
			synchronized(this) {
				listenersCopy = new ArrayList(this.activityListeners);
			}
			Iterator iterator = listenersCopy.iterator();
			while(iterator.hasNext()) {
				ActivityListener listener = (ActivityListener)iterator.next();
				listener.onActivityPaused(activity);
			}
		} catch (Exception e) {
			LogFormatter.reportException(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
		}

	}

	@Override
	public final void onActivityStopped(Activity activity) {
		try {
			ArrayList listeners = this.getListenersSnapshot();
			Iterator iterator = listeners.iterator();

			while(iterator.hasNext()) {
				ActivityListener listener = (ActivityListener)iterator.next();
				listener.onActivityStopped(activity);
			}

			// Stored before removal and read by the next onActivityStarted, so an activity
			// recreated after a rotation does not fire a false background and foreground pair.
			this.changingConfigurations = activity.isChangingConfigurations();
			// Stays -1 when the activity was never counted or has the excluded class name, which
			// skips the background check.
			int activitiesRemaining = -1;
			synchronized(this) {
				if(this.startedActivities.containsKey(activity)) {
					this.startedActivities.remove(activity);
					if(!activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
						activitiesRemaining = this.startedActivities.size();
					}
				}
			}

			// no started activity left: the app went to the background
			if(activitiesRemaining > -1 && activitiesRemaining == 0 && !this.changingConfigurations) {
				ArrayList listenersCopy;
				synchronized(this) {
					listenersCopy = new ArrayList(this.activityListeners);
				}
				Iterator listenerIterator = listenersCopy.iterator();
				while(listenerIterator.hasNext()) {
					ActivityListener listener = (ActivityListener)listenerIterator.next();
					listener.onActivityBackground(activity);
				}
			}
		} catch (Exception e) {
			LogFormatter.reportException(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
		}

	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		try {
			ArrayList listeners;
			// Same copy-under-lock dispatch as pause and resume; the listeners may write into
			// outState.
			synchronized(this) {
				listeners = new ArrayList(this.activityListeners);
			}
			Iterator iterator = listeners.iterator();

			while(iterator.hasNext()) {
				ActivityListener listener = (ActivityListener)iterator.next();
				listener.onActivitySaveInstanceState(activity, outState);
			}
		} catch (Exception e) {
			LogFormatter.reportException(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
		}

	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		try {
			ArrayList listeners;
			// Destroyed activities are not removed from startedActivities here; a weak key leaves
			// that map only when stopped or garbage collected.
			synchronized(this) {
				listeners = new ArrayList(this.activityListeners);
			}

			Iterator iterator = listeners.iterator();

			while(iterator.hasNext()) {
				ActivityListener listener = (ActivityListener)iterator.next();
				listener.onActivityDestroyed(activity);
			}

		} catch (Exception e) {
			LogFormatter.reportException(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
		}

	}
}

/*
 * Click callback that hides the system bars for the activity behind the captured FragmentActivity
 * and then reports an immersive event through ReaderEvents. The activity comes from
 * ActivityLookup, its window and decor view feed a new InsetsController, and ReaderUtils sets the
 * status bar appearance before the event is dispatched. The id given to the constructor only
 * decides which event object is sent.
 */
package app.reader;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import context.ActivityLookup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import insets.InsetsController;
import navigation.ImmersiveEvent;
import navigation.ImmersiveResumeEvent;
import navigation.ReaderEvents;
import hsdp.ReaderUtils;

/**
 * Enters immersive mode; id 0 sends ImmersiveEvent and any other id sends ImmersiveResumeEvent.
 */
public final class FullscreenAction implements Function0 {
    public final int $r8$classId;
    public final FragmentActivity $activity;
    public final ReaderEvents $onReadingModeChange;

    public FullscreenAction(FragmentActivity activity
            , ReaderEvents onAction
            , int classId) {
        super();
        // Read once per invoke by the switch.
        this.$r8$classId = classId;
        this.$activity = activity;
        this.$onReadingModeChange = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                // The lookup result is checked for null because the window steps depend on it.
                Activity activity = ActivityLookup.findActivity(this.$activity);
                // Without an activity or window the bars stay as they are, but the event is still
                // dispatched.
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        // A new controller is built on every call and not kept; the mask passed to
                        // hide is a fixed constant.
                        new InsetsController(window, decorView).hide(519);
                        // The light status bar flag is true only on SDK 34 and lower.
                        ReaderUtils.setLightStatusBar(window, Build.VERSION.SDK_INT <= 34);
                    }
                }
                // Dispatch comes last, after any window changes have been made.
                this.$onReadingModeChange.dispatch(ImmersiveEvent.INSTANCE);
                break;
            }
            // Repeats the window steps of case 0 exactly; keep both branches in step when changing
            // either.
            default: {
                Activity activity = ActivityLookup.findActivity(this.$activity);
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        new InsetsController(window, decorView).hide(519);
                        ReaderUtils.setLightStatusBar(window, Build.VERSION.SDK_INT <= 34);
                    }
                }
                this.$onReadingModeChange.dispatch(ImmersiveResumeEvent.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

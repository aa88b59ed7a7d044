/*
 * Zero-argument callback tied to an activity and an exercise fragment. Branch 0 returns whatever
 * bindFragment yields for that fragment. Any other branch returns whether the fragment is
 * currently the active, visible screen.
 */
package app.home;

import com.safonov.ralvilin.app.singleactivity.SingleActivity;
import com.ralvilin.alexander.ralvilin.R;

import app.course.ExerciseFragment;

public final class ActivityInvoker implements kotlin.jvm.functions.Function0 {
    public final int branch;
    public final SingleActivity activity;
    public final ExerciseFragment fragment;

    public ActivityInvoker(SingleActivity activity, ExerciseFragment fragment, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                int i = SingleActivity.FLAGS;
                ExerciseFragment exercise = fragment;
                return activity.bindFragment(exercise);
            }
            default: {
                ExerciseFragment exercise = fragment;
                SingleActivity a = activity;
                // Checks run in order and stop at the first false: the fragment must be the
                // current fragment, the window focused, the UI ready, the fragment resumed and in
                // R.id.container, and the overlay state enabled.
                return a.currentFragment == exercise
                        && a.hasWindowFocus()
                        && a.isUiReady()
                        && exercise.isResumed()
                        && a.getSupportFragmentManager().findFragmentById(R.id.container) == exercise
                        && a.getViewModel().overlayState.current().isEnabled();
            }
        }
    }
}

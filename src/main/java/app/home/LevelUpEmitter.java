/*
 * Collects flow values for the single activity in one of two modes chosen by branch: level numbers
 * become a level-up alert bar placed on the window, and Boolean values refresh the screen state
 * when true. For an alert it fills AlertParams, picks the content view or the decor view as
 * container, and, if another alert in that container is still active, dismisses it and hands the
 * new alert over instead of stacking both. Every path returns Unit.INSTANCE directly, so
 * collection never suspends here.
 */
package app.home;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.safonov.ralvilin.app.singleactivity.SingleActivity;
import com.ralvilin.alexander.ralvilin.R;

import app.common.MultiAction;
import app.notification.AlertAction;
import app.notification.AlertParams;
import app.notification.AlertView;
import app.notification.AlertBar;

import kotlin.Unit;
import kotlin.Lazy;

public final class LevelUpEmitter implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * 0 turns emitted level numbers into an alert; any other value treats emissions as Booleans.
     */
    public final int branch;
    public final SingleActivity activity;

    public LevelUpEmitter(SingleActivity activity, int i) {
        this.branch = i;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object o, kotlin.coroutines.Continuation continuation) {
        switch (this.branch) {
            case 0: {
                // The emitted level number becomes the format argument of the description string.
                int it = ((Number) o).intValue();
                int i = SingleActivity.FLAGS;
                SingleActivity host = activity;
                AlertBar.removeCookies(host);
                AlertParams params = new AlertParams();
                params.duration = 2000L;
                params.backgroundColor = ((Number) host.alertBackgroundColor.getValue()).intValue();
                params.title = host.getString(R.string.new_level_title);
                // Title and body text take their colour from the same lazily computed value, read
                // twice.
                Lazy lazyValue = host.alertTextColor;
                int color = ((Number) lazyValue.getValue()).intValue();
                params.titleColor = color;
                params.text = host.getString(R.string.new_level_description, it);
                params.textColor = ((Number) lazyValue.getValue()).intValue();
                params.iconRes = R.drawable.new_level_icon;
                params.duration = 3500L;
                // When the bar yields no view, nothing is attached and the call just returns Unit.
                AlertView alert = (AlertView) new AlertBar(host, params).view;
                if (alert != null) {
                    Window window = host.getWindow();

                    ViewGroup decorView = (ViewGroup) window.getDecorView();
                    ViewGroup viewGroup = (ViewGroup) decorView.findViewById(android.R.id.content);
                    // An alert that already has a parent is not added again.
                    if (alert.getParent() == null) {
                        // 80 is Gravity.BOTTOM
                        if (alert.layoutGravity != 80) {
                            // Only bottom-gravity alerts go into the content view; any other
                            // gravity places the alert over the whole decor view.
                            viewGroup = decorView;
                        }

                        if (alert.getParent() == null) {
                            // Scans from the topmost child down, so the first non-dismissing
                            // AlertView found is the one currently on top.
                            for (int index = viewGroup.getChildCount() - 1; index >= 0; index--) {
                                View child = viewGroup.getChildAt(index);
                                if (child instanceof AlertView) {
                                    AlertView shown = (AlertView) child;
                                    if (!shown.isDismissing) {
                                        // Another alert is showing: dismiss the lowest one still active,
                                        // then hand the new alert over to the showing one
                                        for (int j = 0; j < index; j++) {
                                            View lower = viewGroup.getChildAt(j);
                                            if (lower instanceof AlertView) {
                                                AlertView older = (AlertView) lower;
                                                Handler handler = older.handler;
                                                // Only the first still-active lower alert is
                                                // handled: it is flagged, its pending callbacks are
                                                // dropped, its hide action runs, and
                                                // AlertAction(older, 1) is posted 200 ms later.
                                                if (!older.isDismissing) {
                                                    older.isDismissing = true;
                                                    handler.removeCallbacksAndMessages(null);
                                                    MultiAction onHide = older.onHideAction;
                                                    if (onHide != null) {
                                                        onHide.execute();
                                                    }

                                                    handler.postDelayed(new AlertAction(older, 1), 200L);
                                                    break;
                                                }
                                            }
                                        }

                                        MultiAction previous = shown.onHideAction;
                                        // The shown alert's previous hide action, the container
                                        // and the new alert go into the action passed to dismiss;
                                        // the new alert is not added in this call.
                                        shown.dismiss(new MultiAction(5, previous, viewGroup, alert, false));
                                        return Unit.INSTANCE;
                                    }
                                }
                            }

                            // Reached only when no active alert sits in the container, so the new
                            // one is shown at once.
                            viewGroup.addView(alert);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Only true refreshes the screen state; false is ignored, and a null value would
                // fail the unboxing.
                if ((Boolean) o) {
                    int i = SingleActivity.FLAGS;
                    SingleActivity a = activity;
                    a.updateScreenState();
                }
                return Unit.INSTANCE;
            }

        }
    }
}

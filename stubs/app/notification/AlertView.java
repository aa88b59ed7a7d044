package app.notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.MultiAction;

/**
 * Stand-in for CookieBar's alert view (see AlertParams): an icon, a title and a text across the
 * top of the window; it removes itself after its duration, or when a newer alert takes its place.
 */
public class AlertView extends LinearLayout {
    public int layoutGravity = Gravity.TOP;
    public boolean isDismissing;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MultiAction onHideAction;
    MultiAction afterDismiss;
    public final TextView titleView;
    public final TextView messageView;

    public AlertView(Context context, AlertParams params) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setBackgroundColor(params.backgroundColor != 0 ? ContextCompat.getColor(context, params.backgroundColor) : 0xFF323232);
        if (params.iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(params.iconRes);
            icon.setPadding(0, 0, padding, 0);
            addView(icon);
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = text(context, params.title, params.titleColor);
        messageView = text(context, params.text, params.textColor);
        texts.addView(titleView);
        texts.addView(messageView);
        addView(texts);
        handler.postDelayed(new AlertAction(this, 0), params.duration);
    }

    private static TextView text(Context context, String text, int colorRes) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setTextColor(colorRes != 0 ? ContextCompat.getColor(context, colorRes) : 0xFFFFFFFF);
        return view;
    }

    /** Takes the alert off the screen, then runs [after] (a newer alert waiting for the place). */
    public void dismiss(MultiAction after) {
        if (isDismissing) return;
        isDismissing = true;
        handler.removeCallbacksAndMessages(null);
        if (onHideAction != null) onHideAction.execute();
        afterDismiss = after;
        // Removal happens on the next main-loop turn with no exit animation, whereas CookieBar's
        // cookie slides out and is removed only when that animation ends.
        handler.post(new AlertAction(this, 1));
    }
}

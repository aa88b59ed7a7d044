package com.google.firebase.inappmessaging.display;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Stand-in for Firebase In-App Messaging's display library (not served here, see
 * FirebaseInAppMessaging): shows the message it is handed, over the activity's content, with a
 * close button; it shows nothing of its own accord.
 */
public class FirebaseInAppMessagingDisplay {
    private static final FirebaseInAppMessagingDisplay INSTANCE = new FirebaseInAppMessagingDisplay();

    public InAppMessage inAppMessage;
    public FirebaseInAppMessagingDisplayCallbacks callbacks;

    public static FirebaseInAppMessagingDisplay getInstance() {
        return INSTANCE;
    }

    /** Shows the message set in [inAppMessage] and reports its impression. */
    public void showActiveFiam(Activity activity) {
        if (inAppMessage == null) return;
        final FirebaseInAppMessagingDisplayCallbacks messageCallbacks = callbacks;
        final LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(0xFFFFFFFF);
        card.setPadding(48, 48, 48, 48);
        TextView text = new TextView(activity);
        text.setTextColor(0xFF000000);
        // Only the campaign id is shown; Firebase's display renders the message's title, body,
        // image and buttons.
        if (inAppMessage.getCampaignMetadata() != null) text.setText(inAppMessage.getCampaignMetadata().getCampaignId());
        card.addView(text);
        Button close = new Button(activity);
        close.setText(android.R.string.ok);
        // Close is the only control, so this stub never reports messageClicked or
        // displayErrorEncountered, which Firebase's display does.
        close.setOnClickListener(v -> {
            ((ViewGroup) card.getParent()).removeView(card);
            inAppMessage = null;
            callbacks = null;
            if (messageCallbacks != null) messageCallbacks.messageDismissed(InAppMessagingDismissType.CLICK);
        });
        card.addView(close);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (messageCallbacks != null) messageCallbacks.impressionDetected();
    }
}

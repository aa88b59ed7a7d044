package com.google.firebase.inappmessaging;

/**
 * Stand-in for Firebase In-App Messaging, which no registry serves here. There is no campaign
 * server, so it hands no message to the display component on its own; a message reaches the screen
 * only through the app's own queue.
 */
public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessagingDisplay displayComponent;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay displayComponent) {
        // Never called here; Firebase passes this component each triggered message.
        this.displayComponent = displayComponent;
    }
}

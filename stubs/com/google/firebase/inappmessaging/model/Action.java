package com.google.firebase.inappmessaging.model;

/** Stand-in (see FirebaseInAppMessaging): a message's button action, its link. */
public class Action {
    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}

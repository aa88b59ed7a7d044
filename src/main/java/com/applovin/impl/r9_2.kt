/*
 * Implements the Firebase In-App Messaging display hook. The SDK hands each message here, and it
 * is either refused at once through its callbacks or queued on the manager together with those
 * callbacks, so whoever drains the queue can report on it later.
 */
package com.applovin.impl

import app.recommendation.InAppMessageManager
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import common.ConditionProvider

/**
 * The app's display component for in-app messages: a message handed to it while the condition
 * holds joins the manager's queue, from which the activity shows it; otherwise it is reported as
 * not shown.
 */
class r9_2(
    private val activity: SingleActivity,
    private val inAppMessaging: FirebaseInAppMessaging,
    private val manager: InAppMessageManager,
    private val conditionProvider: ConditionProvider,
) : FirebaseInAppMessagingDisplay {
    override fun displayMessage(message: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        if (activity.isFinishing || !conditionProvider.isMet()) {
            // Refusing through the callbacks tells the SDK that the message was not rendered, and
            // nothing is queued.
            callbacks.displayErrorEncountered(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.UNSPECIFIED_RENDER_ERROR)
            return
        }
        // addLast places the message behind every message already waiting.
        manager.messageQueue.addLast(InAppMessageManager.MessageHolder(message, callbacks))
    }
}

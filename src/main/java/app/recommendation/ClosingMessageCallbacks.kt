/*
 * Wraps another in-app messaging display callbacks object. Dismissals, display errors and clicks
 * first run the onClosed hook and then forward the call, returning the wrapped Task unchanged.
 */
package app.recommendation

import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason
import com.google.firebase.inappmessaging.model.Action

class ClosingMessageCallbacks(
    private val delegate: FirebaseInAppMessagingDisplayCallbacks,
    private val onClosed: () -> Unit,
) : FirebaseInAppMessagingDisplayCallbacks {
    override fun messageDismissed(dismissType: InAppMessagingDismissType): Task<Void> {
        // The hook runs before delegating, so it still fires if the wrapped call throws.
        onClosed()
        return delegate.messageDismissed(dismissType)
    }

    override fun displayErrorEncountered(errorReason: InAppMessagingErrorReason): Task<Void> {
        onClosed()
        return delegate.displayErrorEncountered(errorReason)
    }

    override fun messageClicked(action: Action): Task<Void> {
        onClosed()
        return delegate.messageClicked(action)
    }

    /**
     * An impression does not end the display, so it is forwarded without calling onClosed.
     */
    override fun impressionDetected(): Task<Void> {
        return delegate.impressionDetected()
    }
}

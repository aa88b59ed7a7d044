/*
 * Tracks the in-app message on screen and a queue of holders. displayState holds the shown holder,
 * or null when nothing is shown. displayEvents turns that state into a Boolean flow through
 * MappedDisplayFlow and FilteringCollector. attachDisplayEvents installs the object that r9_2
 * builds from the activity, the Firebase instance, this manager and the condition provider as
 * Firebase's message display component.
 */
package app.recommendation

import com.applovin.impl.r9_2
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import common.ConditionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class InAppMessageManager {

    val messageQueue = ArrayDeque<MessageHolder>()

    val displayState = MutableStateFlow<MessageHolder?>(null)

    class MessageHolder(
        val message: InAppMessage,
        val callbacks: FirebaseInAppMessagingDisplayCallbacks,
    ) {
        // This is null when the message carries no campaign metadata.
        val campaignId: String? = message.campaignMetadata?.campaignId
    }

    /**
     * Two different holders both map to true, so distinctUntilChanged keeps a switch from one
     * message to the next from emitting true twice.
     */
    val displayEvents: Flow<Boolean> = MappedDisplayFlow(displayState).distinctUntilChanged()

    val isDisplayed: Boolean
        get() = displayState.value != null

    fun attachDisplayEvents(activity: SingleActivity, conditionProvider: ConditionProvider) {
        val instance = FirebaseInAppMessaging.getInstance()
        val listener = r9_2(activity, instance, this, conditionProvider)
        instance.setMessageDisplayComponent(listener)
    }

    class MappedDisplayFlow(
        private val delegate: Flow<MessageHolder?>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            val filter = FilteringCollector(collector)
            delegate.collect(filter)
        }
    }
}

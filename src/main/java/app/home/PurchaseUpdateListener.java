package app.home;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.billing.PurchaseManager;
import app.billing.RefreshWithRetryKt;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final Object owner;

    public PurchaseUpdateListener(Object owner) {
        this.owner = owner;
    }

    /**
     * Delivers the billing result for a purchase flow to the owning PurchaseManager.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        PurchaseManager manager = (PurchaseManager) owner;
        // 0 = OK, 7 = ITEM_ALREADY_OWNED
        if (result.getResponseCode() == 0 || result.getResponseCode() == 7) {
            // The premium state is taken from the store's own purchase records, read again, and
            // purchased items not yet acknowledged are acknowledged there.
            // The job is launched in the manager's scope, so it ends when that scope is cancelled.
            BuildersKt.launch(
                    manager.getScope(),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> RefreshWithRetryKt.refreshWithRetry(manager, continuation));
        }

    }
}

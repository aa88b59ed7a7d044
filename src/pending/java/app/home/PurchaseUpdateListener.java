package app.home;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.billing.PurchaseManager;
import app.coroutines2.MultiStepLambda;

import hg.f0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.utils.s0_2;

import v00.EmptyList;

public final class PurchaseUpdateListener implements gd.i_2, f0_2, gd.j_2, PurchasesUpdatedListener {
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
        PurchaseManager.Companion companion = PurchaseManager.Companion;
        // 0 = OK, 7 = ITEM_ALREADY_OWNED
        if (result.getResponseCode() == 0 || result.getResponseCode() == 7) {
            // Billing may pass a null list, so it is treated as empty and the job still runs with
            // no purchases.
            List currentPurchases = purchases == null
                    ? EmptyList.INSTANCE
                    : purchases;
            Iterable iterable = (Iterable) currentPurchases;
            List destination = new ArrayList<>();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                // Keep only purchases in the PURCHASED state
                if (((Purchase) element).getPurchaseState() == 1) {
                    destination.add(element);
                }
            }

            // The job is launched in the manager's scope, so it ends when that scope is cancelled.
            s0_2.H(
                    manager.scope,
                    null,
                    null,
                    new MultiStepLambda(destination, manager, null),
                    3);
        }

    }
}

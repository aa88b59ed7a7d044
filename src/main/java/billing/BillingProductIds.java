/*
 * Holds two fixed lists of store product identifier strings, one for subscription products and one
 * for one-time in-app products.
 */
package billing;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BillingProductIds {
    /**
     * Seven entries, with promo variants listed beside some of the regular periods, so one period
     * can appear under more than one identifier.
     */
    public static final List<String> subscriptionProductIds = CollectionsKt.listOf(new String[]{"com.ralvilin.jdoe.ralvilin.premium.subscription.month", "com.ralvilin.jdoe.ralvilin.premium.subscription.month.promo", "com.ralvilin.jdoe.ralvilin.premium.subscription.halfyear", "com.ralvilin.jdoe.ralvilin.premium.subscription.year", "com.ralvilin.jdoe.ralvilin.premium.subscription.year.promo", "com.ralvilin.jdoe.ralvilin.premiumsub", "ralvilin.premium"});
    public static final List<String> inAppProductIds = CollectionsKt.listOf(new String[]{"com.ralvilin.jdoe.ralvilin.book", "com.ralvilin.jdoe.ralvilin.premium"});
}

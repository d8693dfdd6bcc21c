/*
 * Asks the injected recently-ordered use case whether there has been a recent order for a shop,
 * and reports the answer to a listener. validate stores the listener and starts the lookup with
 * the shop's id. When the boolean arrives in the callback, processRecentOrder calls exactly one of
 * the two listener methods.
 */
package com.renretix.presenters.checkout.recentlyordered;

import com.renretix.checkout.services.repositories.GetRecentlyOrdered;
import com.renretix.models.models.shopping.Shop;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class RecentlyOrderedValidator {

    private RecentlyOrderedListener recentlyOrderedListener;

    private Lazy<GetRecentlyOrdered> getRecentlyOrdered = KoinJavaComponent.inject(GetRecentlyOrdered.class);

    public void validate(RecentlyOrderedListener recentlyOrderedListener, Shop shop) {
        // The listener lives in a field, so calling validate again before an earlier answer
        // arrives sends that answer to the newer listener.
        this.recentlyOrderedListener = recentlyOrderedListener;
        invokeRecentOrder(shop);
    }

    private void invokeRecentOrder(Shop shop) {
        getRecentlyOrdered
            .getValue()
            .supportLegacyInvoke(shop.getId(), isRecentlyOrdered -> {
                processRecentOrder(isRecentlyOrdered);
                // The callback is a Kotlin function, so the lambda has to return Unit.
                return Unit.INSTANCE;
           });
    }

    private void processRecentOrder(boolean isRecentOrder) {
            if (isRecentOrder) {
                recentlyOrderedListener.didRecentlyOrder();
            } else {
                recentlyOrderedListener.didNotRecentlyOrder();
            }
    }

    public interface RecentlyOrderedListener {
        void didRecentlyOrder();
        void didNotRecentlyOrder();
    }
}

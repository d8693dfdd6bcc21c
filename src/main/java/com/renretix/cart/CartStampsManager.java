/*
 * Chooses which loyalty-stamp message the cart view shows for a shop. start must attach the view
 * before showStampInfoMessage or onCartStampClick, since both write to it. The class is a
 * singleton, so all callers share one view reference and the latest start call wins. Stamp data
 * comes from shop.getStamps(): has and needed counts plus a state string.
 */
package com.renretix.cart;

import android.util.Log;

import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.Shop;
import com.renretix.presenters.CartContract;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CartStampsManager {

    private Session session;
    private CartContract.View cartView;

    @Inject
    public CartStampsManager(Session session) {
        this.session = session;
    }

    private void setUpViewCartStamp(Shop shop, double totalPrice) {
        // has 5 with needed 5 counts as complete. Callers must ensure getStamps() is non-null;
        // showStampInfoMessage checks this before calling.
        boolean complete = shop.getStamps().getHas() >= shop.getStamps().getNeeded();
        boolean thereIsAStampAbandoned = areStampsAbandoned(shop);
        boolean stampFree = thereIsAStampAbandoned || complete;

        // The stamps area is hidden first, then exactly one of the two messages is shown.
        cartView.hideCartStamps();
        if (stampFree) {
            cartView.setUpStampTextAsFreeOrder(shop, totalPrice);
        } else {
            cartView.showStampAddedMessage();
        }
    }

    public boolean areStampsAbandoned(Shop shop) {
        // A shop without stamp data is treated as not abandoned.
        return (shop.getStamps() != null) && (shop.getStamps().getState().equals("ABANDONED"));
    }

    public void onCartStampClick(Shop shop) {
        // Checked in order: an abandoned state shows the free view, has < needed shows onboarding,
        // and has >= needed shows the free view. With stamps disabled or no stamp data, nothing is
        // shown.
        if (session.stampsEnabled() && (shop.getStamps() != null) && shop.getStamps().getState().equals("ABANDONED")) {
            cartView.showStampFree();
        } else if (session.stampsEnabled() && (shop.getStamps() != null) && (shop.getStamps().getHas() < shop.getStamps().getNeeded())) {
            cartView.showStampOnboard();
        } else if (session.stampsEnabled() && (shop.getStamps() != null) && (shop.getStamps().getHas() >= shop.getStamps().getNeeded())) {
            cartView.showStampFree();
        }
    }

    public void showStampInfoMessage(Shop shop, double totalPrice) {
        // Stamp data must exist, stamps must be enabled in the session, and the user hash must be
        // non-null and non-empty.
        if (shop.getStamps() != null && session.stampsEnabled() && session.getUserHash() != null && !session.getUserHash().equals("")) {
            // An abandoned program with an average of zero or less shows nothing at all; the
            // return skips the view update.
            if (areStampsAbandoned(shop) && shop.getStamps().getAverage() <= 0) {
                Log.v("Stamps", "Resto abandoned Stamps, and user already consumed it");
                return;
            }
            setUpViewCartStamp(shop,totalPrice);
        }
    }

    public void start(CartContract.View cartView) {
        this.cartView = cartView;
    }
}

/*
 * Contract for the cart checkout controller: attach a view with setCartView, then drive pricing,
 * selectors and checkout-button taps through it.
 */
package com.renretix.cart;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.shopping.Shop;
import com.renretix.presenters.CartContract;

public interface ICartCheckoutButtonClickManager {
    void configureDeliveryAndTimeSelectors();

    void configurePrice(Shop selectedShop);

    void continueCheckoutFlow();

    void onCartCheckoutButtonTapped();

    void setCartView(CartContract.View view);

    /**
     * Implementations may ignore the passed repository and use their own.
     */
    void setUpCheckoutModel(CheckoutStateRepository checkoutContract, Shop selectedShop);
}

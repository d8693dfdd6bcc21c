/*
 * Holds mutable menu screen state, the current shop and a deep linking flag, to be shared among
 * injected objects. The shop stays null until setShop is called, and the flag starts false.
 */
package com.renretix.presenters.menu;

import com.renretix.models.models.shopping.Shop;

import javax.inject.Inject;

public class MenuState {

    private Shop shop;
    private boolean restaurantMenuDeepLinking = false;

    @Inject
    public MenuState() {

    }

    public Shop getShop() {
        return shop;
    }

    public boolean isRestaurantMenuDeepLinking() {
        return restaurantMenuDeepLinking;
    }

    public void setRestaurantMenuDeepLinking(boolean value) {
        this.restaurantMenuDeepLinking = value;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }
}

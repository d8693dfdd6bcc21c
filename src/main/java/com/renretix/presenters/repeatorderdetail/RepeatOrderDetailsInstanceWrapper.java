/*
 * Reads and writes the repeat-order screen's state through one Bundle. saveData writes the order,
 * shop id, shop and widget flag under fixed keys and returns itself. restoreData reads those keys
 * back into the fields the getters expose. The getters hold nothing until restoreData runs, and a
 * null bundle is replaced by an empty one so both directions work.
 */
package com.renretix.presenters.repeatorderdetail;

import android.os.Bundle;

import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.models.models.shopping.Shop;

/**
 * Carries the repeat-order screen state between its arguments or saved state and the presenter.
 * The keys are the ones the activity and the fragment put in the arguments.
 */
public class RepeatOrderDetailsInstanceWrapper {

    private static final String EXTRA_ORDER = "extra_order";
    private static final String EXTRA_SHOP_ID = "extra_shop_id";
    private static final String EXTRA_SHOP = "extra_shop";
    private static final String FROM_WIDGET = "from_widget";

    private final Bundle outState;
    private RepeatableOrder order;
    private Long shopId;
    private Shop shop;
    private boolean fromWidget;

    public RepeatOrderDetailsInstanceWrapper(Bundle bundle) {
        // An empty bundle restores as a null order, shop id and shop, and a false widget flag.
        this.outState = bundle != null ? bundle : new Bundle();
    }

    public void restoreData() {
        order = (RepeatableOrder) outState.getSerializable(EXTRA_ORDER);
        // The shop id is stored as a boxed Long, so a null id survives the round trip. A missing
        // key also gives null, not 0.
        shopId = (Long) outState.getSerializable(EXTRA_SHOP_ID);
        shop = (Shop) outState.getSerializable(EXTRA_SHOP);
        fromWidget = outState.getBoolean(FROM_WIDGET, false);
    }

    public RepeatOrderDetailsInstanceWrapper saveData(RepeatableOrder order, Long shopId, Shop shop, boolean fromWidget) {
        outState.putSerializable(EXTRA_ORDER, order);
        outState.putSerializable(EXTRA_SHOP_ID, shopId);
        outState.putSerializable(EXTRA_SHOP, shop);
        outState.putBoolean(FROM_WIDGET, fromWidget);
        return this;
    }

    public Bundle getOutState() {
        return outState;
    }

    public RepeatableOrder getOrder() {
        return order;
    }

    public Long getShopId() {
        return shopId;
    }

    public Shop getShop() {
        return shop;
    }

    public boolean getFromWidget() {
        return fromWidget;
    }
}

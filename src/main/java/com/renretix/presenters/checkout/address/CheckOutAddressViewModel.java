/*
 * Row model for the checkout address cell. It shows either the delivery address or, in shop mode,
 * the pick-up shop's address, read from the checkout state repository on every call. The shop flag
 * switches the title, subtitle and option label together. Cell type and enabled state are plain
 * values set from outside, and a tap goes to the most recently set listener.
 */
package com.renretix.presenters.checkout.address;

import android.content.Context;

import com.renretix.R;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.presenters.checkout.CheckOutCellViewModel;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;

public class CheckOutAddressViewModel implements CheckOutActionableBaseCellViewModel {

    private final Context context;
    private final CheckoutStateRepository checkoutStateRepository;
    /**
     * False until setShopModel(true), so a new row shows the delivery address.
     */
    private boolean shopModel = false;
    /**
     * Null until setCellType is called; this row has no default type.
     */
    private CheckOutCellViewModel.CheckOutCellType type;
    private CheckoutTapPropertyListener listener;
    private boolean enabled = false;

    public CheckOutAddressViewModel(Context context, CheckoutStateRepository checkoutStateRepository) {
        this.context = context;
        this.checkoutStateRepository = checkoutStateRepository;
    }

    /** The shop address row shows where to pick the order up and cannot be edited. */
    public void setShopModel(boolean shopModel) {
        this.shopModel = shopModel;
    }
    @Override
    public CheckOutCellViewModel.CheckOutCellType getCellType() {
        return type;
    }

    @Override
    public void setCellType(CheckOutCellViewModel.CheckOutCellType type) {
        this.type = type;
    }

    @Override
    public String getTitle() {
        return context.getString(shopModel ? R.string.checkout_shop_address_title : R.string.checkout_address_title);
    }

    @Override
    public String getSubtitle() {
        // Each missing link gives an empty subtitle instead of a NullPointerException. In shop
        // mode, a null shop or a null shop address gives an empty subtitle; otherwise, a null
        // selected address does. The shown text is the address object's toString.
        return shopModel ? (checkoutStateRepository.getSelectedShop() != null && checkoutStateRepository.getSelectedShop().getShopAddress() != null ? checkoutStateRepository.getSelectedShop().getShopAddress().toString() : "") : (checkoutStateRepository.getSelectedAddress() != null ? checkoutStateRepository.getSelectedAddress().toString() : "");
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    @Override
    public String getOptionTitle() {
        // The label depends only on shop mode, not on enabled: shop rows get an empty label, and
        // delivery rows always get the edit label.
        return shopModel ? "" : context.getString(R.string.checkout_option_edit);
    }

    @Override
    public boolean isEnable() {
        return enabled;
    }

    @Override
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setOnTapListener(CheckoutTapPropertyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTap() {
        // A tap before setOnTapListener, or after the listener is set to null, is ignored.
        if (listener != null) {
            listener.onPropertyTap();
        }
    }
}

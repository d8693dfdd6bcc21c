/*
 * Row model for the contactless drop-off cell, with no text of its own: title, subtitle, logo URL
 * and option label are all empty strings. It holds only a cell type, an enabled flag and a tap
 * listener, and forwards a tap when a listener is set.
 */
package com.renretix.presenters.checkout.contactless;


import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.presenters.checkout.CheckOutCellViewModel;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;

public class ContactLessCheckoutViewModel implements CheckOutActionableBaseCellViewModel {


    /**
     * Starts as CONTACT_LESS_DROPOFF, unlike the rows whose type stays null until setCellType.
     */
    private CheckOutCellViewModel.CheckOutCellType type = CheckOutCellViewModel.CheckOutCellType.CONTACT_LESS_DROPOFF;
    private CheckoutTapPropertyListener listener;
    /**
     * Disabled until setEnable(true), but onTap still forwards taps whatever this flag holds.
     */
    private boolean enabled = false;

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
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    @Override
    public String getOptionTitle() {
        return "";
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
        // Without a listener, a tap does nothing.
        if (listener != null) {
            listener.onPropertyTap();
        }
    }
}

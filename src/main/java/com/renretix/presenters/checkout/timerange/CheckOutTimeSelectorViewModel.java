/*
 * Row model for the checkout delivery time cell. The title is fixed, and the subtitle is the
 * selected delivery time's schedule text from the repository, read on every call. The change label
 * shows only while the row is enabled. Cell type and enabled state are set from outside, and a tap
 * goes to the most recently set listener.
 */
package com.renretix.presenters.checkout.timerange;

import android.content.Context;

import com.renretix.R;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.presenters.checkout.CheckOutCellViewModel;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;

public class CheckOutTimeSelectorViewModel implements CheckOutActionableBaseCellViewModel {

    private final Context context;
    private final CheckoutStateRepository checkoutStateRepository;
    /**
     * Null until setCellType is called; this row has no default type.
     */
    private CheckOutCellViewModel.CheckOutCellType type;
    private CheckoutTapPropertyListener listener;
    private boolean enabled = false;

    public CheckOutTimeSelectorViewModel(Context context, CheckoutStateRepository checkoutStateRepository) {
        this.context = context;
        this.checkoutStateRepository = checkoutStateRepository;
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
        return context.getString(R.string.checkout_delivery_time_title);
    }

    @Override
    public String getSubtitle() {
        // The text comes from getScheduleToShow on the selected delivery time. No selection gives
        // an empty subtitle.
        return checkoutStateRepository.getSelectedDeliveryTime() != null ? checkoutStateRepository.getSelectedDeliveryTime().getScheduleToShow() : "";
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    @Override
    public String getOptionTitle() {
        // Example: a disabled row gives an empty label, so it shows no action, while an enabled
        // one shows the change label.
        return enabled ? context.getString(R.string.checkout_option_change) : "";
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
        // onTap does not check enabled, so a disabled row still forwards taps to the listener.
        if (listener != null) {
            listener.onPropertyTap();
        }
    }
}

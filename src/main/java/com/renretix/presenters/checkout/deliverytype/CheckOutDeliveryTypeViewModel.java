/*
 * Row model for the checkout delivery type cell. The title is fixed, and the subtitle names
 * pick-up or delivery from the repository's current selection, read on every call. The change
 * label appears only while the row is enabled. Cell type and enabled state are set from outside,
 * and a tap goes to the most recently set listener.
 */
package com.renretix.presenters.checkout.deliverytype;

import android.content.Context;

import com.renretix.R;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.presenters.checkout.CheckOutCellViewModel;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;

public class CheckOutDeliveryTypeViewModel implements CheckOutActionableBaseCellViewModel {

    private final Context context;
    private final CheckoutStateRepository checkoutStateRepository;
    /**
     * Null until setCellType is called; this row has no default type.
     */
    private CheckOutCellViewModel.CheckOutCellType type;
    private CheckoutTapPropertyListener listener;
    private boolean enabled = false;

    public CheckOutDeliveryTypeViewModel(Context context, CheckoutStateRepository checkoutStateRepository) {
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
        return context.getString(R.string.checkout_delivery_type_title);
    }

    @Override
    public String getSubtitle() {
        // Only PICK_UP gives the pick-up text. Any other value, null included, shows the delivery
        // text.
        return context.getString(checkoutStateRepository.getSelectedDeliveryType() == DeliveryType.PICK_UP ? R.string.checkout_delivery_type_pick_up : R.string.checkout_delivery_type_delivery);
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    @Override
    public String getOptionTitle() {
        // Example: an enabled row shows the change label, while a disabled one gives an empty
        // string, so the row shows no action.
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

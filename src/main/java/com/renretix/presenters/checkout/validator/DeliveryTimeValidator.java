/*
 * Blocks checkout until a real delivery slot is chosen. A failure here is not an address or
 * payment error. The hint sends the user to the time selector.
 */
package com.renretix.presenters.checkout.validator;

import android.content.Context;

import com.renretix.R;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.shopping.DeliveryDate;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;

/** Fails while the selected delivery time still shows the "select a schedule" prompt. */
public class DeliveryTimeValidator implements FieldValidator {

    private Context context;
    private CheckoutStateRepository checkoutStateRepository;

    public DeliveryTimeValidator(Context context, CheckoutStateRepository checkoutStateRepository) {
        this.context = context;
        this.checkoutStateRepository = checkoutStateRepository;
    }

    @Override
    public boolean isAddressError() {
        return false;
    }

    @Override
    public boolean isPaymentError() {
        return false;
    }

    @Override
    public void hintErrorToUser(CheckOutLauncherEvents checkOutEvents) {
        checkOutEvents.onTimeSelectorTap();
    }

    @Override
    public boolean isValid() {
        DeliveryDate selected = checkoutStateRepository.getSelectedDeliveryTime();
        // A null selection passes. Calling equals on the localized prompt string, rather than on
        // the slot text, means a slot whose display text is null also passes.
        return selected == null || !context.getString(R.string.checkout_select_schedule).equals(selected.getScheduleToShow());
    }
}

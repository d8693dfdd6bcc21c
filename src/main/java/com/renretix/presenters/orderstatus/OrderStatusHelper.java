/*
 * Turns order-status receipt data into the display strings for the delivery title, the address and
 * the payment line, using string resources taken from the injected Context. The receipt's pickup
 * flag decides between the pickup-address and the user-address wording. Payment text starts from
 * the payment method's checkout description. It then adds the amount for cash, or wraps the text
 * for online methods, and amounts are formatted with at most two decimals.
 */
package com.renretix.presenters.orderstatus;

import android.content.Context;
import android.content.res.Resources;

import com.renretix.R;
import com.renretix.models.models.orderstatus.OrderStatusReceipt;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.utils.StringFormatter;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class OrderStatusHelper {
    /**
     * Keeps at most two fraction digits and drops trailing zeros, so 12.0 becomes "12" and 12.5
     * becomes "12.5".
     */
    private static final String PRICE_DECIMAL_FORMAT = "0.##";
    private Resources resources;
    private Context context;

    @Inject
    public OrderStatusHelper(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }

    /**
     * Capitalizes each part separately and joins them with a single space.
     */
    private String getNameFormatted(String firstName, String lastName) {
        return StringFormatter.capitalize(firstName) + " " + StringFormatter.capitalize(lastName);
    }

    public String getAddress(String street, String doorNumber) {
        return String.format(resources.getString(R.string.str_pickup_address), street, doorNumber);
    }

    /**
     * For pickup, it returns the pickup street and door number. Otherwise it returns the user's
     * capitalized full name with the receipt's address description.
     */
    public String getDeliveryAddress(OrderStatusReceipt receipt, String userFirstName, String userLastName) {
        return receipt.getPickup() ? getAddress(receipt.getPickupAddress().getStreet(),
                receipt.getPickupAddress().getDoorNumber()) :
                String.format(resources.getString(R.string.str_user_address), getNameFormatted(userFirstName, userLastName),
                        receipt.getAddressDescription());
    }

    /**
     * Returns an empty string when totalAmount is null, without consulting the payment method.
     */
    public String getFullPaymentMethod(PaymentMethod paymentMethod, Double totalAmount, String currencySymbol) {
        String sortaymentMethodDescription = "";
        String total;

        if (totalAmount != null) {
            total = getNumberWithoutDecimal(totalAmount);
            // This is the same description that getSortaymentMethod returns.
            sortaymentMethodDescription = paymentMethod.getSpanishDescriptionForCheckout(null, 0.0, context.getString(R.string.cash_mandatory));

            // Cash is detected by matching the description against the localized cash name. Only
            // cash adds the currency symbol and total, so a total of 12.0 shows as "12". Online
            // methods get a wrapper text instead, and any other method keeps the plain
            // description.
            if (sortaymentMethodDescription.equals(resources.getString(R.string.checkout_cash_payment_method_name))) {
                sortaymentMethodDescription = String.format(
                        resources.getString(R.string.str_payment_cash),
                        sortaymentMethodDescription,
                        currencySymbol,
                        total);
            } else if (paymentMethod.isOnline()) {
                sortaymentMethodDescription = String.format(resources.getString(R.string.str_online_payment),
                        sortaymentMethodDescription);
            }
        }

        return sortaymentMethodDescription;
    }

    public String getNumberWithoutDecimal(Double price) {
        // A new formatter is built on each call.
        DecimalFormat decimalFormat = new DecimalFormat(PRICE_DECIMAL_FORMAT);
        return decimalFormat.format(price);
    }

    public String getSortaymentMethod(PaymentMethod paymentMethod) {
        return paymentMethod.getSpanishDescriptionForCheckout(null, 0.0, context.getString(R.string.cash_mandatory));
    }

    public String getTitleDelivery(OrderStatusReceipt receipt) {
        // Uses the same pickup flag as getDeliveryAddress, so the title and the address always
        // describe the same case.
        int titleRid = receipt.getPickup() ? R.string.orderstatus_receipt_delivery_pickup :
                R.string.orderstatus_receipt_delivery_user;
        return resources.getString(titleRid);
    }
}

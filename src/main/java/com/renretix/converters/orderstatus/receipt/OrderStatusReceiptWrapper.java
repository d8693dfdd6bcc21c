/*
 * Supplies display text to the receipt converter. Fixed titles are read from Android string
 * resources through the Context. Delivery address and payment method text are passed on to
 * OrderStatusHelper, together with the user's name or currency symbol from the Session.
 * getDiscountWeekly also formats a percentage with the DecimalFormat field.
 */
package com.renretix.converters.orderstatus.receipt;

import android.content.Context;

import com.renretix.R;
import com.renretix.models.models.Session;
import com.renretix.models.models.orderstatus.OrderStatusReceipt;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.presenters.orderstatus.OrderStatusHelper;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class OrderStatusReceiptWrapper {

    private static final String PRICE_DECIMAL_FORMAT = "0";

    /**
     * The pattern "0" prints no decimal places and rounds half-even by default, so 7.6 becomes "8"
     * and 12.5 becomes "12".
     */
    DecimalFormat decimalFormat = new DecimalFormat(PRICE_DECIMAL_FORMAT);

    private Session session;
    private Context context;
    private OrderStatusHelper helper;

    @Inject
    public OrderStatusReceiptWrapper(Session session, Context context, OrderStatusHelper helper) {
        this.context = context;
        this.session = session;
        this.helper = helper;
    }

    /**
     * Passes the session's user name and last name along with the receipt.
     */
    public String getDeliveryDetail(OrderStatusReceipt receipt) {
        return helper.getDeliveryAddress(receipt, session.getUserName(), session.getUserLastName());
    }

    /**
     * Full payment text, including the paid amount and the session's currency symbol;
     * getFooterInfo uses it unless the total is paid in full by a method that is not online.
     */
    public String getPaymentMethod(PaymentMethod paymentMethod, Double paymentAmount) {
        return helper.getFullPaymentMethod(paymentMethod, paymentAmount, session.getCurrencySymbol());
    }

    public String getSortPaymentMethod(PaymentMethod paymentMethod) {
        return helper.getSortaymentMethod(paymentMethod);
    }

    public String getTitleDelivery(OrderStatusReceipt receipt) {
        return helper.getTitleDelivery(receipt);
    }

    public String getDiscountStamp() {
        return context.getResources().getString(R.string.oco_stamps_discount);
    }

    public String getDiscountVoucher() {
        return context.getResources().getString(R.string.promotional_code);
    }

    public String getDiscountJoker() {
        return context.getResources().getString(R.string.joker_name);
    }

    /**
     * For example, 7.6 becomes "8%", which is passed to String.format with the
     * orderstatus_receipt_discount resource as the format.
     */
    public String getDiscountWeekly(Double percentage) {
        String discount = decimalFormat.format(percentage) + "%";

        return String.format(context.getResources().getString(R.string.orderstatus_receipt_discount), discount);
    }

    public String getShippingAmount() {
        return context.getResources().getString(R.string.shipping_uppercase);
    }

    public String getTotalTitle() {
        return context.getResources().getString(R.string.cart_total);
    }

    public String getSubtotalTitle() {
        return context.getResources().getString(R.string.cart_occv2_subtotal);
    }

    public String getTaxAmountTitle() {
        return context.getResources().getString(R.string.ITBMS);
    }
}

package com.renretix.paymentmethods.paymentmethodlist.viewmodels;

/**
 * Base for each row in the payment method list. Every subclass reports one of the type constants
 * below, and the adapter uses it to choose a layout, so no two row kinds may share a value.
 */
public abstract class BasePaymentMethodListVM {

    /**
     * Credit card payment method header type.
     */
    public static final int TYPE_ONLINE_HEADER = 0;

    /**
     * Payment method generic header type.
     */
    public static final int TYPE_WEBPAY_HEADER = 6;

    /**
     * Payment method credit card type.
     */
    public static final int TYPE_CREDIT_CARD = 1;

    /**
     * Payment method add credit card header type.
     */
    public static final int TYPE_ADD_CREDIT_CARD_BUTTON = 2;

    /**
     * Payment method cash header type.
     */
    public static final int TYPE_DELIVERY_HEADER = 4;

    /**
     * Payment method add Cash View Model type.
     */
    public static final int TYPE_DELIVERY = 5;

    /**
     * Payment method Webpay View Model type.
     */
    public static final int TYPE_WEBPAY = 7;

    /**
     * Payment method Add Credit/Debit Card type.
     */
    public static final int TYPE_ADD_CREDIT_CARD_CELL = 3;

    /**
     * Payment Method view model not found.
     */
    public static final int TYPE_NOT_FOUND = -1;

    /**
     * Payment Method High Risk Type
     */
    public static final int HIGH_RISK_TYPE = 8;

    /**
     * Payment Method Unavailable Card Type (ie. Invalid time for card use)
     */
    public static final int TYPE_UNAVAILABLE_CARD = 9;

    /**
     * Payment Method Authentication and Capture header type
     */
    public static final int TYPE_AUTHORIZATION_AND_CAPTURE_ONLINE_HEADER = 10;

    /**
     * Helper to show the message balance in case the wallet is selected
     */
    public static final int TYPE_WALLET_BALANCE_WIDGET = 11;

    /**
     * The undocumented values 12 to 15 carry on the numbering, so a new type should take the next
     * unused number, 16.
     */
    public static final int TYPE_WALLET_BALANCE_WARNING = 12;

    public static final int TYPE_WALLET_HEADER = 13;

    public static final int TYPE_EXPERIMENT_QR_CODE = 14;

    public static final int TYPE_QR_CODE = 15;

    /**
     * Boolean that define if a payment method is selected.
     */
    protected boolean selected;

    /**
     * @return the view type for the recycler view adapter.
     */
    public abstract int getViewType();

    /**
     * @return if this payment method is the selected payment method by the user.
     */
    public abstract boolean isSelected();

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Describes one payment method. Gson fills the annotated fields from JSON, and locally set payment
 * data such as amount, notes and the check and restaurant fields starts at fixed defaults. The
 * uiType string drives the type predicates, and isFromUruguay combines five of them. compareTo
 * orders methods by their first option's index and falls back to id. The two
 * getSpanishDescriptionForCheckout overloads choose a description: they return the caller's cash
 * text when the shop requires a payment amount and the amount is zero, and otherwise the short or
 * full Spanish description.
 */
package com.renretix.models.models.payment;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentMethod implements Serializable, Comparable<PaymentMethod> {

    private static final long serialVersionUID = 1L;

    /**
     * The id of the WebPay payment method; isWebPay tests it.
     */
    public static final long WEBPAY_TYPE_ID = 119;

    public static final String WEBPAY_TYPE_NAME = "WebPay";

    @SerializedName("id")
    Long id;
    Long cardId;

    @SerializedName("name")
    String name;
    @SerializedName("image")
    String imageURL;
    @SerializedName("descriptionES")
    String descriptionES;
    @SerializedName("fullDescriptionES")
    String fullDescriptionES;
    /**
     * Each isXxxType method compares a fixed literal against this value with the literal first, so
     * a null uiType yields false instead of throwing.
     */
    @SerializedName("uiType")
    String uiType;
    @SerializedName("online")
    boolean online;
    @SerializedName("onlineOptions")
    ArrayList<PaymentMethodOption> options;
    @SerializedName("paymentProvider")
    private String paymentProvider;
    /**
     * Gson creates instances through the default constructor, so these initializers stay in place
     * whenever the JSON lacks the matching key.
     */
    private String bkg = "no_assigned";
    private Double amount = 0.0;
    private String notes = "";
    private String paymentMethodRUT = "";
    private String paymentMethodBankAccount = "";
    private String paymentMethodCheckSerialNumber = "";
    private int paymentMethodBankEntity = 0;
    private String paymentMethodRestaurantValue = "";
    /**
     * Starts at 1, while the bank entity starts at 0 and the text fields start empty.
     */
    private int paymentMethodRestaurantQuantity = 1;
    private String paymentMethodRestaurantCompleteWith = "";
    private boolean isBankOrRestaurantCheck = false;

    public Double getAmount() {
        return this.amount;
    }

    public String getBkg() {
        return this.bkg;
    }

    public Long getCardId() {
        return this.cardId;
    }

    public String getDescriptionES() {
        return this.descriptionES;
    }

    public Long getId() {
        return this.id;
    }

    public String getImageURL() {
        return this.imageURL;
    }

    public String getName() {
        return this.name;
    }

    public String getNotes() {
        return this.notes;
    }

    public ArrayList<PaymentMethodOption> getOptions() {
        return this.options;
    }

    public String getPaymentMethodBankAccount() {
        return this.paymentMethodBankAccount;
    }

    public int getPaymentMethodBankEntity() {
        return this.paymentMethodBankEntity;
    }

    public String getPaymentMethodCheckSerialNumber() {
        return this.paymentMethodCheckSerialNumber;
    }

    public String getPaymentMethodRestaurantCompleteWith() {
        return this.paymentMethodRestaurantCompleteWith;
    }

    public int getPaymentMethodRestaurantQuantity() {
        return this.paymentMethodRestaurantQuantity;
    }

    public String getPaymentMethodRestaurantValue() {
        return this.paymentMethodRestaurantValue;
    }

    public String getPaymentMethodRut() {
        return this.paymentMethodRUT;
    }

    public String getPaymentProvider() {
        return this.paymentProvider;
    }

    /**
     * The cash text wins only when a shop is given, that shop requires a payment amount and amount
     * is exactly 0. Otherwise the method returns descriptionES, or fullDescriptionES when
     * StringUtils reports descriptionES null or empty. For example, a mandatory-amount shop with
     * amount 0 returns cashDescriptionString, and with amount 5 it returns the Spanish
     * description.
     */
    public String getSpanishDescriptionForCheckout(Shop shop, double amount, String cashDescriptionString) {

        if (shop != null && shop.getMandatoryPaymentAmount() && amount == 0) {
            return cashDescriptionString;
        } else if (StringUtils.isNullOrEmptyString(descriptionES)) {
            return fullDescriptionES;
        } else {
            return descriptionES;
        }
    }

    public String getUiType() {
        return this.uiType;
    }

    public boolean isBankOrRestaurantCheck() {
        return this.isBankOrRestaurantCheck;
    }

    public boolean isCardType() {
        return "CARD".equals(uiType);
    }

    public boolean isCashType() {
        return "CASH".equals(uiType);
    }

    public boolean isCrditelCardType() {
        return "CREDITEL".equals(uiType);
    }

    public boolean isDecidirType() {
        return "DECIDIR".equals(uiType);
    }

    public boolean isEdenredType() {
        return "EDENRED".equals(uiType);
    }

    /**
     * True when uiType is any of VISA_NET, EDENRED, OCA, MASTERCARD_UY or CREDITEL; a null or any
     * other uiType gives false.
     */
    public boolean isFromUruguay() {
        return (isVisaNetType() ||
                isEdenredType() ||
                isOcaCardType() ||
                isMastercardUyCardType() ||
                isCrditelCardType());
    }

    public boolean isIngenicoType() {
        return "INGENICO".equals(uiType);
    }

    public boolean isMastercardUyCardType() {
        return "MASTERCARD_UY".equals(uiType);
    }

    public boolean isMercadoPagoType() {
        return "ONLINE".equals(uiType);
    }

    public boolean isOcaCardType() {
        return "OCA".equals(uiType);
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSpreedlyType() {
        return "SPREEDLY".equals(uiType);
    }

    public boolean isTicketType() {
        return "TICKET".equals(uiType);
    }

    public boolean isVisaNetType() {
        return "VISA_NET".equals(uiType);
    }

    /**
     * Unboxes id and compares it to WEBPAY_TYPE_ID.
     */
    public boolean isWebPay() {
        // Comparing the Long id with a long constant unboxes it, so a null id throws
        // NullPointerException. An id of 119 gives true.
        return id == WEBPAY_TYPE_ID;
    }

    public boolean isWebPayOneClick() {
        return "ONECLICK".equals(uiType);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBankOrRestaurantCheck(boolean isBankOrRestaurantCheck) {
        this.isBankOrRestaurantCheck = isBankOrRestaurantCheck;
    }

    public void setBkg(String bkg) {
        this.bkg = bkg;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setDescriptionES(String descriptionES) {
        this.descriptionES = descriptionES;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOptions(ArrayList<PaymentMethodOption> options) {
        this.options = options;
    }

    public void setPaymentMethodBankAccount(String paymentMethodBankAccount) {
        this.paymentMethodBankAccount = paymentMethodBankAccount;
    }

    public void setPaymentMethodBankEntity(int paymentMethodBankEntity) {
        this.paymentMethodBankEntity = paymentMethodBankEntity;
    }

    public void setPaymentMethodCheckSerialNumber(String paymentMethodCheckSerialNumber) {
        this.paymentMethodCheckSerialNumber = paymentMethodCheckSerialNumber;
    }

    public void setPaymentMethodRUT(String paymentMethodRUT) {
        this.paymentMethodRUT = paymentMethodRUT;
    }

    public void setPaymentMethodRestaurantCompleteWith(String paymentMethodRestaurantCompleteWith) {
        this.paymentMethodRestaurantCompleteWith = paymentMethodRestaurantCompleteWith;
    }

    public void setPaymentMethodRestaurantQuantity(int paymentMethodRestaurantQuantity) {
        this.paymentMethodRestaurantQuantity = paymentMethodRestaurantQuantity;
    }

    public void setPaymentMethodRestaurantValue(String paymentMethodRestaurantValue) {
        this.paymentMethodRestaurantValue = paymentMethodRestaurantValue;
    }

    @Override
    public String toString() {
        return "PaymentMethod [id=" + this.id + ", descriptionES=" + this.descriptionES + ", imageURL=" + this.imageURL + " amount=" + this.amount + "]";
    }

    /**
     * When both methods have a non-empty options list, the first option's index decides the order.
     * A method with options sorts before one without. Otherwise methods sort by id in ascending
     * order, so both ids must be non-null in that branch.
     */
    @Override
    public int compareTo(PaymentMethod another) {
        int ret = 0;
        // Both lists must be non-null and non-empty to count as having options.
        if ((this.getOptions() != null && !this.getOptions().isEmpty()) && (another.getOptions() != null && !another.getOptions().isEmpty())) {// both paymentMethods with option
            // Only the option at position 0 of each list takes part in the ordering; later options
            // are ignored.
            Integer indexThisPaymentMethod = Integer.valueOf(this.getOptions().get(0).getIndex());
            Integer indexAnotherPaymentMethod = Integer.valueOf(another.getOptions().get(0).getIndex());
            ret = indexThisPaymentMethod.compareTo(indexAnotherPaymentMethod);
        } else if ((this.getOptions() != null && !this.getOptions().isEmpty()) != (another.getOptions() != null && !another.getOptions().isEmpty())) {// only one paymentMethod with option
            // Reached when exactly one side has options. For example, this method with options
            // against one without gives -1, so this method sorts first.
            ret = (this.getOptions() != null && !this.getOptions().isEmpty()) ? -1 : 1;
        } else {// neither paymentMethod with option.
            // Unboxes both ids. For example, ids 3 and 10 compare negative, so id 3 sorts first.
            ret = Long.compare(this.id, another.id);
        }
        return ret;
    }

    /**
     * Adds one test to the first overload: the cash text applies only when the passed
     * paymentMethod's descriptionES equals CASH, ignoring case. The two fallbacks still read this
     * object's own descriptions, not the argument's.
     */
    public String getSpanishDescriptionForCheckout(Shop shop, PaymentMethod paymentMethod, double amount, String cashDescriptionString) {
        // The && chain evaluates left to right, so paymentMethod is read only after shop is found
        // to be non-null, and the amount test comes last.
        if (shop != null && paymentMethod.descriptionES.equalsIgnoreCase("CASH") && shop.getMandatoryPaymentAmount() && amount == 0) {
            return cashDescriptionString;
        } else if (StringUtils.isNullOrEmptyString(descriptionES)) {
            return fullDescriptionES;
        } else {
            return descriptionES;
        }
    }
}

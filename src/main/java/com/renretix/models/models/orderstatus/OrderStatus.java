/*
 * Carries the state of one order as returned by a web service: identifiers, amounts, flags,
 * addresses, the shop, the payment method and a list of OrderStatusState entries. It extends
 * WSResult, so Gson fills the inherited result fields alongside the ones declared here, each
 * mapped from the JSON key in its @SerializedName. Scalar fields use primitives, so a missing key
 * yields 0 or false and cannot be told apart from an explicit zero or false; object and list
 * fields stay null instead.
 */
package com.renretix.models.models.orderstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.WSResult;

import java.io.Serializable;
import java.util.List;

public class OrderStatus extends WSResult implements Serializable{
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("countryId")
    @Expose
    private int countryId;
    @SerializedName("from")
    @Expose
    private String from;
    /**
     * Four separate amounts are kept (total, paymentAmount, totalAmount, shippingAmount); the
     * class never derives one from another, so each holds exactly what the JSON sent.
     */
    @SerializedName("total")
    @Expose
    private double total;
    @SerializedName("paymentAmount")
    @Expose
    private double paymentAmount;
    @SerializedName("totalAmount")
    @Expose
    private double totalAmount;
    @SerializedName("shippingAmount")
    @Expose
    private double shippingAmount;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * The field name begins with "is", so the getter is isFavorite() and the setter setFavorite();
     * Gson still reads the key "isFavorite" given in the annotation.
     */
    @SerializedName("isFavorite")
    @Expose
    private boolean isFavorite;
    @SerializedName("hasVoucher")
    @Expose
    private boolean hasVoucher;
    @SerializedName("recentlyFinished")
    @Expose
    private boolean recentlyFinished;
    /**
     * Despite the boolean type, this is read through getTimeUpdated() rather than an is-prefixed
     * getter.
     */
    @SerializedName("timeUpdated")
    @Expose
    private boolean timeUpdated;
    @SerializedName("preOrder")
    @Expose
    private boolean preOrder;
    @SerializedName("pickUp")
    @Expose
    private boolean pickUp;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("expected")
    @Expose
    private String expected;

    /**
     * address and deliveryAddress are separate Address objects from separate keys; only
     * deliveryAddress has a setter here.
     */
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("deliveryAddress")
    @Expose
    private Address deliveryAddress;
    /**
     * The Java field is shop but the JSON key is "restaurant"; changing the annotation's key would
     * stop Gson from filling it, while renaming the field would not.
     */
    @SerializedName("restaurant")
    @Expose
    private Shop shop;
    @SerializedName("paymentMethod")
    @Expose
    private PaymentMethod paymentMethod;
    /**
     * Null when the JSON has no "states" key; getStates returns this list itself, so changes made
     * by a caller show up in this object.
     */
    @SerializedName("states")
    @Expose
    private List<OrderStatusState> states = null;
    @SerializedName("sendBirdAppId")
    @Expose
    private String sendBirdAppId;

    public Address getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public int getCountryId() {
        return countryId;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getExpected() {
        return expected;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public String getSendBirdAppId() {
        return sendBirdAppId;
    }

    public double getShippingAmount() {
        return shippingAmount;
    }

    public Shop getShop() {
        return shop;
    }

    public String getState() {
        return state;
    }

    public List<OrderStatusState> getStates() {
        return states;
    }

    public boolean getTimeUpdated() {
        return timeUpdated;
    }

    public String getTo() {
        return to;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getType() {
        return type;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isHasVoucher() {
        return hasVoucher;
    }

    public boolean isPickUp() {
        return pickUp;
    }

    public boolean isPreOrder() {
        return preOrder;
    }

    public boolean isRecentlyFinished() {
        return recentlyFinished;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setExpected(String expected) {
        this.expected = expected;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHasVoucher(boolean hasVoucher) {
        this.hasVoucher = hasVoucher;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPreOrder(boolean preOrder) {
        this.preOrder = preOrder;
    }

    public void setRecentlyFinished(boolean recentlyFinished) {
        this.recentlyFinished = recentlyFinished;
    }

    public void setSendBirdAppId(String sendBirdAppId) {
        this.sendBirdAppId = sendBirdAppId;
    }

    /**
     * Overload taking int: a call such as setShippingAmount(5) binds here and widens 5 to 5.0 in
     * the double field, while setShippingAmount(5.5) binds to the double overload below; both
     * write the same field.
     */
    public void setShippingAmount(int shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeUpdated(boolean timeUpdated) {
        this.timeUpdated = timeUpdated;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores any double argument as given, with no rounding.
     */
    public void setShippingAmount(double shippingAmount) {
        this.shippingAmount = shippingAmount;
    }
}

/*
 * Carries an order for the API: restaurant, address, payment, amounts, taxes, discounts and a list
 * of detail lines, each field sent by Gson under its annotated key. Equality and hashing look only
 * at details, which passes down through OrderDetailDT and OrderDetailProductOptionDT to the option
 * ids in MenuProductOptionDetailDT, so two orders match when their lines carry the same option ids
 * in the same order. The nested OrderDTBuilder fills an order fluently: get one from anOrderDT,
 * chain with-methods, then call build, which assigns each stored value to a new instance.
 */
package com.renretix.models.apidata;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.discounts.DiscountModel;
import com.renretix.models.models.profile.UserBilling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDT implements Serializable {

    /**
     * Fixed so Java serialization keeps reading earlier instances; changing it makes those fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2498350644672400252L;

    /**
     * Ids such as restaurant, address and paymentMethod are boxed Long, so null marks a value that
     * was not given.
     */
    @SerializedName("restaurant")
    public Long restaurant;

    @SerializedName("address")
    public Long address;

    /**
     * Primitive int, so an absent key or an unset builder value leaves 0, not null.
     */
    @SerializedName("deliveryZoneId")
    public int deliveryZoneId;

    @SerializedName("pickup")
    public Boolean pickup;

    @SerializedName("totalAmount")
    public Double totalAmount;

    @SerializedName("paymentMethod")
    public Long paymentMethod;

    @SerializedName("deliveryDate")
    public String deliveryDate;

    @SerializedName("paymentNotes")
    public String paymentNotes;

    /**
     * Starts as an empty list for instances made with new, but build() overwrites it with the
     * builder's value, which is null unless withDetails was called.
     */
    @SerializedName("details")
    public ArrayList<OrderDetailDT> details = new ArrayList<OrderDetailDT>();

    @SerializedName("data")
    public DataDT data;

    @SerializedName("repeatedOrderId")
    public Long repeatedOrderId;

    /**
     * Like deliveryZoneId, this reads as 0 when unset.
     */
    @SerializedName("promisedDeliveryTime")
    public int promisedDeliveryTime;

    @SerializedName("pendingOperation")
    public String pendingOperation;

    @SerializedName("paymentAmount")
    public Double paymentAmount;

    @SerializedName("notes")
    public String notes;

    /**
     * The builder has no method for this field, nor for discountNotes or discountType; set them
     * directly on the public fields.
     */
    @SerializedName("discount")
    public Integer discount;

    @SerializedName("discountNotes")
    public String discountNotes;

    @SerializedName("discountType")
    public String discountType;

    @SerializedName("addressPhone")
    public String addressPhone;

    @SerializedName("shippingAmount")
    public Double shippingAmount;

    @SerializedName("clientGuid")
    public String clientGuid;

    @SerializedName("applicationVersion")
    public String applicationVersion;

    @SerializedName("application")
    public String application;

    @SerializedName("shippingAmountNoDiscount")
    public Double shippingAmountNoDiscount;

    @SerializedName("shippingTaxesAmount")
    public Double shippingTaxesAmount;

    @SerializedName("amountNoDiscount")
    public Double amountNoDiscount;

    @SerializedName("foodTaxesAmount")
    public Double foodTaxesAmount;

    @SerializedName("taxAmount")
    public Double taxAmount;

    /**
     * The only private field of the order: with no getter or setter here, it is filled by Gson
     * from the discounts key or by the builder.
     */
    @SerializedName("discounts")
    private List<DiscountModel> discountModelList;

    @SerializedName("userIdentityCard")
    public String userIdentityCard;

    @SerializedName("userBilling")
    public UserBilling userBilling;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderDT)) {
            return false;
        }
        OrderDT orderDT = (OrderDT) other;
        // Delegates to ArrayList.equals, which compares sizes and then each pair of elements in
        // order with OrderDetailDT.equals; details [A, B] and [B, A] are not equal, and a null
        // list matches only null.
        return this.details == null ? orderDT.details == null : this.details.equals(orderDT.details);
    }

    @Override
    public int hashCode() {
        // Hashes only details, as equals compares only details, so equal orders give equal hashes;
        // a null list hashes to 0.
        return details == null ? 0 : details.hashCode();
    }

    @Override
    public String toString() {
        String dets = "";
        // The null check sits in the loop condition, so a null list yields an empty string instead
        // of an exception.
        for (int i = 0; details != null && i < details.size(); i++) {
            // Elements are joined with no separator; each OrderDetailDT string begins with a
            // space, so two lines read " OrderDetail [options=...] OrderDetail [options=...]".
            dets += details.get(i);
        }
        return " Order [OrderDetails=" + dets + "]";
    }

    /**
     * Mutable staging area for most order fields; values wait here until build() moves them. A
     * builder can be reused, and each build then shares the same referenced lists and objects.
     */
    public static final class OrderDTBuilder {
        private Long restaurant;
        private Long address;
        private int deliveryZoneId;
        private Boolean pickup;
        private Double totalAmount;
        private Long paymentMethod;
        private String deliveryDate;
        private String paymentNotes;
        private ArrayList<OrderDetailDT> details;
        private DataDT data;
        private Long repeatedOrderId;
        private int promisedDeliveryTime;
        private String pendingOperation;
        private Double paymentAmount;
        private String notes;
        private String addressPhone;
        private Double shippingAmount;
        private String clientGuid;
        private String applicationVersion;
        private String application;
        private Double amountNoDiscount;
        private Double shippingAmountNoDiscount;
        private Double shippingTaxesAmount;
        private Double foodTaxesAmount;
        private Double taxAmount;
        private String userIdentityCard;
        private UserBilling userBilling;
        private List<DiscountModel> discountModelList;

        /**
         * Private, so outside code must start from anOrderDT.
         */
        private OrderDTBuilder() {
        }

        public static OrderDTBuilder anOrderDT() {
            return new OrderDTBuilder();
        }


        /**
         * Each with-method stores its argument and returns the same builder, so calls chain; the
         * last call for a field wins.
         */
        public OrderDTBuilder withRestaurant(Long restaurant) {
            this.restaurant = restaurant;
            return this;
        }

        public OrderDTBuilder withAddress(Long address) {
            this.address = address;
            return this;
        }

        public OrderDTBuilder withDeliveryZoneId(int deliveryZoneId) {
            this.deliveryZoneId = deliveryZoneId;
            return this;
        }

        public OrderDTBuilder withPickup(Boolean pickup) {
            this.pickup = pickup;
            return this;
        }

        public OrderDTBuilder withTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public OrderDTBuilder withPaymentMethod(Long paymentMethod) {
            this.paymentMethod = paymentMethod;
            return this;
        }

        public OrderDTBuilder withDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
            return this;
        }

        public OrderDTBuilder withStampsDiscount(double value) {
            return this;
        }

        public OrderDTBuilder withPaymentNotes(String paymentNotes) {
            this.paymentNotes = paymentNotes;
            return this;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show up in the
         * built order's details.
         */
        public OrderDTBuilder withDetails(ArrayList<OrderDetailDT> details) {
            this.details = details;
            return this;
        }

        public OrderDTBuilder withData(DataDT data) {
            this.data = data;
            return this;
        }

        public OrderDTBuilder withRepeatedOrderId(Long repeatedOrderId) {
            this.repeatedOrderId = repeatedOrderId;
            return this;
        }

        public OrderDTBuilder withPromisedDeliveryTime(int promisedDeliveryTime) {
            this.promisedDeliveryTime = promisedDeliveryTime;
            return this;
        }

        public OrderDTBuilder withPaymentAmount(Double paymentAmount) {
            this.paymentAmount = paymentAmount;
            return this;
        }

        public OrderDTBuilder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public OrderDTBuilder withAddressPhone(String addressPhone) {
            this.addressPhone = addressPhone;
            return this;
        }

        public OrderDTBuilder withShippingAmount(Double shippingAmount) {
            this.shippingAmount = shippingAmount;
            return this;
        }

        public OrderDTBuilder withClientGuid(String clientGuid) {
            this.clientGuid = clientGuid;
            return this;
        }

        public OrderDTBuilder withApplicationVersion(String applicationVersion) {
            this.applicationVersion = applicationVersion;
            return this;
        }

        public OrderDTBuilder withApplication(String application) {
            this.application = application;
            return this;
        }

        public OrderDTBuilder withAmountNoDiscount(Double amountNoDiscount) {
            this.amountNoDiscount = amountNoDiscount;
            return this;
        }

        public OrderDTBuilder withShippingAmountNoDiscount(Double shippingAmountNoDiscount) {
            this.shippingAmountNoDiscount = shippingAmountNoDiscount;
            return this;
        }

        public OrderDTBuilder withShippingTaxesAmount(Double shippingTaxesAmount) {
            this.shippingTaxesAmount = shippingTaxesAmount;
            return this;
        }

        public OrderDTBuilder withFoodTaxesAmount(Double foodTaxesAmount) {
            this.foodTaxesAmount = foodTaxesAmount;
            return this;
        }

        public OrderDTBuilder withTaxAmount(Double taxAmount) {
            this.taxAmount = taxAmount;
            return this;
        }

        public OrderDTBuilder withDiscountModelList(List<DiscountModel> discountModelList) {
            this.discountModelList = discountModelList;
            return this;
        }

        public OrderDTBuilder withUserIdentityCard(String userIdentityCard) {
            this.userIdentityCard = userIdentityCard;
            return this;
        }

        public OrderDTBuilder withUserBilling(UserBilling userBilling) {
            this.userBilling = userBilling;
            return this;
        }

        /**
         * Creates a fresh OrderDT on every call and assigns references, so lists and nested
         * objects are shared between builder and result. Fields never set on the builder are
         * written as null or 0, which also replaces the empty details list.
         */
        public OrderDT build() {
            OrderDT orderDT = new OrderDT();
            orderDT.totalAmount = this.totalAmount;
            orderDT.restaurant = this.restaurant;
            orderDT.addressPhone = this.addressPhone;
            orderDT.paymentNotes = this.paymentNotes;
            orderDT.amountNoDiscount = this.amountNoDiscount;
            orderDT.data = this.data;
            orderDT.pickup = this.pickup;
            orderDT.details = this.details;
            orderDT.deliveryZoneId = this.deliveryZoneId;
            orderDT.notes = this.notes;
            orderDT.promisedDeliveryTime = this.promisedDeliveryTime;
            orderDT.shippingAmount = this.shippingAmount;
            orderDT.paymentMethod = this.paymentMethod;
            orderDT.repeatedOrderId = this.repeatedOrderId;
            orderDT.paymentAmount = this.paymentAmount;
            orderDT.application = this.application;
            orderDT.address = this.address;
            orderDT.deliveryDate = this.deliveryDate;
            orderDT.clientGuid = this.clientGuid;
            orderDT.applicationVersion = this.applicationVersion;
            orderDT.shippingAmountNoDiscount = this.shippingAmountNoDiscount;
            orderDT.shippingTaxesAmount = this.shippingTaxesAmount;
            orderDT.foodTaxesAmount = this.foodTaxesAmount;
            orderDT.taxAmount = this.taxAmount;
            orderDT.discountModelList = this.discountModelList;
            orderDT.pendingOperation = this.pendingOperation;
            orderDT.userIdentityCard = this.userIdentityCard;
            orderDT.userBilling = this.userBilling;
            return orderDT;
        }
    }
}

/*
 * Discount record read by Gson, with no setters. In code it is assembled through the nested
 * builder, which copies every field in build. Public constants hold discount-type, payer and
 * original-type strings plus per-type priority numbers. None of them is read inside this class.
 */
package com.renretix.models.models.discounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountModel implements Serializable {

    public static final String PROMOTION = "PROMOTION";
    public static final String WEEKLY = "WEEKLY";
    public static final String PLUS_SHIPPING_COST = "PLUS_SHIPPING_COST";
    public static final String STAMPS = "STAMPS";
    public static final String VOUCHER = "VOUCHER";
    /**
     * The string is "BINS", not the constant's name, so comparisons against BIN match "BINS".
     */
    public static final String BIN = "BINS";
    public static final String JOKER = "JOKER";
    /**
     * Priorities run 1 to 6 in steps of one, while JOKER_PRIORITY sits apart at 25.
     */
    public static final int PROMOTION_PRIORITY = 1;
    public static final int WEEKLY_PRIORITY = 2;
    public static final int PLUS_SHIPPING_COST_PRIORITY = 3;
    public static final int STAMP_PRIORITY = 4;
    public static final int VOUCHER_PRIORITY = 5;
    public static final int BIN_PRIORITY = 6;
    public static final int JOKER_PRIORITY = 25;
    /**
     * Holds "COMPANY", which differs from the constant's name.
     */
    public static final String APPLY_BY_RENRETIX = "COMPANY";
    public static final String APPLY_BY_RESTAURANT = "RESTAURANT";
    public static final String ORIGINAL_TYPE_PERCENTAGE = "PERCENTAGE";
    public static final String ORIGINAL_TYPE_VALUE = "VALUE";

    /**
     * Gson fills this from the JSON key "amount". Keys absent from the JSON leave Java defaults:
     * 0.0 for doubles, null for strings and 0 for priority.
     */
    @SerializedName("amount")
    private double amountValue;
    @SerializedName("type")
    private String discountType;
    @SerializedName("notes")
    private String notes;
    @SerializedName("originalType")
    private String originalType;
    @SerializedName("originalValue")
    private double originalValue;
    @SerializedName("paidBy")
    private String paidByType;
    @SerializedName("priority")
    private int priority;

    public double getAmountValue() {
        return amountValue;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getNotes() {
        return notes;
    }

    public String getOriginalType() {
        return originalType;
    }

    public double getOriginalValue() {
        return originalValue;
    }

    public String getPaidByType() {
        return paidByType;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The private constructor forces use of aDiscountModel. Fields never set stay 0, 0.0 or null
     * in the built model.
     */
    public static final class DiscountModelBuilder {
        private double amountValue;
        private String discountType;
        private String notes;
        private String originalType;
        private double originalValue;
        private String paidByType;
        private int priority;

        private DiscountModelBuilder() {
        }

        public static DiscountModelBuilder aDiscountModel() {
            return new DiscountModelBuilder();
        }

        /**
         * Copies all seven fields into a new model. The builder can be reused, and later with*
         * calls do not affect models already built.
         */
        public DiscountModel build() {
            DiscountModel discountModel = new DiscountModel();
            discountModel.originalValue = this.originalValue;
            discountModel.amountValue = this.amountValue;
            discountModel.paidByType = this.paidByType;
            discountModel.discountType = this.discountType;
            discountModel.originalType = this.originalType;
            discountModel.notes = this.notes;
            discountModel.priority = this.priority;
            return discountModel;
        }

        /**
         * Each with* returns the same builder for chaining, e.g.
         * aDiscountModel().withDiscountType(VOUCHER).withPriority(VOUCHER_PRIORITY).build().
         */
        public DiscountModelBuilder withAmountValue(double amountValue) {
            this.amountValue = amountValue;
            return this;
        }

        public DiscountModelBuilder withDiscountType(String discountType) {
            this.discountType = discountType;
            return this;
        }

        public DiscountModelBuilder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public DiscountModelBuilder withOriginalType(String originalType) {
            this.originalType = originalType;
            return this;
        }

        public DiscountModelBuilder withOriginalValue(double originalValue) {
            this.originalValue = originalValue;
            return this;
        }

        public DiscountModelBuilder withPaidByType(String paidByType) {
            this.paidByType = paidByType;
            return this;
        }

        public DiscountModelBuilder withPriority(int priority) {
            this.priority = priority;
            return this;
        }
    }
}

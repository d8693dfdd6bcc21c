package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.default
import java.io.Serializable

data class ValidateCoordinatesResult(
        /**
         * Whether the selected zone delivers.
         */
        @SerializedName("delivers")
        val isDeliver: Boolean,

        /**
         * Shipping amount for selected shop.
         */
        @SerializedName("shippingAmount")
        val shopShippingAmount: Double = Double.default(),

        /**
         * Minimum amount to order.
         */
        @SerializedName("minDeliveryAmount")
        val minDeliveryAmount: Double = Double.default(),

        /**
         * Whether the shipping amount is a percentage.
         */
        @SerializedName("shippingAmountIsPercentage")
        val isPercentage: Boolean = false,

        /**
         * Selected address delivery zone id.
         */
        @SerializedName("deliveryZoneId")
        val deliveryZoneId: Int,

        @SerializedName("deliveryTimeId")
        val deliveryTimeId: Int,

        @SerializedName("deliveryTime")
        val deliveryTime: String,

        @SerializedName("deliveryTimeMaxMinutes")
        val deliveryMaxMinutes: Int,

        @SerializedName("deliveryTimeMinMinutes")
        val deliveryMinMinutes: Int,

        @SerializedName("calculatedShippingAmount")
        internal val calculatedShippingAmount: Double? = null
) : WSResult(), Serializable {
        /**
         * The calculated shipping amount when present and not below the default, otherwise the shop's one.
         */
        val shippingAmount: Double
                get() = calculatedShippingAmount.takeIf { it != null && it >= Double.default() } ?: shopShippingAmount
}

/*
 * Holds one in-progress order as Gson reads it from JSON, with each exposed property bound to the
 * key in its @SerializedName. Because it is Serializable, a whole instance can be passed on as one
 * object. Only total, paymentMethod and reviewDelayFlag are var, so just these can change after
 * parsing.
 */
package com.renretix.models.models.orderstatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.models.orderstatus.orderstatusreview.ReviewDelayFlag
import com.renretix.models.models.payment.PaymentMethod
import java.io.Serializable
import java.util.Locale

data class OrderInProgress constructor(
        @Expose
        @SerializedName("from")
        val from: String = String.empty(),
        @Expose
        @SerializedName("type")
        val type: String? = null,
        @Expose
        @SerializedName("expected")
        val expected: String? = null,
        @Expose
        @SerializedName("stateDescription")
        val stateDescription: String? = null,
        @Expose
        @SerializedName("id")
        val id: String = String.empty(),
        @Expose
        @SerializedName("restaurantName")
        val restaurantName: String = String.empty(),
        @Expose
        @SerializedName("countryId")
        val countryId: Int = 0,
        @Expose
        @SerializedName("totalAmount")
        val totalAmount: Double = 0.0,
        @Expose
        @SerializedName("total")
        var total: Double = 0.0,
        @Expose
        @SerializedName("shippingAmount")
        val shippingAmount: Double = 0.0,
        @Expose
        @SerializedName("paymentMethod")
        var paymentMethod: PaymentMethod? = null,
        @Expose
        @SerializedName("to")
        val to: String = String.empty(),
        @Expose
        @SerializedName("state")
        val state: String? = null,
        @Expose
        @SerializedName("code")
        val code: String? = null,
        @Expose
        @SerializedName("recentlyFinished")
        val recentlyFinished: Boolean = false,
        @Expose
        @SerializedName("businessType")
        val verticalType: String = String.empty(),
        var reviewDelayFlag: ReviewDelayFlag? = null

) : Serializable {
        // Lowercases both sides with Locale.ROOT before comparing, so case never matters and the
        // device language cannot change the letters; "Market" against "MARKET" gives true.
        fun isVerticalType(currentVerticalType: String): Boolean {
                return verticalType.toLowerCase(Locale.ROOT) == currentVerticalType.toLowerCase(Locale.ROOT)
        }
}

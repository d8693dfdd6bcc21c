/*
 * Holds one restaurant's name and integer id as listed in a Coupon.
 */
package com.renretix.models.models.coupon

import com.google.gson.annotations.SerializedName

class RestaurantCoupon {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("id")
    var id = 0
}

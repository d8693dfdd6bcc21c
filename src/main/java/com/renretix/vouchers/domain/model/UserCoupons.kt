/*
 * Holds a user's coupons split into available and unavailable lists, mapped by Gson from the JSON
 * keys shown below.
 */
package com.renretix.vouchers.domain.model

import com.google.gson.annotations.SerializedName

data class UserCoupons(
        @SerializedName("availables")
        val availableCoupons: List<Coupon> = ArrayList(),
        @SerializedName("unavailables")
        val unavailableCoupons: List<Coupon> = ArrayList()
)

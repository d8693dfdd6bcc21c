/*
 * Holds a user's coupons split into available and unavailable lists, each starting as an empty
 * list, and is Serializable so it can be passed around as a whole.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.models.coupon.Coupon
import java.io.Serializable

class GetUserCouponsResult : WSResult(), Serializable {

    @SerializedName("unavailables")
    val unavailablesCoupons: List<Coupon> = ArrayList()

    @SerializedName("availables")
    val availablesCoupons: List<Coupon> = ArrayList()

    override fun toString(): String {
        return String.empty()
    }
}

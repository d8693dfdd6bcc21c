/*
 * Labels a coupon by two flags joined with "_": a redemption coupon with peyaPays gives
 * "redemption_peya", and a campaign coupon without it gives "campaign_shop". attributes must be
 * non-null.
 */
@file:JvmName("TrackingUtilsKt")

package com.renretix.vouchers.domain.tracking

import com.renretix.vouchers.domain.model.Coupon

fun Coupon.getCouponType(): String {
    var couponType = ""
    couponType += if(isRedemption){
        TrackingUtils.COUPON_TYPE_REDEMPTION
    } else {
        TrackingUtils.COUPON_TYPE_CAMPAIGN
    }
    couponType+= "_"
    couponType += if(this.attributes!!.peyaPays){
        TrackingUtils.COUPON_TYPE_PEYA
    } else {
        TrackingUtils.COUPON_TYPE_RESTAURANT
    }

    return couponType
}

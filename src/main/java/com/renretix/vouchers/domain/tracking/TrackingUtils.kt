/*
 * Shared helpers that copy shop and coupon details into an event property map, plus key and type
 * constants reused by the other tracking classes. Both helpers write into the caller's map and
 * return that same instance, so callers may ignore the result.
 */
package com.renretix.vouchers.domain.tracking

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.orNoSet
import com.renretix.vouchers.domain.model.Coupon

class TrackingUtils {

    companion object {
        const val TAG_USER_ID = "userId"

        const val TAG_COUPON = "coupon"
        const val TAG_COUPON_VALUE = "couponValue"
        const val TAG_CURRENCY_CODE = "currencyCode"

        /**
         * These halves are joined by getCouponType into labels such as "redemption_peya".
         */
        const val COUPON_TYPE_CAMPAIGN = "campaign"
        const val COUPON_TYPE_REDEMPTION = "redemption"
        const val COUPON_TYPE_PEYA = "peya"
        const val COUPON_TYPE_RESTAURANT = "shop"
        const val TAG_COUPON_TYPE = "couponType"

        private const val TAG_DISCOUNT_TYPE = "discountType"

        private const val TAG_SHOP_ID = "shopId"
        private const val TAG_SHOP_NAME = "shopName"
        private const val TAG_BUSINESS_TYPE = "businessType"

        /**
         * Reads selectedShop separately for each field. A null shop or a null field goes through
         * orNoSet() instead of being stored as null.
         */
        fun addShopProperties(properties: MutableMap<String, Any>, checkoutStateRepository: CheckoutStateRepository): Map<String, Any> {
            val shopId = checkoutStateRepository.selectedShop?.id?.toString().orNoSet()
            val shopName = checkoutStateRepository.selectedShop?.name.orNoSet()
            val businessType = checkoutStateRepository.selectedShop?.businessTypeId.orNoSet()

            properties.put(TAG_SHOP_ID, shopId)
            properties.put(TAG_SHOP_NAME, shopName)
            properties.put(TAG_BUSINESS_TYPE, businessType)
            return properties
        }

        /**
         * Missing attributes give "(not set)" for the amount and an orEmpty() discount type. Keys
         * already in the map are overwritten.
         */
        fun addCouponProperties(properties: MutableMap<String, Any>, coupon: Coupon, currencyIsoCode: String): Map<String, Any> {
            val couponCode = coupon.value.orEmpty()
            val couponValue = coupon.attributes?.discountAmount ?: "(not set)"
            val discountType = coupon.attributes?.discountType.orEmpty()

            properties.put(TAG_CURRENCY_CODE, currencyIsoCode)
            properties.put(TAG_COUPON, couponCode)
            properties.put(TAG_COUPON_VALUE, couponValue)
            properties.put(TAG_DISCOUNT_TYPE, discountType)
            return properties
        }
    }
}

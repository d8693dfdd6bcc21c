/*
 * Sends the coupon_submit_clicked and order_coupon_wallet_loaded analytics events from a base
 * class that subclasses can specialise. Both property maps are built by calling the overridable
 * hooks addShopProperties and addCartProperties, which here fill "(not set)" or 0 placeholders,
 * and by reading the open origin property. The wallet event also counts coupons into eight buckets
 * by redemption, peyaPays and availability. Each send catches any Exception and logs it under the
 * event name.
 */
package com.renretix.vouchers.domain.tracking

import com.renretix.models.models.Session
import com.renretix.tracking.TrackingManager
import com.renretix.vouchers.domain.model.Coupon

open class VouchersTracking {
    /**
     * Defaults to my_account. It is read each time a map is built, so an override changes the
     * origin of both events.
     */
    open val origin: String
        get() = ORIGIN_MY_ACCOUNT

    /**
     * Counts coupons that match both flags. A coupon with null attributes compares null to the
     * Boolean and is never counted. For example, [campaign peya, campaign shop, redemption with
     * null attributes] gives 1 for campaign/peya, 1 for campaign/rest and 0 for both redemption
     * buckets.
     */
    private fun countCoupons(coupons: List<Coupon>, isRedemption: Boolean, peyaPays: Boolean) =
        coupons.filter {
            it.isRedemption == isRedemption &&
            it.attributes?.peyaPays == peyaPays
        }.size

    /**
     * Default cart placeholders written into the caller's map; a subclass override decides what
     * goes under these keys.
     */
    protected open fun addCartProperties(properties: HashMap<String, Any>) {
        properties[TAG_CART_QUANTITY] = 0
        properties[TAG_CART_VALUE] = "(not set)"
        properties[TAG_CART_SUB_TOTAL] = "(not set)"
        properties[TAG_DISCOUNT_TYPE] = "(not set)"
        properties[TAG_PAYMENT_METHOD_SELECTED] = "(not set)"
    }

    protected open fun addShopProperties(properties: HashMap<String, Any>) {
        properties[TAG_SHOP_ID] = "(not set)"
        properties[TAG_SHOP_NAME] = "(not set)"
    }

    /**
     * Fills all eight buckets, scanning each list once per bucket, so every flag combination
     * appears as a key even when its count is 0.
     */
    protected fun addCouponCounts(
        properties: HashMap<String, Any>,
        availableCoupons: List<Coupon>,
        unavailableCoupons: List<Coupon>
    ) {
        properties[TAG_COUPON_CAMPAIGN_PEYA_AVAILABLE] = countCoupons(availableCoupons, isRedemption = false, peyaPays = true)
        properties[TAG_COUPON_CAMPAIGN_PEYA_NOT_AVAILABLE] = countCoupons(unavailableCoupons, isRedemption = false, peyaPays = true)

        properties[TAG_COUPON_CAMPAIGN_REST_AVAILABLE] = countCoupons(availableCoupons, isRedemption = false, peyaPays = false)
        properties[TAG_COUPON_CAMPAIGN_REST_NOT_AVAILABLE] = countCoupons(unavailableCoupons, isRedemption = false, peyaPays = false)

        properties[TAG_COUPON_REDEMPTION_PEYA_AVAILABLE] = countCoupons(availableCoupons, isRedemption = true, peyaPays = true)
        properties[TAG_COUPON_REDEMPTION_PEYA_NOT_AVAILABLE] = countCoupons(unavailableCoupons, isRedemption = true, peyaPays = true)

        properties[TAG_COUPON_REDEMPTION_REST_AVAILABLE] = countCoupons(availableCoupons, isRedemption = true, peyaPays = false)
        properties[TAG_COUPON_REDEMPTION_REST_NOT_AVAILABLE] = countCoupons(unavailableCoupons, isRedemption = true, peyaPays = false)
    }

    /**
     * Hooks run before the fixed puts, so currency and origin overwrite any same keys a subclass
     * hook writes. Currency is always "(not set)" for this event.
     */
    private fun getEventCouponSubmitClickedData(): Map<String, Any> = HashMap<String, Any>().apply {
        addShopProperties(this)
        addCartProperties(this)

        put(TrackingUtils.TAG_CURRENCY_CODE, "(not set)")
        put(TAG_ORIGIN, origin)
    }

    /**
     * Order is counts, then hooks, then session values. Because later puts win, a hook cannot
     * replace currency, origin, city or business type. Session is passed in per call because the
     * class holds none.
     */
    private fun getWalletLoadedData(
        session: Session,
        availableCoupons: List<Coupon>,
        unavailableCoupons: List<Coupon>
    ): Map<String, Any> =
        HashMap<String, Any>().apply {
            addCouponCounts(this, availableCoupons, unavailableCoupons)
            addShopProperties(this)
            addCartProperties(this)
            put(TrackingUtils.TAG_CURRENCY_CODE, session.selectedCountry.currencyIsoCode)
            put(TAG_ORIGIN, origin)
            put(TAG_CITY_ID, session.selectedCityId)
            put(TAG_BUSINESS_TYPE, "(not set)")
        }

    fun sendEventCouponSubmitClicked() {
        try {
            TrackingManager
                .createEvent(COUPON_SUBMIT_CLICKED)
                .addProperties(getEventCouponSubmitClickedData())
                .send()
        } catch (exception: Exception) {
            TrackingManager.logException(exception, COUPON_SUBMIT_CLICKED)
        }
    }

    open fun sendEventOrderCouponWalletLoaded(
        session: Session,
        availableCoupons: List<Coupon>,
        unavailableCoupons: List<Coupon>
    ) {
        try {
            TrackingManager
                .createEvent(ORDER_COUPON_WALLET_LOADED)
                .addProperties(
                    getWalletLoadedData(session, availableCoupons, unavailableCoupons)
                )
                .send()
        } catch (exception: Exception) {
            TrackingManager.logException(exception, ORDER_COUPON_WALLET_LOADED)
        }
    }

    companion object {
        private const val TAG_CITY_ID = "cityId"

        private const val TAG_BUSINESS_TYPE = "businessType"

        private const val TAG_COUPON_CAMPAIGN_PEYA_AVAILABLE = "couponCampaignPeyaAvailable"
        private const val TAG_COUPON_CAMPAIGN_PEYA_NOT_AVAILABLE = "couponCampaignPeyaNotAvailable"

        private const val TAG_COUPON_CAMPAIGN_REST_AVAILABLE = "couponCampaignRestAvailable"
        private const val TAG_COUPON_CAMPAIGN_REST_NOT_AVAILABLE = "couponCampaignRestNotAvailable"

        private const val TAG_COUPON_REDEMPTION_PEYA_AVAILABLE = "couponRedemptionPeyaAvailable"
        private const val TAG_COUPON_REDEMPTION_PEYA_NOT_AVAILABLE = "couponRedemptionPeyaNotAvailable"

        private const val TAG_COUPON_REDEMPTION_REST_AVAILABLE = "couponRedemptionRestAvailable"
        private const val TAG_COUPON_REDEMPTION_REST_NOT_AVAILABLE = "couponRedemptionRestNotAvailable"

        private const val COUPON_SUBMIT_CLICKED = "coupon_submit_clicked"
        private const val ORDER_COUPON_WALLET_LOADED = "order_coupon_wallet_loaded"

        const val TAG_ORIGIN = "origin"
        const val ORIGIN_MY_ACCOUNT = "my_account"

        const val TAG_CART_VALUE = "cartValue"
        const val TAG_CART_QUANTITY = "cartQuantity"
        const val TAG_DISCOUNT_TYPE = "discountType"
        const val TAG_CART_SUB_TOTAL = "cartSubTotal"
        const val TAG_PAYMENT_METHOD_SELECTED = "paymentMethodSelected"

        const val TAG_SHOP_ID = "shopId"
        const val TAG_SHOP_NAME = "shopName"
    }
}

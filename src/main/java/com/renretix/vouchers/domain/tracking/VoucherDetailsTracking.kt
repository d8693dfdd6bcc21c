/*
 * Sends two analytics events for the voucher detail screen: one when a coupon's details load and
 * one when its channel is clicked. Each event builds a property map and sends it through
 * TrackingManager, logging any Exception under the event name instead of rethrowing.
 */
package com.renretix.vouchers.domain.tracking

import com.renretix.models.models.Session
import com.renretix.tracking.TrackingManager
import com.renretix.vouchers.domain.model.Coupon

open class VoucherDetailsTracking(private val session: Session) {
    /**
     * Values may be null here, unlike the other builders. coupon.attributes must be non-null;
     * otherwise the !! throws, sendEventCouponDetailLoaded logs the exception and no event is
     * sent.
     */
    private fun getEventCouponDetailLoadedData(coupon: Coupon): Map<String, Any?> =
        hashMapOf<String, Any?>().apply {
            // The user id is sent as a String here, while ScreenTracking stores the Long.
            put(TrackingUtils.TAG_USER_ID, session.userId.toString())
            put(TrackingUtils.TAG_COUPON, coupon.value)
            put(TrackingUtils.TAG_COUPON_VALUE, coupon.attributes!!.discountAmount)
            put(TrackingUtils.TAG_CURRENCY_CODE, session.selectedCountry.currencyIsoCode)
            put(TrackingUtils.TAG_COUPON_TYPE, coupon.getCouponType())
            put(TAG_COUPON_CAMPAIGN_ID, coupon.campaignId)
        }

    private fun getEventCouponChannelClickedData() : Map<String, Any> =
        hashMapOf<String, Any>().apply {
            put(TAG_COUPON_AVAILABLE_QUANTITY, 0)
        }

    fun sendEventCouponDetailLoaded(coupon: Coupon) {
        try {
            TrackingManager
                .createEvent(COUPON_DETAIL_LOADED)
                .addProperties(getEventCouponDetailLoadedData(coupon))
                .send()
        } catch (exception: Exception) {
            TrackingManager.logException(exception, COUPON_DETAIL_LOADED)
        }
    }

    fun sendEventCouponChannelClicked() {
        try {
            TrackingManager
                .createEvent(COUPON_CHANNEL_CLICKED)
                .addProperties(getEventCouponChannelClickedData())
                .send()
        } catch (exception: Exception) {
            TrackingManager.logException(exception, COUPON_CHANNEL_CLICKED)
        }
    }

    companion object {
        private const val COUPON_DETAIL_LOADED = "coupon_details_loaded"
        private const val TAG_COUPON_CAMPAIGN_ID  = "couponCampaignId"

        private const val TAG_COUPON_AVAILABLE_QUANTITY = "couponAvailableQuantity"
        private const val COUPON_CHANNEL_CLICKED: String = "coupon_channel_clicked"
    }
}

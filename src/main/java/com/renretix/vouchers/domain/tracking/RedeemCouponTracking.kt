/*
 * Sends redeem_coupon succeeded and failed tracking events, with properties for origin, coupon,
 * country currency and shop. Each send method builds its property map through the matching
 * internal info method, then creates, fills and sends the event through TrackingManager. Any
 * exception thrown along the way is logged against the event name instead of propagating to the
 * caller. A ConnectionError failure is first converted into a ServerError.
 */
package com.renretix.vouchers.domain.tracking

import androidx.collection.ArrayMap
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Event
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.ServerError
import com.renretix.models.errors.ConnectionError

class RedeemCouponTracking(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val session: Session
) {

    fun sendRedeemFailure(origin: String, coupon: Coupon, connectionError: ConnectionError) {
        sendRedeemFailure(origin, coupon, ServerError.parse(connectionError))
    }

    /**
     * error may be null, in which case the error code and message are recorded as blank.
     */
    fun sendRedeemFailure(origin: String, coupon: Coupon, error: ServerError?) {
        try {
            TrackingManager.createEvent(REDEEM_COUPON_FAILED)
                    .addProperties(getFailureInfo(origin, coupon, error))
                    .send()
        } catch (e: Exception) {
            TrackingManager.logException(e, REDEEM_COUPON_FAILED)
        }
    }

    fun sendRedeemSuccess(origin: String, coupon: Coupon) {
        try {
            TrackingManager.createEvent(REDEEM_COUPON_SUCCESS)
                    .addProperties(getSuccessInfo(origin, coupon))
                    .send()
        } catch (e: Exception) {
            TrackingManager.logException(e, REDEEM_COUPON_SUCCESS)
        }
    }

    /**
     * Packs the error into a single string of the form "0:;1:<code>;2:<first message>". For
     * example, code "E1" with messages ["Bad", "Worse"] gives "0:;1:E1;2:Bad". A null error or an
     * empty message list leaves those fields blank.
     */
    internal fun getFailureInfo(origin: String, coupon: Coupon, error: ServerError?): Map<String, Any> {
        val properties: MutableMap<String, Any> = ArrayMap()
        var errorCode: String = error?.code ?: ""
        var errorMessage: String = error?.messages?.firstOrNull().orEmpty()

        properties[TAG_ORIGIN] = origin
        properties[TAG_ERROR_MESSAGE] = "0:" + ";" + "1:" + errorCode + ";" + "2:" + errorMessage
        TrackingUtils.addCouponProperties(properties, coupon, session.selectedCountry.currencyIsoCode)
        TrackingUtils.addShopProperties(properties, checkoutStateRepository)
        return properties
    }

    /**
     * Builds the same map as the failure path, without the errorMessage entry.
     */
    internal fun getSuccessInfo(origin: String, coupon: Coupon): Map<String, Any> {
        val properties: MutableMap<String, Any> = ArrayMap()
        properties[TAG_ORIGIN] = origin
        TrackingUtils.addCouponProperties(properties, coupon, session.selectedCountry.currencyIsoCode)
        TrackingUtils.addShopProperties(properties, checkoutStateRepository)
        return properties
    }

    companion object {

        private const val REDEEM_COUPON_SUCCESS = "redeem_coupon.succeeded"
        private const val REDEEM_COUPON_FAILED = "redeem_coupon.failed"
        private const val TAG_ORIGIN = "origin"
        private const val TAG_ERROR_MESSAGE = "errorMessage"
    }
}

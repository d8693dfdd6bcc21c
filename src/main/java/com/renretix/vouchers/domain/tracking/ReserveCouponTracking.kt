/*
 * Reports the outcome of reserving a coupon as one of two analytics events. Each send method
 * builds a property map with its internal builder and sends it through TrackingManager. Any
 * Exception is caught and logged under the event name rather than rethrown. The success map adds
 * coupon details and the selected shop. The failure map has only the typed text, the server error
 * and the shop.
 */
package com.renretix.vouchers.domain.tracking

import androidx.collection.ArrayMap
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.tracking.TrackingManager
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.ServerError

class ReserveCouponTracking(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val session: Session
) {
    fun sendReserveSuccess(origin: String, coupon: Coupon, reserveMethod: String) {
        try {
            TrackingManager
                .createEvent(RESERVE_COUPON_SUCCESS)
                .addProperties(getSuccessInfo(origin, coupon, reserveMethod))
                .send()
        } catch (exception: Exception) {
            TrackingManager.logException(exception, RESERVE_COUPON_SUCCESS)
        }
    }

    fun sendReserveFailure(origin: String, couponText: String, error: ServerError?, reserveMethod: String) {
        try {
            TrackingManager
                .createEvent(RESERVE_COUPON_FAILED)
                .addProperties(getFailureInfo(origin, couponText, error, reserveMethod))
                .send()
        } catch (exception: Exception) {
            TrackingManager.logException(exception, RESERVE_COUPON_FAILED)
        }
    }

    /**
     * Insertion order: the caller's fields first, then TrackingUtils adds currency, coupon code,
     * amount and discount type, then the shop fields. A later put with the same key overwrites an
     * earlier one.
     */
    internal fun getSuccessInfo(origin: String, coupon: Coupon, reserveMethod: String): Map<String, Any> {
        return ArrayMap<String, Any>().apply {
            put(TAG_ORIGIN, origin)
            // A null coupon value is replaced through orEmpty(), so this entry is never null.
            put(TAG_USER_INPUT, coupon.value.orEmpty())
            put(TAG_RESERVE_METHOD, reserveMethod)
            TrackingUtils.addCouponProperties(this, coupon, session.selectedCountry.currencyIsoCode)
            TrackingUtils.addShopProperties(this, checkoutStateRepository)
        }
    }

    internal fun getFailureInfo(origin: String, couponText: String, error: ServerError?, reserveMethod: String): Map<String, Any> {
        return ArrayMap<String, Any>().apply {
            // A null error, a null code or an empty message list falls back to String.empty().
            // Only the first message is kept.
            val code = error?.code ?: String.empty()
            val description = error?.messages?.firstOrNull() ?: String.empty()
            put(TAG_ORIGIN, origin)
            put(TAG_USER_INPUT, couponText)
            // Code and description are packed into one string; for example, code "C7" with first
            // message "expired" gives "0:;1:C7;2:expired".
            put(
                TAG_ERROR_MESSAGE,
                "0:;1:$code;2:$description"
            )
            put(TAG_RESERVE_METHOD, reserveMethod)
            TrackingUtils.addShopProperties(this, checkoutStateRepository)
        }
    }

    companion object {
        private const val RESERVE_COUPON_SUCCESS = "reserve_coupon.succeeded"
        private const val RESERVE_COUPON_FAILED = "reserve_coupon.failed"
        private const val TAG_USER_INPUT = "userInput"
        private const val TAG_RESERVE_METHOD = "reserveMethod"
        private const val TAG_ERROR_MESSAGE = "errorMessage"
        private const val TAG_ORIGIN = "origin"

        /**
         * Public values that callers pass as reserveMethod.
         */
        const val MANUAL = "manual"
        const val DEEPLINK = "deeplink"
    }
}

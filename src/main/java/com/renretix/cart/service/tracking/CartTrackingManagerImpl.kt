/*
 * Sends toast_shown analytics events through the shared TrackingManager. The two fixed-type
 * methods pass a constant toast type to the public trackToastShown. That method wraps its
 * arguments in a ToastShownTrackingModel and hands it to the private overload, which builds and
 * sends the event.
 */
package com.renretix.cart.service.tracking

import com.renretix.tracking.TrackingManager

class CartTrackingManagerImpl : CartTrackingManager {

    override fun trackToastShown(toastType: String, screenName: String) {
        // Kotlin picks the private overload here because the argument is a single model, not two
        // strings.
        trackToastShown(
            ToastShownTrackingModel.Builder()
                .withToastType(toastType)
                .withScreenName(screenName)
                .build()
        )
    }


    override fun trackToastShownAdded(screenName: String) {
        trackToastShown(DELIVERY_FEE_PRODUCT_ADDED, screenName)
    }

    override fun trackToastShownDeleted(screenName: String) {
        trackToastShown(WARNING_DELIVERY_FEE_PRODUCT_DELETED, screenName)
    }

    /**
     * Emits the model's nullable fields as the toastType and screenName properties of a
     * toast_shown event. Send is the last call in the chain.
     */
    private fun trackToastShown(data: ToastShownTrackingModel) {
        TrackingManager
            .createEvent(TrackingEventNames.TOAST_SHOWN.value)
            .addProperty(TrackingEventParams.TOAST_TYPE.param, data.toastType)
            .addProperty(TrackingEventParams.SCREEN_NAME.param, data.screenName)
            .send()
    }

    companion object {
        /**
         * These strings are sent unchanged as the toastType value, so analytics reports depend on
         * their exact spelling.
         */
        private const val DELIVERY_FEE_PRODUCT_ADDED = "delivery_fee_product_added"
        private const val WARNING_DELIVERY_FEE_PRODUCT_DELETED =
            "warning_delivery_fee_product_deleted"
    }
}

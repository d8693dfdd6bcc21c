/*
 * Sends analytics events for a QR flow tied to an order: a click event carrying order, location
 * and user data, plus load and close events for a modal. The click event reads the order, the
 * location repository and the user repository, and is built inside launchTask. The two modal
 * events are built and sent directly in the calling method. Every property key and fixed value
 * comes from the companion constants.
 */
package com.renretix.chat.data.usecase.event

import com.renretix.chat.extensions.orderInProgress
import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.commons.util.functions.launchTask
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.tracking.TrackingManager

internal class QrTrackingHandler(private val userDataRepository: UserDataRepository, private val locationDataRepository: LocationDataRepository) {

    /**
     * A null order still sends the event, with shop id, business type and order-in-progress passed
     * as null. Location and user values are read when the launchTask block runs, not when this
     * method is entered.
     */
    fun trackQrClicked(order: OrderResponse?) {
        launchTask {
            TrackingManager.createEvent(QR_SCANNER_CLICK)
                .addProperty(SHOP_ID, order?.vendor?.id)
                .addProperty(SCREEN_TYPE, SCREEN_TYPE_VALUE)
                .addProperty(SCREEN_NAME, SCREEN_NAME_VALUE)
                .addProperty(BUSINESS_TYPE, order?.business)
                .addProperty(ORDER_IN_PROGRESS, order?.orderInProgress)
                .addProperty(LOCATION_ADDRESS, getAddress())
                .addProperty(LOCATION_LAT, locationDataRepository.latitude)
                .addProperty(LOCATION_LON, locationDataRepository.longitude)
                .addProperty(LOCATION_CITY, locationDataRepository.cityName)
                .addProperty(LOCATION_COUNTRY, locationDataRepository.countryId)
                .addProperty(USER_LOGGED_IN, userDataRepository.getUserData().isLogged)
                .addProperty(USER_ID, userDataRepository.getUserId())
                .send()
        }
    }

    /**
     * Sends only the modal type, the same value that trackModalClosed sends.
     */
    fun trackModalLoaded() {
        TrackingManager.createEvent(QR_MODAL_LOADED)
            .addProperty(MODAL_TYPE, MODAL_TYPE_VALUE)
            .send()
    }

    fun trackModalClosed() {
        TrackingManager.createEvent(QR_MODAL_CLOSED)
            .addProperty(MODAL_TYPE, MODAL_TYPE_VALUE)
            .addProperty(ACTION, ACTION_HIDE)
            .send()
    }

    /**
     * Home address takes priority over the entered street, and NOT_SET is used when both are null.
     * For example, with no home address but an entered street, the street's toString() becomes
     * locationAddress.
     */
    private fun getAddress() = when {
        locationDataRepository.homeAddress != null -> locationDataRepository.homeAddress.toString()
        locationDataRepository.enteredStreet != null -> locationDataRepository.enteredStreet.toString()
        else -> NOT_SET
    }

    /**
     * These strings are the exact event and property names that go out, so changing one renames it
     * in every sent event.
     */
    companion object {
        private const val QR_SCANNER_CLICK = "wallet_qr_scanner_clicked"
        private const val SHOP_ID = "shopId"
        private const val SCREEN_TYPE = "screenType"
        private const val SCREEN_TYPE_VALUE = "order_status"
        private const val SCREEN_NAME = "screenName"
        private const val SCREEN_NAME_VALUE = "QR"
        private const val BUSINESS_TYPE = "businessType"
        private const val ORDER_IN_PROGRESS = "orderInProgress"
        private const val LOCATION_ADDRESS = "locationAddress"
        private const val LOCATION_LON = "locationLon"
        private const val LOCATION_LAT = "locationLat"
        private const val LOCATION_CITY = "locationCity"
        private const val LOCATION_COUNTRY = "locationCountry"
        private const val SHOP_PAYMENT_METHOD = "shopPaymentMethods"
        private const val USER_ONLINE_PAYMENT_METHOD = "userOnlinePaymentMethods"
        private const val USER_LOGGED_IN = "userLoggedIn"
        private const val USER_ID = "userId"
        private const val ORDER_PAYMENT_METHOD = "orderPaymentMethod"
        private const val QR_MODAL_LOADED = "modal_loaded"
        private const val QR_MODAL_CLOSED = "modal_closed"
        private const val MODAL_TYPE = "modalType"
        private const val MODAL_TYPE_VALUE = "qr_disable_payment"
        private const val ACTION = "action"
        private const val ACTION_HIDE = "hide"
        private const val NOT_SET = "(not set)"
    }
}

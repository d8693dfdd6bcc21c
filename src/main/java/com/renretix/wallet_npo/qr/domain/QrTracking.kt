/*
 * Sends analytics events about QR scanning through TrackingManager, attaching location data from
 * LocationDataRepository. The init, invalid and support events share one private builder that adds
 * the address, coordinates, city, country and screen fields and sends straight away. The two
 * success overloads build their events inside launchTask instead, and both add currency, login
 * state and user id from the repositories. The overload taking an OrderResponse also adds vendor
 * id, business and payment amount. Repository values are read when each event is built, so an
 * event carries whatever location is current at that moment.
 */
package com.renretix.wallet_npo.qr.domain

import com.renretix.commons.util.functions.launchTask
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.tracking.TrackingManager

class QrTracking(
    private val locationDataRepository: LocationDataRepository,
    private val userDataRepository: UserDataRepository
) {

    /**
     * Sets screenName to origin, fixes screenType to the QR value and adds the five location
     * fields; unlike the success methods, nothing here is wrapped in launchTask.
     */
    private fun sendBaseQrEvent(
        origin: String,
        event: String
    ) {
        TrackingManager
            .createEvent(event)
            .addProperty(PARAMETER_LOCATION_ADDRESS, getAddress())
            .addProperty(PARAMETER_LOCATION_LAT, locationDataRepository.latitude)
            .addProperty(PARAMETER_LOCATION_LON, locationDataRepository.longitude)
            .addProperty(PARAMETER_LOCATION_CITY, locationDataRepository.cityName)
            .addProperty(PARAMETER_LOCATION_COUNTRY, locationDataRepository.countryId)
            .addProperty(PARAMETER_SCREEN_NAME, origin)
            .addProperty(PARAMETER_SCREEN_TYPE, SCREEN_NAME_QR)
            .send()
    }

    fun trackQrInit(origin: String) = sendBaseQrEvent(origin, QR_INIT)

    fun trackQrInvalid(origin: String) = sendBaseQrEvent(origin, QR_INVALID)

    /**
     * Nullable order parts pass through as null: with no vendor, shopId is null, and with no
     * payment, cartValue is null.
     */
    fun trackQrSuccess(order: OrderResponse, origin: String) {
        // Building and sending both happen inside launchTask, so the repository reads occur when
        // that task runs, not necessarily before this method returns.
        launchTask {
            TrackingManager
                .createEvent(QR_SUCCESS)
                .addProperty(PARAMETER_SHOP_ID, order.vendor?.id)
                .addProperty(PARAMETER_SCREEN_NAME, origin)
                .addProperty(PARAMETER_SCREEN_TYPE, SCREEN_NAME_QR)
                .addProperty(PARAMETER_BUSINESS_TYPE, order.business)
                .addProperty(PARAMETER_LOCATION_ADDRESS, getAddress())
                .addProperty(PARAMETER_LOCATION_LAT, locationDataRepository.latitude)
                .addProperty(PARAMETER_LOCATION_LON, locationDataRepository.longitude)
                .addProperty(PARAMETER_LOCATION_CITY, locationDataRepository.cityName)
                .addProperty(PARAMETER_LOCATION_COUNTRY, locationDataRepository.countryId)
                .addProperty(PARAMETER_CURRENCY_CODE, locationDataRepository.currency)
                .addProperty(PARAMETER_USER_LOGGED_IN, userDataRepository.getUserData().isLogged)
                .addProperty(PARAMETER_USER_ID, userDataRepository.getUserId())
                .addProperty(PARAMETER_CART_VALUE, order.payment?.amount)
                .send()
        }
    }

    /**
     * Always reports RELOADED_QR as screenName, so unlike init and invalid it takes no origin.
     */
    fun trackQrSupport() = sendBaseQrEvent(RELOADED_QR, QR_SUPPORT)

    /**
     * Same success event as the order overload, minus shopId, businessType and cartValue.
     */
    fun trackQrSuccess(origin: String) {
        launchTask {
            TrackingManager
                .createEvent(QR_SUCCESS)
                .addProperty(PARAMETER_SCREEN_NAME, origin)
                .addProperty(PARAMETER_SCREEN_TYPE, SCREEN_NAME_QR)
                .addProperty(PARAMETER_LOCATION_ADDRESS, getAddress())
                .addProperty(PARAMETER_LOCATION_LAT, locationDataRepository.latitude)
                .addProperty(PARAMETER_LOCATION_LON, locationDataRepository.longitude)
                .addProperty(PARAMETER_LOCATION_CITY, locationDataRepository.cityName)
                .addProperty(PARAMETER_LOCATION_COUNTRY, locationDataRepository.countryId)
                .addProperty(PARAMETER_CURRENCY_CODE, locationDataRepository.currency)
                .addProperty(PARAMETER_USER_LOGGED_IN, userDataRepository.getUserData().isLogged)
                .addProperty(PARAMETER_USER_ID, userDataRepository.getUserId())
                .send()
        }
    }

    /**
     * Prefers the home address, falls back to the entered street, and returns NOT_SET only when
     * both are null; with no home address but a street set, the street's toString() is sent.
     */
    private fun getAddress() =
        locationDataRepository.homeAddress?.toString()
            ?: locationDataRepository.enteredStreet?.toString() ?: NOT_SET

    companion object {
        //Events
        private const val QR_INIT = "wallet_qr_scanner_initiated"
        private const val QR_INVALID = "wallet_qr_scanner_invalid"
        private const val QR_SUCCESS = "wallet_qr_scanner_success"
        private const val QR_SUPPORT = "wallet_qr_scanner_support"

        private const val PARAMETER_SCREEN_TYPE = "screenType"
        private const val PARAMETER_SCREEN_NAME = "screenName"
        private const val PARAMETER_BUSINESS_TYPE = "businessType"
        private const val PARAMETER_SHOP_ID = "shopId"
        private const val PARAMETER_LOCATION_ADDRESS = "locationAddress"
        private const val PARAMETER_LOCATION_LAT = "locationLat"
        private const val PARAMETER_LOCATION_LON = "locationLon"
        private const val PARAMETER_LOCATION_CITY = "locationCity"
        private const val PARAMETER_LOCATION_COUNTRY = "locationCountry"
        private const val PARAMETER_CURRENCY_CODE = "currencyCode"
        private const val PARAMETER_USER_LOGGED_IN = "userLoggedIn"
        private const val PARAMETER_USER_ID = "userId"
        private const val PARAMETER_CART_VALUE = "cartValue"

        private const val PAYMENT_WALLET_BALANCE = "paymentWalletBalance"
        private const val ORDER_PAYMENT_METHOD = "orderPaymentMethod"
        private const val USER_ONLINE_PAYMENT_METHOD = "userOnlinePaymentMethods"

        //Values
        private const val SCREEN_NAME_QR = "QR"
        /**
         * Sent as locationAddress when neither a home address nor an entered street is known.
         */
        private const val NOT_SET = "(not set)"

        /**
         * The only public constant here; trackQrSupport sends it as its screenName.
         */
        const val RELOADED_QR = "reloadedQR"
    }
}

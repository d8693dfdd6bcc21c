/*
 * Supplies chat settings from two sources. The API key, customer id and token live in fields that
 * callers set and read back. The other values are computed from app properties or location on
 * every read, and writes to them are discarded. The demo flavor switches both the dev flag and the
 * dispatch host.
 */
package com.renretix.chat.businesslogic.handlers

import com.renretix.commons.properties.AppProperties
import com.renretix.models.extensions.empty
import com.renretix.models.location.repositories.LocationDataRepository
import kotlin.text.replace

class ChatConfigurationsImpl(
    private val appProperties: AppProperties,
    private val locationDataRepository: LocationDataRepository
) : ChatConfigurations {
    companion object {
        const val DEMO_LABEL = "(DEMO)"
        const val URL_STAGING = "-st"
        const val COUNTRY_CODE_UY = "uy"
        const val URL_PROTOCOL = "https://"
        const val URL_BASE_DOMAIN = ".dispatch.example"
    }

    var apiKey = String.empty()
    private var channelToken = String.empty()
    private var userChatId = String.empty()

    override var chatApiKey: String
        get() = apiKey
        set(value) {
            apiKey = value
        }

    override var customerId: String
        get() = userChatId
        set(value) {
            userChatId = value
        }

    /**
     * Computed on each read by removing every "(DEMO)" occurrence from the app name, so "Shop
     * (DEMO)" becomes "Shop " with the trailing space kept.
     */
    override var defaultRiderName: String
        get() = appProperties.getAppName().replace(DEMO_LABEL, String.empty())
        set(value) {
            // Not used here
        }

    override var hurrierUrl: String
        get() = if (appProperties.isDemoFlavor()) {
            "$URL_PROTOCOL${COUNTRY_CODE_UY}$URL_STAGING$URL_BASE_DOMAIN"
        } else {
            "$URL_PROTOCOL${locationDataRepository.countryCode}$URL_BASE_DOMAIN"
        }
        set(value) {
            // Not used here
        }

    override var pushNotificationId: String
        get() = appProperties.getDeviceIdLegacy()
        set(value) {
            // Not used here
        }

    override var token: String
        get() = channelToken
        set(value) {
            channelToken = value
        }

    override var isDev: Boolean
        get() = appProperties.isDemoFlavor()
        set(value) {
            // Not used here
        }
}

/*
 * Builds a help center request from the session, app properties and service properties.
 * createHelpCenterRequest stores the session in a field first, then calls private getters that
 * read it. Missing ids are replaced or dropped, and missing text falls back to String.empty().
 */
package com.renretix.presenters.chat

import com.renretix.commons.properties.AppProperties
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.models.models.helpcenter.HelpCenterUrlRequest
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.utils.BuildConfigUtils
import com.renretix.utils.Preferences
import javax.inject.Inject
import kotlin.random.Random

class ChatContextWrapper @Inject constructor(private val appProperties: AppProperties,
                                             private val serviceProperties: ServiceProperties) {

    /**
     * Set on every createHelpCenterRequest call before any getter runs; because it is lateinit,
     * reading it earlier throws.
     */
    lateinit var session: Session

    companion object {
        /**
         * Bounds for the random user id; nextLong excludes the upper bound, so ids run from
         * 1000000000000000 to 9999999999999998.
         */
        private const val LOWEST_16_DIGIT = 1000000000000000L
        private const val HIGHEST_16_DIGIT = 9999999999999999L
        private const val FORCE_LANGUAGE = "es"
        private const val MINUTES_IN_HOUR = 60
        private const val BRAND_RENRETIX = "RenreTix"
        private const val BRAND_DOMICILIOS = "Domicilios"
        private const val BRAND_APPETITO24 = "Appetito24"
    }

    fun createHelpCenterRequest(session: Session, orderId: Long?): HelpCenterUrlRequest {
        this.session = session

        val brand = getBrand()
        val userId = getUserId()
        val acceptOrderId = getAcceptOrderId(orderId)
        val apiToken = serviceProperties.getApiToken()
        val accessToken = serviceProperties.getApiToken()
        val timeZone = getTimeZone()
        val versionName = appProperties.getVersionName()
        val email = session.userEmail ?: String.empty()
        val country = getCountry() ?: String.empty()
        val language = getLanguage()
        val userGuest = getUserGuest()
        val userName = getUserName() ?: String.empty()
        val deviceId = appProperties.getDeviceId()

        return HelpCenterUrlRequest(
                brand,
                userId,
                apiToken,
                timeZone,
                versionName,
                acceptOrderId,
                email,
                country,
                language,
                accessToken,
                userName,
                userGuest,
                deviceId
        )
    }

    /**
     * Converts the offset from minutes to whole hours with integer division, so -300 gives -5 and
     * 330 gives 5; with no selected country it returns 0.
     */
    private fun getTimeZone(): Int {
        val selectedCountry = session.selectedCountry

        return if (selectedCountry != null) {
            selectedCountry.timeOffset / MINUTES_IN_HOUR
        } else {
            0
        }
    }

    /**
     * A null or zero user id is replaced by a fresh random 16-digit number, so each call for such
     * a session yields a different id.
     */
    private fun getUserId(): Long{
        return if(session.userId == null || session.userId == 0L){
            Random.nextLong(LOWEST_16_DIGIT, HIGHEST_16_DIGIT)
        } else {
            session.userId
        }
    }

    /**
     * DOMI_APP is checked before APP24_APP against the same literal, so if both match the first
     * brand wins; otherwise the result is RenreTix.
     */
    private fun getBrand(): String {
        return when {
            "app24" == BuildConfigUtils.DOMI_APP -> {
                BRAND_DOMICILIOS
            }
            "app24" == BuildConfigUtils.APP24_APP -> {
                BRAND_APPETITO24
            }
            else -> {
                BRAND_RENRETIX
            }
        }
    }

    /**
     * Zero is treated like a missing order: 0 and null give null, and 42 gives 42.
     */
    private fun getAcceptOrderId(orderId: Long?): Long? {
        return if(orderId == null || orderId == 0L) null else orderId
    }

    private fun getCountry(): String? {
        session.returnCountryCode()
        // The code comes from Preferences rather than the session and is upper-cased with the
        // default locale.
        return Preferences.country?.code?.toUpperCase()
    }

    private fun getLanguage(): String {
        return FORCE_LANGUAGE
    }

    /**
     * Guest status depends only on session.user being null, separately from the user id check.
     */
    private fun getUserGuest(): Boolean {
        return session.user == null
    }

    private fun getUserName(): String?{
        return session.userName
    }

}

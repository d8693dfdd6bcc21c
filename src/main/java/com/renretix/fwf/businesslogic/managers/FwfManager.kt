/*
 * Wraps the shared flag SDK singleton for the app. initialize first pulls four dependencies from
 * Koin, then sets the SDK context, user id, Google client id and device attributes, and finally
 * calls configureWith with region, token, API version, timeouts and a log level chosen by flavor.
 * The public setters then write city, country, shop, voucher, new-user and account data onto that
 * same SDK user. All state lives in this object, so initialize must run before any call that reads
 * the lateinit properties.
 */
package com.renretix.fwf.businesslogic.managers

import android.app.Application
import android.os.Build
import com.renretix.commons.confgproviders.KeyPropertiesProvider
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_BUILD
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_CITY
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_COUNTRY
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_DEVICE
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_DEVICE_ID
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_IS_NEW_USER
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_OS_VERSION
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_PLATFORM
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_SHOP_HAS_VOUCHER
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_SHOP_ID
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_USER_FIRST_NAME
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_USER_HAS_VOUCHER
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_USER_LAST_NAME
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_USER_NAME
import com.renretix.fwf.businesslogic.config.FwfContextAttributes.ATTR_VERSION
import com.renretix.models.extensions.empty
import com.renretix.models.models.profile.User
import com.renretix.tracking.googleanalytics.GoogleAnalyticsTrackingHelper
import fwfd.com.fwfsdk.FunWithFlags
import fwfd.com.fwfsdk.model.db.FWFUser
import fwfd.com.fwfsdk.util.FWFLogger.FWFLogLevel
import fwfd.com.fwfsdk.util.FWFLogger.FWFLogLevel.error
import fwfd.com.fwfsdk.util.FWFLogger.FWFLogLevel.none
import fwfd.com.fwfsdk.util.FWFLogger.FWFLogLevel.verbose
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoin

object FwfManager {

    private const val SDK_API_VERSION = "v2"

    /**
     * Seconds, passed as a Float to configureWith.
     */
    private const val CONNECTION_TIMEOUT_IN_SEC = 30f

    /**
     * 900 seconds is 15 minutes, passed to configureWith as the feature expiration.
     */
    private const val FEATURE_EXPIRATION_IN_SEC = 900f

    private const val DEVICE = "Android"

    private const val AB_CONTROL = "Control"

    /**
     * Public, unlike the other constants, and passed as the first argument of configureWith.
     */
    const val REGION = "us"

    /**
     * Obtained on first access and reused by every method, so all setters write to the same SDK
     * user.
     */
    private val fwfInstance: FunWithFlags by lazy { FunWithFlags.getInstance() }

    /**
     * This and the next three fields are set only by setupProviders; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userProperties: UserProperties

    private lateinit var appProperties: AppProperties

    private lateinit var googleAnalyticsTrackingHelper: GoogleAnalyticsTrackingHelper

    private lateinit var keyProvider: KeyPropertiesProvider

    /**
     * The night check comes first, so a build reporting both night and demo flavors logs errors
     * only; any other flavor turns logging off.
     */
    private fun getLogLevel(): FWFLogLevel =
        when {
            appProperties.isNightFlavor() -> error
            appProperties.isDemoFlavor() -> verbose
            else -> none
        }

    @JvmStatic
    fun changeCity(cityName: String?): Boolean =
        fwfInstance.user.custom?.takeIf { it.has(ATTR_CITY.value) }?.let {
            val jsonElement = it[ATTR_CITY.value]
            jsonElement?.asString != cityName
        } ?: run {
            true
        }

    /**
     * This calls the all-defaults overload, so email and the name attributes become null and the
     * user id becomes empty.
     */
    @JvmStatic
    fun clearUserData() {
        setUserData()
    }

    /**
     * Null, empty and the exact string Control give false; anything else gives true, including
     * "control" in lower case.
     */
    internal fun abVariationToBool(variationValue: String?): Boolean =
        !(variationValue.isNullOrEmpty() || variationValue == AB_CONTROL)

    @JvmStatic
    fun initialize(application: Application) {
        // Providers must be resolved first because setupProperties reads all four lateinit fields.
        setupProviders(application)
        setupProperties(application)
    }

    @JvmStatic
    fun setCityName(cityName: String?) {
        fwfInstance.user.setAttribute(ATTR_CITY.value, cityName)
    }

    @JvmStatic
    fun setCountryCode(countryCode: String) {
        fwfInstance.user.setAttribute(ATTR_COUNTRY.value, countryCode)
    }

    @JvmStatic
    fun setIsNewUser(isNewUser: Boolean) {
        fwfInstance.user.setAttribute(ATTR_IS_NEW_USER.value, isNewUser)
    }

    @JvmStatic
    fun setParams(items: Map<String, Any>) {
        // Every value is stored in its toString form, so true becomes the string "true" rather
        // than the Boolean that setIsNewUser stores.
        items.forEach { (key, value) -> fwfInstance.user.setAttribute(key, value.toString()) }
    }

    @JvmStatic
    fun setShopId(shopId: String) {
        fwfInstance.user.setAttribute(ATTR_SHOP_ID.value, shopId)
    }

    private fun setUserAttributes(fwfUser: FWFUser) {
        fwfUser.setAttribute(ATTR_DEVICE.value, DEVICE)
        fwfUser.setAttribute(ATTR_VERSION.value, appProperties.getVersionName())
        // The version code is converted to Int before it is stored.
        fwfUser.setAttribute(ATTR_BUILD.value, appProperties.getVersionCode().toInt())
        fwfUser.setAttribute(ATTR_PLATFORM.value, appProperties.getAppName())
        fwfUser.setAttribute(ATTR_OS_VERSION.value, Build.VERSION.RELEASE)
        fwfUser.setAttribute(ATTR_DEVICE_ID.value, appProperties.getDeviceId())
    }

    @JvmStatic
    fun setUserData(userData: User?) {
        // A null user is ignored and leaves the previous user data in place, unlike clearUserData,
        // which resets it.
        userData?.let {
            setUserData(userData.id, userData.name, userData.lastName, userData.email)
        }
    }

    @JvmStatic
    fun setVoucherData(userHasVoucher: Boolean, shopHasVoucher: Boolean) {
        fwfInstance.let {
            it.user.setAttribute(ATTR_USER_HAS_VOUCHER.value, userHasVoucher)
            it.user.setAttribute(ATTR_SHOP_HAS_VOUCHER.value, shopHasVoucher)
        }
    }

    private fun setupProperties(application: Application) {
        // The client id is read before the block. The context, user id and attributes are then set
        // on the SDK before configureWith is called.
        val googleClientId = googleAnalyticsTrackingHelper.getClientId()
        with(fwfInstance) {
            setContext(application)
            user.googleClientId = googleClientId
            // Comes from stored user properties, so a stored id of 0 is sent as an empty string.
            user.userId = getUserId()
            setUserAttributes(user)
            val fwfToken = keyProvider.getFwfToken(SDK_API_VERSION)
            val logLevel = getLogLevel()
            configureWith(
                REGION,
                fwfToken,
                SDK_API_VERSION,
                CONNECTION_TIMEOUT_IN_SEC,
                FEATURE_EXPIRATION_IN_SEC,
                logLevel,
                appProperties.isAppDebug()
            )
        }
    }

    private fun setupProviders(application: Application) {
        // Each get resolves the type of the assigned field from Koin and throws if no definition
        // is registered for it.
        userProperties = application.getKoin().get()
        googleAnalyticsTrackingHelper = application.getKoin().get()
        appProperties = application.getKoin().get()
        keyProvider = application.getKoin().get()
    }

    // A user id of 0 means no logged user; a missing id is sent as its string form
    private fun getUserId(): String =
        userProperties.userId().let {
            when {
                it == 0L -> String.empty()
                else -> userProperties.userId().toString()
            }
        }

    @JvmStatic
    @JvmOverloads
    fun setUserData(
        id: Long? = null,
        name: String? = null,
        lastName: String? = null,
        email: String? = null
    ) {
        with(fwfInstance) {
            // A null id becomes an empty user id.
            user.userId = id?.toString() ?: String.empty()
            user.email = email
            // The name value fills both the user name and the first name attributes; with the
            // defaults, null is written to all three name attributes.
            user.setAttribute(ATTR_USER_NAME.value, name)
            user.setAttribute(ATTR_USER_FIRST_NAME.value, name)
            user.setAttribute(ATTR_USER_LAST_NAME.value, lastName)
        }
    }
}

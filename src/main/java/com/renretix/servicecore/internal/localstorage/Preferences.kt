/*
 * Keeps the app's local settings, session data and user flags in the default SharedPreferences,
 * and keeps the city, country, area and tracking objects as files through LocalPersistence. Each
 * typed property maps to one fixed key and reads or writes it through the private get and set
 * helpers. Writes use apply(), so a later read on the same instance sees the new value at once.
 * Personalization entries are kept as strings under a shared key prefix. reinitializeData clears
 * every SharedPreferences key but calls nothing on localPersistence.
 */
package com.renretix.servicecore.internal.localstorage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.tracking.GTMTracking
import com.renretix.models.tracking.TrackingResult
import com.renretix.models.utils.Pair
import org.koin.java.KoinJavaComponent

public class Preferences {
    /**
     * Fetched from Koin when the object is built, so Koin must already have a Context registered
     * before any Preferences is created.
     */
    private val context: Context = KoinJavaComponent.get(Context::class.java)

    @PublishedApi internal val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val localPersistence: LocalPersistence = LocalPersistence(context)

    private val CITY_OBJECT = "renretix_city"
    private val COUNTRY_OBJECT = "renretix_country"
    private val AREA_OBJECT = "renretix_area"
    private val TRACKING_OBJECT = "renretix_trackingobject"
    private val GTM_TRACKING_OBJECT = "renretix_gtm_trackingobject"
    private val PREF_API_TOKEN = "pref_api_token"
    private val PREF_USER_HASH = "pref_user_hash"
    private val PREF_USER_ISNEW = "pref_user_isnew"
    private val PREF_USER_ID = "pref_user_id"
    private val DEVICE_ID = "device_id"
    private val PREF_COUNTRY_CODE = "pref_city_code"
    private val PREF_COORDINATES = "pref_coordinates"
    private val PREF_COORDINATES_AUX = "pref_coordinates_aux"
    private val PREF_LAUNCHER_TOOLTIP_TIMES_SHOWN = "launcher_tooltip_times_shown"
    private val PREF_ANIMATION_TOOLTIP_TIMES_SHOWN = "animation_tooltip_times_shown"
    /**
     * Returned by countryCode when no code has been stored yet.
     */
    private val NO_COUNTRY_CODE = "No"
    private val PREF_ASKED_FOR_LOCATION_PERMISSION = "asked_for_location_permission"
    private val PREF_APP_VERSION = "pref_app_version"
    private val PREF_FCM_TOKEN = "pref_fcm_token"
    private val PREF_USER_FIRST_ORDER_ONAPP = "pref_user_first_order_onapp"
    private val ORDER_STATUS_DELAY_MESSAGE_CLOSED = "pref_order_status_delay_message_closed"
    private val PREF_USER_FIRST_CHAT_ONAPP = "pref_user_first_chat_onapp"
    private val PREF_INCLUDE_PAYMENT_METHODS = "pref_include_payment_methods"
    private val PREF_REFERRER = "pref_referrer"
    private val PREF_GCLID = "pref_gclid"
    private val PREF_INSTALL = "pref_install"
    private val PREF_SEO_TRACKING = "pref_seo_tracking"
    private val PREF_USES_APPBOY = "pref_uses_appboy"
    private val PREF_APPBOY_IS_PROSPECT = "pref_appboy_is_prospect"
    private val PREF_APPBOY_MOREEXPENSIVEPRODUCT_PRICE = "pref_appboy_moreexpensiveproduct_price"
    private val PREF_APPBOY_MOREEXPENSIVEPRODUCT_ID = "pref_appboy_moreexpensiveproduct_id"
    private val PREF_VERSION_REINITCOUNT = "pref_version_reinitcount"
    private val PREF_LAST_TRACKING_STATE = "pref_last_tracking_state"
    private val REQUIRES_WHATSAPP_AUTOMATIC_PERMISSION = "whatsapp_automatic"
    private val SHOW_WALKTHROUGH_SCREEN = "show_walkthrough"
    private val IS_NEW_INSTALL = "is_new_install"
    @PublishedApi internal val PERSONALIZATION_PREFIX = "personalization_"

    /**
     * Held only in memory. It is not persisted, and it starts as false for each new instance.
     */
    var isShowingError503: Boolean = false

    var isNewInstall: Boolean
        set(value) {
            setBoolean(IS_NEW_INSTALL, value)
        }
        get() {
            return getBoolean(IS_NEW_INSTALL, false)
        }

    /**
     * Kept in a file under CITY_OBJECT rather than in SharedPreferences, so reinitializeData and
     * logout leave it in place. The same holds for country, area and both tracking objects.
     */
    var city: City?
        set(value) {
            setObject(CITY_OBJECT, value)
        }
        get() {
            return getObject(CITY_OBJECT)
        }

    var country: Country?
        set(value) {
            setObject(COUNTRY_OBJECT, value)
        }
        get() {
            return getObject(COUNTRY_OBJECT)
        }

    var area: Area?
        set(value) {
            setObject(AREA_OBJECT, value)
        }
        get() {
            return getObject(AREA_OBJECT)
        }

    var trackingObject: TrackingResult?
        set(value) {
            setObject(TRACKING_OBJECT, value)
        }
        get() {
            return getObject(TRACKING_OBJECT)
        }

    fun setCoordinates(latitude: String, longitude: String) {
        coordinates = Pair<String, String>(latitude, longitude)
    }

    // Stored as "latitude#longitude"
    var coordinates: Pair<String, String>?
        set(value) {
            // Assigning null does nothing, so the stored pair stays as it was. Only
            // reinitializeData removes it.
            if (value != null) {
                val avalInString = value.first + "#" + value.second
                setString(PREF_COORDINATES, avalInString)
                // The copy under the aux key is written only when the latitude is exactly the
                // string "0", as in ("0", "12.5"). A latitude of "0.0" does not count.
                if (value.first == "0") {
                    setString(PREF_COORDINATES_AUX, avalInString)
                }
            }
        }
        get() {
            val avaliableInString = getString(PREF_COORDINATES)
            if (avaliableInString != null) {
                // The value is split on '#' and trailing empty parts are dropped. "1.5#2.5" gives
                // two parts and a pair. "1.5#" keeps only "1.5" and gives null. "1#2#3" has three
                // parts and also gives null.
                val splitted = avaliableInString.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (splitted.size == 2)
                    return Pair(splitted[0], splitted[1])
                else
                    return null
            } else {
                return null
            }
        }

    var userId: Long
        set(value) {
            setLong(PREF_USER_ID, value)
        }
        get() {
            return getLong(PREF_USER_ID)
        }

    var deviceId: String?
        set(value) {
            setString(DEVICE_ID, value)
        }
        get() {
            return getString(DEVICE_ID)
        }

    var countryCode: String?
        set(value) {
            setString(PREF_COUNTRY_CODE, value)
        }
        get() {
            // An unset code reads as NO_COUNTRY_CODE instead of the helper's default.
            return getString(PREF_COUNTRY_CODE, NO_COUNTRY_CODE)
        }

    var userHash: String?
        set(value) {
            setString(PREF_USER_HASH, value)
        }
        get() {
            return getString(PREF_USER_HASH)
        }

    var isNewUser: Boolean
        set(value) {
            setBoolean(PREF_USER_ISNEW, value)
        }
        get() {
            return getBoolean(PREF_USER_ISNEW)
        }

    var apiToken: String?
        set(value) {
            // Only space characters are trimmed, so tabs and newlines stay. A null token reaches
            // putString as null, which removes the key.
            setString(PREF_API_TOKEN, value?.trim(' '))
        }
        get() {
            // The explicit null default means a missing token reads as null, not as the helper's
            // default.
            return getString(PREF_API_TOKEN, null)
        }

    /**
     * Clears the user hash, the user id and the WhatsApp flag, each in its own apply(). The API
     * and FCM tokens are kept unless reinitialize is true, in which case every SharedPreferences
     * key is wiped.
     */
    fun logout(reinitialize: Boolean = false) {
        userHash = String.empty()
        userId = 0
        automaticWhatsAppNotificationPermission = false

        if (reinitialize) {
            reinitializeData()
        }
    }

    var launcherTooltipTimesShown: Long
        set(value) {
            setLong(PREF_LAUNCHER_TOOLTIP_TIMES_SHOWN, value)
        }
        get() {
            return getLong(PREF_LAUNCHER_TOOLTIP_TIMES_SHOWN)
        }

    var animationTooltipTimesShown: Long
        set(value) {
            setLong(PREF_ANIMATION_TOOLTIP_TIMES_SHOWN, value)
        }
        get() {
            return getLong(PREF_ANIMATION_TOOLTIP_TIMES_SHOWN)
        }

    var askedForLocationPermissions: Boolean
        set(value) {
            setBoolean(PREF_ASKED_FOR_LOCATION_PERMISSION, value)
        }
        get() {
            return getBoolean(PREF_ASKED_FOR_LOCATION_PERMISSION, false)
        }

    var registeredAppVersion: Long
        set(value) {
            setLong(PREF_APP_VERSION, value)
        }
        get() {
            return getLong(PREF_APP_VERSION)
        }

    var fcmToken: String?
        set(value) {
            setString(PREF_FCM_TOKEN, value)
        }
        get() {
            return getString(PREF_FCM_TOKEN)
        }

    var userFirstOrderOnApp: Boolean
        set(value) {
            setBoolean(PREF_USER_FIRST_ORDER_ONAPP, value)
        }
        get() {
            // Defaults to true until set, like userFirstChat, usesAppboy, appboyProspect and
            // showWalkthroughScreen.
            return getBoolean(PREF_USER_FIRST_ORDER_ONAPP, true)
        }

    var userFirstChat: Boolean
        set(value) {
            setBoolean(PREF_USER_FIRST_CHAT_ONAPP, value)
        }
        get() {
            return getBoolean(PREF_USER_FIRST_CHAT_ONAPP, true)
        }

    var includePaymentMethods: String?
        set(value) {
            setString(PREF_INCLUDE_PAYMENT_METHODS, value)
        }
        get() {
            return getString(PREF_INCLUDE_PAYMENT_METHODS)
        }

    var referrer: String?
        set(value) {
            setString(PREF_REFERRER, value)
        }
        get() {
            return getString(PREF_REFERRER)
        }

    var gclid: String?
        set(value) {
            setString(PREF_GCLID, value)
        }
        get() {
            return getString(PREF_GCLID)
        }

    var install: String?
        set(value) {
            setString(PREF_INSTALL, value)
        }
        get() {
            return getString(PREF_INSTALL)
        }

    var SEOTracking: String?
        set(value) {
            setString(PREF_SEO_TRACKING, value)
        }
        get() {
            return getString(PREF_SEO_TRACKING)
        }

    var usesAppboy: Boolean
        set(value) {
            setBoolean(PREF_USES_APPBOY, value)
        }
        get() {
            return getBoolean(PREF_USES_APPBOY, true)
        }

    var appboyProspect: Boolean
        set(value) {
            setBoolean(PREF_APPBOY_IS_PROSPECT, value)
        }
        get() {
            return getBoolean(PREF_APPBOY_IS_PROSPECT, true)
        }

    /**
     * Stored as a Long and narrowed on read. Because the setter only ever writes Int values, the
     * round trip is exact.
     */
    var appboyMoreExpensiveProductPrice: Int
        set(value) {
            setLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_PRICE, value.toLong())
        }
        get() {
            return getLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_PRICE).toInt()
        }

    var appboyMoreExpensiveProductId: Long
        set(value) {
            setLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_ID, value)
        }
        get() {
            return getLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_ID)
        }

    /**
     * Uses the same Long storage and Int narrowing as appboyMoreExpensiveProductPrice.
     */
    var versionReinitcount: Int
        set(value) {
            setLong(PREF_VERSION_REINITCOUNT, value.toLong())
        }
        get() {
            return getLong(PREF_VERSION_REINITCOUNT).toInt()
        }

    var lastTrackingState: String?
        set(value) {
            setString(PREF_LAST_TRACKING_STATE, value)
        }
        get() {
            return getString(PREF_LAST_TRACKING_STATE)
        }

    var isDelayMessageClose: Boolean
        set(value) {
            setBoolean(ORDER_STATUS_DELAY_MESSAGE_CLOSED, value)
        }
        get() {
            return getBoolean(ORDER_STATUS_DELAY_MESSAGE_CLOSED)
        }

    var automaticWhatsAppNotificationPermission: Boolean
        set(value) {
            setBoolean(REQUIRES_WHATSAPP_AUTOMATIC_PERMISSION, value)
        }
        get() {
            return getBoolean(REQUIRES_WHATSAPP_AUTOMATIC_PERMISSION)
        }

    var showWalkthroughScreen: Boolean
        set(value) {
            setBoolean(SHOW_WALKTHROUGH_SCREEN, value)
        }
        get() {
            return getBoolean(SHOW_WALKTHROUGH_SCREEN, true)
        }

    var gtmTrackingObject: GTMTracking?
        set(value) {
            setObject(GTM_TRACKING_OBJECT, value)
        }
        get() {
            return getObject(GTM_TRACKING_OBJECT)
        }

    fun getAllPersonalization(): Map<String, Any> {
        val allPersonalizationMap = mutableMapOf<String, Any>()

        // The double negation keeps every key that contains the prefix anywhere, not only at its
        // start. A key such as "a_personalization_b" is kept too. Values come back with their
        // stored type, which is String for entries written by savePersonalizationValue.
        return sharedPreferences.all.filterNot { entry -> !entry.key.contains(PERSONALIZATION_PREFIX) } as MutableMap<String, Any>
    }

    fun reinitializeData() {
        // Removes personalization entries and all other keys as well. Files written through
        // setObject are not touched.
        sharedPreferences.edit().clear().apply()
    }

    private fun getString(key: String, defaultValue: String? = String.empty()): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    private fun getLong(key: String, default: Long = 0): Long {
        val sharedPreferences = this.sharedPreferences
        // getLong throws ClassCastException when the key holds an Int. Any other stored type, such
        // as a String, makes getInt throw as well, and that exception is not caught here.
        return try {
            sharedPreferences.getLong(key, default)
        } catch (e: Exception) {
            // Falls back to a value stored as Int
            sharedPreferences.getInt(key, 0).toLong()
        }

    }

    private fun getBoolean(key: String, default: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, default)
    }

    private fun setString(key: String, value: String?) {
        // apply() updates the in-memory map right away and writes to disk in the background. A
        // single call does not report whether the write failed.
        sharedPreferences.edit().putString(key, value).apply()
    }

    private fun setLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    private fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * The filename is the name of the file the object is kept under. T is inferred from the
     * calling property's type.
     */
    private fun <T : Any> getObject(filename: String): T? {
        return localPersistence.readObjectFromFile(filename)
    }

    private fun <T : Any> setObject(filename: String, data: T?) {
        localPersistence.writeObjectToFile(data, filename)
    }

    /**
     * A null map is a no-op. Each entry is saved with its own edit and apply().
     */
    public fun savePersonalizationData(data: Map<String, Any>?) {
        data?.forEach {
            savePersonalizationValue(it.key, it.value)
        }
    }

    private fun savePersonalizationValue(key: String, value: Any?) {
        // Null values are skipped and do not remove an older value under the same key. Every other
        // value is kept as its toString(), so 5 is stored as "5" and a later
        // getPersonalizationValue<Int> returns null.
        value?.let {
            sharedPreferences.edit()
                .putString("$PERSONALIZATION_PREFIX$key", value.toString()).apply()
        }
    }

    /**
     * The prefix is added here, as for getPersonalizationValue, so callers pass the bare key.
     */
    fun removePersonalizationAttribute(key: String) {
        if (sharedPreferences.contains("$PERSONALIZATION_PREFIX$key")) {
            sharedPreferences.edit().remove("$PERSONALIZATION_PREFIX$key").apply()
        }
    }

    fun cleanPersonalizationData() {
        // Uses the same contains match as getAllPersonalization. Each matching key is removed with
        // its own edit and apply().
        sharedPreferences.all.filter { it.key.contains(PERSONALIZATION_PREFIX) }.forEach {
            sharedPreferences.edit().remove(it.key)
                .apply()
        }
    }

    /**
     * The prefix is added here, so callers pass the bare key. A value that is not a T, such as a
     * number asked of the String every value is stored as, gives null.
     */
    inline fun <reified T : Any> getPersonalizationValue(key: String): T? {
        return try {
            // A missing key yields null without throwing, because casting null to T? always
            // succeeds.
            sharedPreferences.all["$PERSONALIZATION_PREFIX$key"] as T?
        } catch (e: java.lang.ClassCastException) {
            null
        }
    }
}

/*
 * Holds app and user settings in one companion object. Plain values go to the default
 * SharedPreferences, and objects such as country, city, area and tracking results go through a
 * LocalPersistence built from the saved Context. init must run before any property is used,
 * because every accessor reads the two lateinit references it fills. Both are weak references, so
 * once their targets are collected, setters do nothing and getters return their defaults.
 * Personalization entries share the same SharedPreferences and are told apart by a key prefix.
 */
package com.renretix.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.tracking.TrackingResult
import com.renretix.models.utils.Pair
import com.renretix.routing.businesslogic.legacy.entities.GTMTracking
import com.renretix.servicecore.internal.localstorage.LocalPersistence
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

@Deprecated(message = "A new one was created in services")
class Preferences {
    companion object {
        private const val GTM_TRACKING_OBJECT = "renretix_gtm_trackingobject"
        private const val PREF_API_TOKEN = "pref_api_token"
        private const val PREF_USER_HASH = "pref_user_hash"
        private const val PREF_USER_FIRST_CHAT_ONAPP = "pref_user_first_chat_onapp"
        private const val PREF_USER_ISNEW = "pref_user_isnew"
        private const val PREF_USER_ID = "pref_user_id"
        private const val PREF_USER_FIRST_ORDER_ONAPP = "pref_user_first_order_onapp"
        private const val PREF_APP_VERSION = "pref_app_version"
        private const val PREF_REFERRER = "pref_referrer"
        private const val PREF_FCM_TOKEN = "pref_fcm_token"
        private const val PREF_GCLID = "pref_gclid"
        private const val PREF_SEO_TRACKING = "pref_seo_tracking"
        private const val PREF_VERSION_REINITCOUNT = "pref_version_reinitcount"
        private const val PREF_COORDINATES = "pref_coordinates"
        private const val PREF_COORDINATES_AUX = "pref_coordinates_aux"
        private const val PREF_USES_APPBOY = "pref_uses_appboy"
        private const val PREF_APPBOY_IS_PROSPECT = "pref_appboy_is_prospect"
        private const val PREF_APPBOY_MOREEXPENSIVEPRODUCT_PRICE = "pref_appboy_moreexpensiveproduct_price"
        private const val PREF_APPBOY_MOREEXPENSIVEPRODUCT_ID = "pref_appboy_moreexpensiveproduct_id"
        private const val PREF_ASKED_FOR_LOCATION_PERMISSION = "asked_for_location_permission"
        /**
         * The stored key text does not match the constant name; changing it would leave previously
         * saved country codes unreadable.
         */
        private const val PREF_COUNTRY_CODE = "pref_city_code"
        private const val PREF_LAST_TRACKING_STATE: String = "pref_last_tracking_state"
        private const val COUNTRY_OBJECT = "renretix_country"
        private const val CITY_OBJECT = "renretix_city"
        private const val AREA_OBJECT = "renretix_area"
        private const val TRACKING_OBJECT = "renretix_trackingobject"
        private const val ORDER_STATUS_DELAY_MESSAGE_CLOSED = "pref_order_status_delay_message_closed"
        private const val SHOW_WALKTHROUGH_SCREEN = "show_walkthrough"

        private const val PREF_INCLUDE_PAYMENT_METHODS: String = "pref_include_payment_methods"
        /**
         * Returned by the countryCode getter when nothing is saved, so callers get "No" rather
         * than an empty string.
         */
        private const val NO_COUNTRY_CODE = "No"
        /**
         * Kept only in memory and not persisted, so it starts as false again in every new process.
         */
        var isShowingError503: Boolean = false

        /**
         * Filled by init; reading it before init throws UninitializedPropertyAccessException.
         */
        private lateinit var sharedPreferences: WeakReference<SharedPreferences>
        private lateinit var context: WeakReference<Context>

        /**
         * Builds a new LocalPersistence on every read, from whatever context.get() returns at that
         * moment, including null once the Context is gone.
         */
        private val localPersistenceInstance: WeakReference<LocalPersistence>
            get() = WeakReference(LocalPersistence(context.get()))

        @JvmStatic
        fun init(context: Context) {
            // Only a weak reference is held, so object storage keeps working only while the
            // Context is kept alive elsewhere.
            Preferences.context = WeakReference(context)
            Preferences.sharedPreferences = WeakReference(PreferenceManager.getDefaultSharedPreferences(context))
        }

        @JvmStatic
        fun logout(reinitialize: Boolean = false) {
            // Clears only the hash and id through their setters. With reinitialize set, the whole
            // default preferences file is wiped, including personalization entries, but objects
            // stored through LocalPersistence are not touched.
            userHash = String.empty()
            userId = 0
            if(reinitialize) {
                reinitializeData()
            }
        }

        @JvmStatic
        fun reinitializeData() {
            // apply updates the in-memory values at once and writes to disk in the background.
            sharedPreferences.get()?.edit()?.clear()?.apply()
        }

        @JvmStatic
        var install: String?
            get() = getString(PREF_INSTALL)
            set(installReferrer) = setString(PREF_INSTALL, installReferrer)

        @JvmStatic
        var countryCode: String?
            get() = getString(PREF_COUNTRY_CODE, NO_COUNTRY_CODE)
            set(countryCode) = setString(PREF_COUNTRY_CODE, countryCode)

        /**
         * Unlike the other strings, it defaults to null. The setter trims only space characters,
         * so " abc " becomes "abc" but tabs and newlines stay.
         */
        @JvmStatic
        var apiToken: String?
            get() = getString(PREF_API_TOKEN, null)
            set(apiToken) = setString(PREF_API_TOKEN, apiToken?.trim(' '))

        @JvmStatic
        var userHash: String?
            get() = getString(PREF_USER_HASH)
            set(hash) = setString(PREF_USER_HASH, hash)

        @JvmStatic
        var userId: Long
            get() = getLong(PREF_USER_ID, 0)
            set(id) = setLong(PREF_USER_ID, id)

        @JvmStatic
        var deviceId: String?
            get() = getString(DEVICE_ID)
            set(deviceId) = setString(DEVICE_ID, deviceId)

        @JvmStatic
        var gtmTrackingObject: GTMTracking?
            get() {
                // The cast to the current GTMTracking happens inside the try. A value saved as the
                // older models type raises ClassCastException there and is read again as that
                // type.
                return try {
                    getObject(GTM_TRACKING_OBJECT)
                } catch (classCastException: ClassCastException) {
                    val oldGTMTracking = getObject<com.renretix.models.tracking.GTMTracking>(GTM_TRACKING_OBJECT)
                    // The converted value is not written back, so every read repeats this fallback
                    // until the setter saves a new object; a failure of the second cast is not
                    // caught.
                    oldGTMTracking.toNewGTMTracking()
                }
            }
            set(gtmTracking) {
                setObject(GTM_TRACKING_OBJECT, gtmTracking)
            }

        /**
         * Maps missing fields to empty strings, so a null legacy object becomes GTMTracking("",
         * "", "").
         */
        private fun com.renretix.models.tracking.GTMTracking?.toNewGTMTracking(): GTMTracking {
            return GTMTracking(
                this?.utm_source.orEmpty(),
                this?.utm_campaign.orEmpty(),
                this?.utm_medium.orEmpty()
            )
        }

        @JvmStatic
        var fcmToken: String?
            get() = getString(PREF_FCM_TOKEN)
            set(refreshedToken) = setString(PREF_FCM_TOKEN, refreshedToken)

        @JvmStatic
        var referrer: String?
            get() = getString(PREF_REFERRER)
            set(referrer) = setString(PREF_REFERRER, referrer)

        @JvmStatic
        var gclid: String?
            get() = getString(PREF_GCLID)
            set(gclid) = setString(PREF_GCLID, gclid)

        @JvmStatic
        var SEOTracking: String?
            get() = getString(PREF_SEO_TRACKING)
            set(tracking) = setString(PREF_SEO_TRACKING, tracking)

        @JvmStatic
        var trackingObject: TrackingResult?
            get() = getObject(TRACKING_OBJECT)
            set(trackingResult) {
                setObject(TRACKING_OBJECT, trackingResult)
            }

        @JvmStatic
        var registeredAppVersion: Long
            get() = getLong(PREF_APP_VERSION, 0)
            set(version) = setLong(PREF_APP_VERSION, version)

        /**
         * Stored as a Long and narrowed with toInt, so values outside the Int range wrap.
         */
        @JvmStatic
        var versionReinitcount: Int
            get() = getLong(PREF_VERSION_REINITCOUNT, 0).toInt()
            set(count) = setLong(PREF_VERSION_REINITCOUNT, count.toLong())

        @JvmStatic
        var coordinates: Pair<String, String>?
            get() {
                // Coordinates are stored as one "lat#lng" string, which the setter below builds.
                val coordinateString = getString(PREF_COORDINATES)
                if (coordinateString != null) {
                    // Trailing empty pieces are dropped, so "40.4#" gives one part and the getter
                    // returns null. The default empty string gives no parts, "a#b#c" gives three,
                    // and both also return null.
                    val coordinates = coordinateString.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    return if (coordinates.size == 2) {
                        Pair(coordinates[0], coordinates[1])
                    } else {
                        null
                    }
                }
                return null
            }
            set(value) {
                // A null value is ignored rather than clearing the stored coordinates.
                value?.let {
                    val coordinate = it.first + "#" + it.second
                    setString(PREF_COORDINATES, coordinate)
                    // When the first component is exactly "0", the same string is also saved under
                    // the auxiliary key.
                    if (it.first == "0") {
                        setString(PREF_COORDINATES_AUX, coordinate)
                    }
                }
            }

        /**
         * Gives Java callers a two-argument setter and follows the same storage rules as the
         * property.
         */
        @JvmStatic
        fun setCoordinates(latitude: String, longitude: String) {
            coordinates = Pair(latitude, longitude)
        }

        @JvmStatic
        var isDelayMessageClose: Boolean
            get() = getBoolean(ORDER_STATUS_DELAY_MESSAGE_CLOSED, false)
            set(value) = setBoolean(ORDER_STATUS_DELAY_MESSAGE_CLOSED, value)

        /**
         * Country, city and area go through LocalPersistence rather than SharedPreferences, so
         * reinitializeData leaves them in place.
         */
        @JvmStatic
        var country: Country?
            get() = getObject(COUNTRY_OBJECT)
            set(value) = setObject(COUNTRY_OBJECT, value)

        @JvmStatic
        var city: City?
            get() = getObject(CITY_OBJECT)
            set(value) = setObject(CITY_OBJECT, value)

        @JvmStatic
        var area: Area?
            get() = getObject(AREA_OBJECT)
            set(value) = setObject(AREA_OBJECT, value)

        /**
         * Absent Appboy flags read as true, not false.
         */
        @JvmStatic
        var appboyProspect: Boolean
            get() = getBoolean(PREF_APPBOY_IS_PROSPECT, true)
            set(status) = setBoolean(PREF_APPBOY_IS_PROSPECT, status)

        @JvmStatic
        var usesAppboy: Boolean
            get() = getBoolean(PREF_USES_APPBOY, true)
            set(status) = setBoolean(PREF_USES_APPBOY, status)

        @JvmStatic
        var userFirstChat: Boolean
            get() = getBoolean(PREF_USER_FIRST_CHAT_ONAPP, true)
            set(isOnPAP) = setBoolean(PREF_USER_FIRST_CHAT_ONAPP, isOnPAP)

        @JvmStatic
        var includePaymentMethods: String?
            get() = getString(PREF_INCLUDE_PAYMENT_METHODS)
            set(paymentMethods) = setString(PREF_INCLUDE_PAYMENT_METHODS, paymentMethods)

        @JvmStatic
        var userFirstOrderOnApp: Boolean
            get() = getBoolean(PREF_USER_FIRST_ORDER_ONAPP, true)
            set(isOnPAP) = setBoolean(PREF_USER_FIRST_ORDER_ONAPP, isOnPAP)

        @JvmStatic
        var askedForLocationPermissions: Boolean
            get() = getBoolean(PREF_ASKED_FOR_LOCATION_PERMISSION, false)
            set(value) = setBoolean(PREF_ASKED_FOR_LOCATION_PERMISSION, value)

        /**
         * The price is stored as a Long and narrowed to Int when read.
         */
        @JvmStatic
        var appboyMoreExpensiveProductPrice: Int
            get() = getLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_PRICE, 0).toInt()
            set(value) = setLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_PRICE, value.toLong())

        @JvmStatic
        var appboyMoreExpensiveProductId: Long
            get() = getLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_ID, 0)
            set(value) = setLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_ID, value)

        @JvmStatic
        var lastTrackingState: String?
            get() = getString(PREF_LAST_TRACKING_STATE)
            set(state) = setString(PREF_LAST_TRACKING_STATE, state)

        /**
         * These constants are declared partway through the companion; where a const val sits does
         * not affect its use above.
         */
        private const val PREF_COURIER_INFO_TIMES_SHOWN = "courier_info_times_shown"
        private const val PREF_INSTALL = "pref_install"
        private const val IS_NEW_INSTALL = "is_new_install"
        private const val PREF_ANIMATION_TOOLTIP_TIMES_SHOWN = "animation_tooltip_times_shown"
        private const val DEVICE_ID = "device_id"
        @JvmStatic
        var courierInfoTimesShown: Long
            get() = getLong(PREF_COURIER_INFO_TIMES_SHOWN, 0L)
            set(timesShown) = setLong(PREF_COURIER_INFO_TIMES_SHOWN, timesShown)
        private const val PREF_LAUNCHER_TOOLTIP_TIMES_SHOWN = "launcher_tooltip_times_shown"
        @JvmStatic
        var launcherTooltipTimesShown: Long
            get() = getLong(PREF_LAUNCHER_TOOLTIP_TIMES_SHOWN, 0L)
            set(timesShown) = setLong(PREF_LAUNCHER_TOOLTIP_TIMES_SHOWN, timesShown)

        @JvmStatic
        var animationTooltipTimesShown: Long
            get() = getLong(PREF_ANIMATION_TOOLTIP_TIMES_SHOWN, 0L)
            set(timesShown) = setLong(PREF_ANIMATION_TOOLTIP_TIMES_SHOWN, timesShown)

        @JvmStatic
        var isNewUser: Boolean
            get() = getBoolean(PREF_USER_ISNEW, false)
            set(value) = setBoolean(PREF_USER_ISNEW, value)

        @JvmStatic
        var isNewInstall: Boolean
            get() = getBoolean(IS_NEW_INSTALL, false)
            set(value){
                // Returns the Unit from setBoolean, which behaves the same as the
                // expression-bodied setters.
                return setBoolean(IS_NEW_INSTALL, value)
            }

        @JvmStatic
        var showWalkthroughScreen: Boolean
            get() = getBoolean(SHOW_WALKTHROUGH_SCREEN, true)
            set(value) = setBoolean(SHOW_WALKTHROUGH_SCREEN, value)

        /**
         * Defaults to true when absent; its key constant is declared at the end of the companion.
         */
        @JvmStatic
        var showQrCodeExperiment: Boolean
            get() = getBoolean(SHOW_QR_CODE_EXPERIMENT, true)
            set(value) = setBoolean(SHOW_QR_CODE_EXPERIMENT, value)

        //region Personalization

        private const val PERSONALIZATION_PREFIX = "personalization_"

        /**
         * This method retrieves the saved Personalization values
         * @param key Attribute Name
         * @return the value from Shared Preferences
         */
        @JvmStatic
        fun <T> getPersonalizationValue(key: String): T? {
            // Returns null when the key is missing or the preferences have been collected.
            var obj: Any? = null
            try {
                // Values saved by this class are always Strings, because savePersonalizationValue
                // stores toString().
                obj = sharedPreferences.get()?.all?.get(PERSONALIZATION_PREFIX + key)
            } catch (e: ClassCastException) {}
            // The cast to T is unchecked because of erasure, so a wrong T fails where the caller
            // uses the value, not here.
            @Suppress("UNCHECKED_CAST")
            return obj as T
        }

        /**
         * @return All Values saved in Shared Preferences for Personalization
         */
        @JvmStatic
        fun getAllPersonalization(): MutableMap<String, Any?> {
            // Matches with contains rather than startsWith, so a key such as
            // "old_personalization_x" is included too. Returns an empty map when the preferences
            // are gone.
            return sharedPreferences.get()?.all?.filterKeys { key -> key.contains(PERSONALIZATION_PREFIX) }?.toMutableMap()
                ?: return mutableMapOf()
        }

        /**
         * This method saves a value for Personalization
         * @param key Attribute Name
         * @param value Attribute Value (to save in Shared Preferences)
         */
        @JvmStatic
        private fun savePersonalizationValue(key: String, value: Any?) {
            // A null value is skipped and does not remove an existing entry. Every other value is
            // saved as its text, so 3 becomes "3" and true becomes "true".
            if(value != null) sharedPreferences.get()?.edit()?.putString(PERSONALIZATION_PREFIX + key, value.toString())?.apply()
        }

        /**
         * This method saves a personalization map data
         * @param data Personalization map data to save
         */
        @JvmStatic
        fun savePersonalizationData(data: Map<String, Any?>?) {
            // Each entry is committed with its own apply; a null map does nothing.
            data?.entries?.forEach {
                savePersonalizationValue(it.key, it.value)
            }
        }

        /**
         * This method removes a Personalization element from Shared Preferences by entry key
         * @param key Attribute Name
         */
        @JvmStatic
        fun removePersonalizationAttribute(key: String) {
            // Removes only the prefixed key, and only when it exists.
            sharedPreferences.get()?.let { sharedPreferences ->
                if(sharedPreferences.contains(PERSONALIZATION_PREFIX + key)) sharedPreferences.edit().remove(PERSONALIZATION_PREFIX + key).apply()
            }
        }

        /**
         * This method clear all Shared Preferences entries for Personalization
         */
        @JvmStatic
        fun cleanPersonalizationData() {
            sharedPreferences.get()?.let { sharedPreferences ->
                sharedPreferences.all.filterKeys { key -> key.contains(PERSONALIZATION_PREFIX) }.forEach {
                    sharedPreferences.edit().remove(it.key).apply()
                }
            }
        }

        //endregion

        private fun setString(key: String, sharedPreference: String?) {
            // SharedPreferences treats putString with null as a removal, so setting a String
            // property to null deletes it and later reads return the getter's default.
            sharedPreferences.get()?.edit()?.putString(key, sharedPreference)?.apply()
        }

        private fun getString(key: String, defaultValue: String? = String.empty()): String? {
            // Falls back to the default, an empty string unless the caller gives one, when the
            // preferences have been collected.
            return sharedPreferences.get()?.getString(key, defaultValue) ?: defaultValue
        }

        private fun setLong(key: String, sharedPreferences: Long) {
            // The parameter shadows the field, so the field is reached through the class name.
            Preferences.sharedPreferences.get()?.edit()?.putLong(key, sharedPreferences)?.apply()
        }

        /**
         * Values saved as Int by older versions make getLong throw, and the catch reads them as
         * Int, so a stored Int 5 returns 5L.
         */
        private fun getLong(key: String, defaultValue: Long = 0L): Long {
            var result: Long? = 0L
            try {
                result = sharedPreferences.get()?.getLong(key, defaultValue)
            } catch (e: Exception) {
                // Older versions may have stored the value as an Int
                result = sharedPreferences.get()?.getInt(key, 0)?.toLong()
            }
            // A null result, meaning the preferences are gone, becomes 0L. The caller's default is
            // ignored here and in the Int fallback.
            return result ?: 0L
        }

        private fun setBoolean(key: String, value: Boolean) {
            sharedPreferences.get()?.edit()?.putBoolean(key, value)?.apply()
        }

        private fun getBoolean(key: String, useDefault: Boolean = false): Boolean {
            // A key that holds a different type makes getBoolean throw ClassCastException, which
            // is not caught here.
            return sharedPreferences.get()?.getBoolean(key, useDefault) ?: useDefault
        }

        private fun setObject(key: String, obj: Any?) {
            // Does nothing when no LocalPersistence is available.
            val localPersistence: LocalPersistence? = localPersistenceInstance.get()
            localPersistence?.writeObjectToFile(obj, key)
        }

        /**
         * The stored object is returned with an unchecked cast to T, so a type mismatch surfaces
         * where the result is used, as gtmTrackingObject relies on.
         */
        private fun <T> getObject(key: String): T? {
            val localPersistence: LocalPersistence? = localPersistenceInstance.get()
            return localPersistence?.readObjectFromFile(key)
        }

        private const val SHOW_QR_CODE_EXPERIMENT = "pref_show_qr_code_experiment"
    }
}

/*
 * Keeps app settings and user and session state in the default SharedPreferences, and stores
 * larger model objects (the tracking results, city, area and country) in files through
 * LocalPersistence. Everything lives in a companion object, and @JvmStatic on most properties lets
 * Java callers reach them as static members. Each property's getter and setter passes a fixed key
 * to a private typed helper. That helper fetches the weakly held SharedPreferences or
 * LocalPersistence and, when the reference is gone, returns a default value or skips the write.
 * init must run with a Context before any property is touched, because the backing references are
 * lateinit and reading them earlier throws.
 */
package com.renretix.home.utils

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
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

class Preferences {

    companion object {

        private const val PREF_USER_HASH = "pref_user_hash"
        private const val PREF_USER_ID = "pref_user_id"
        private const val GTM_TRACKING_OBJECT = "renretix_gtm_trackingobject"
        private const val PREF_GCLID = "pref_gclid"
        private const val PREF_REFERRER = "pref_referrer"
        private const val PREF_INSTALL = "pref_install"
        private const val PREF_SEO_TRACKING = "pref_seo_tracking"
        private const val PREF_USER_ISNEW = "pref_user_isnew"
        private const val IS_NEW_INSTALL = "is_new_install"
        private const val PREF_USER_FIRST_ORDER_ONAPP = "pref_user_first_order_onapp"
        private const val PREF_USER_FIRST_CHAT_ONAPP = "pref_user_first_chat_onapp"
        private const val PREF_LAST_TRACKING_STATE = "pref_last_tracking_state"
        private const val PREF_FCM_TOKEN = "pref_fcm_token"
        private const val PREF_API_TOKEN = "pref_api_token"
        private const val TRACKING_OBJECT = "renretix_trackingobject"
        private const val ORDER_STATUS_DELAY_MESSAGE_CLOSED = "pref_order_status_delay_message_closed"
        private const val PREF_COORDINATES = "pref_coordinates"
        private const val PREF_COORDINATES_AUX = "pref_coordinates_aux"
        private const val PREF_ASKED_FOR_LOCATION_PERMISSION = "asked_for_location_permission"
        private const val SHOW_WALKTHROUGH_SCREEN = "show_walkthrough"
        private const val PREF_COUNTRY_CODE = "pref_city_code"
        private const val PREF_VERSION_REINITCOUNT = "pref_version_reinitcount"
        private const val PREF_APP_VERSION = "pref_app_version"
        private const val NO_COUNTRY_CODE = "No"
        private const val REQUIRES_WHATSAPP_AUTOMATIC_PERMISSION = "whatsapp_automatic"
        private const val PREF_USES_APPBOY = "pref_uses_appboy"
        private const val PREF_APPBOY_MOREEXPENSIVEPRODUCT_ID = "pref_appboy_moreexpensiveproduct_id"
        private const val PREF_APPBOY_MOREEXPENSIVEPRODUCT_PRICE = "pref_appboy_moreexpensiveproduct_price"
        private const val PREF_APPBOY_IS_PROSPECT = "pref_appboy_is_prospect"
        private const val PREF_LAUNCHER_TOOLTIP_TIMES_SHOWN = "launcher_tooltip_times_shown"
        private const val PREF_ANIMATION_TOOLTIP_TIMES_SHOWN = "animation_tooltip_times_shown"
        private const val CITY_OBJECT = "renretix_city"
        private const val AREA_OBJECT = "renretix_area"
        private const val COUNTRY_OBJECT = "renretix_country"

        /**
         * Set together by init. Because these are weak references, every helper below checks for
         * null on each call instead of assuming the store still exists.
         */
        private lateinit var sharedPreferences: WeakReference<SharedPreferences>
        private lateinit var context: WeakReference<Context>

        /**
         * A new LocalPersistence is built on every read from whatever context is still reachable;
         * if the context has been collected, the reference holds null and getObject and setObject
         * do nothing.
         */
        private val localPersistence: WeakReference<LocalPersistence>
            get() = WeakReference(
                context.get()?.let {
                    LocalPersistence(
                        it
                    )
                }
            )

        // Stored as "latitude#longitude"
        @JvmStatic
        var coordinates: Pair<String, String>?
            get() {
                // Returns null only when the lookup itself yields null; any other stored text goes
                // on to be split.
                val coordinates = getString(PREF_COORDINATES) ?: return null
                // Splits on "#" and drops trailing empty pieces: "12.5#-3.1" gives ["12.5",
                // "-3.1"], while "12.5#" gives just ["12.5"].
                val pos = coordinates.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Exactly two parts are required, so "12.5#" (one part) and "1#2#3" (three parts)
                // both read as null.
                if (pos.size == 2) {                
                    return Pair(pos[0], pos[1])
                }
                return null
            }
            set(coordinates) {
                // A null assignment is ignored, so previously stored coordinates stay in place;
                // this setter cannot clear them.
                if (coordinates != null) {
                    val coordinatesString = coordinates.first + "#" + coordinates.second
                    setString(PREF_COORDINATES, coordinatesString)
                    // Only a latitude that is literally the string "0" also copies the value to
                    // the aux key; "0.0" does not match. The aux key is not read anywhere in this
                    // class.
                    if (coordinates.first == "0") {
                        setString(PREF_COORDINATES_AUX, coordinatesString)
                    }
                }
            }
        
        @JvmStatic
        var userId: Long
            get() = getLong(PREF_USER_ID)
            set(userId) {
                setLong(PREF_USER_ID, userId)
            }
        
        @JvmStatic
        var usesAppboy: Boolean
            get() = getBoolean(PREF_USES_APPBOY, true)
            set(value) {
                setBoolean(PREF_USES_APPBOY, value)
            }
       
        @JvmStatic
        var userHash: String?
            get() = getString(PREF_USER_HASH)
            set(userHash) {
                setString(PREF_USER_HASH, userHash)
            }
        
        @JvmStatic
        var appboyProspect: Boolean
            get() = getBoolean(PREF_APPBOY_IS_PROSPECT, true)
            set(value) {
                setBoolean(PREF_APPBOY_IS_PROSPECT, value)
            }

        @JvmStatic
        var gtmTrackingObject: GTMTracking?
            get() = getObject(GTM_TRACKING_OBJECT)
            set(gtmTrackingObject) {
                // Goes to a file through LocalPersistence, not to SharedPreferences, so
                // reinitializeData does not remove it.
                setObject(GTM_TRACKING_OBJECT, gtmTrackingObject)
            }

        @JvmStatic
        var gclid: String?
            get() = getString(PREF_GCLID)
            set(gclid) {
                setString(PREF_GCLID, gclid)
            }

        @JvmStatic
        var referrer: String?
            get() = getString(PREF_REFERRER)
            set(referrer) {
                setString(PREF_REFERRER, referrer)
            }

        @JvmStatic
        var install: String?
            get() = getString(PREF_INSTALL)
            set(install) {
                setString(PREF_INSTALL, install)
            }

        @JvmStatic
        var SEOTracking: String?
            get() = getString(PREF_SEO_TRACKING)
            set(SEOTracking) {
                setString(PREF_SEO_TRACKING, SEOTracking)
            }

        @JvmStatic
        var isNewInstall: Boolean
            get() = getBoolean(IS_NEW_INSTALL, false)
            set(isNewInstall) {
                setBoolean(IS_NEW_INSTALL, isNewInstall)
            }

        @JvmStatic
        var isNewUser: Boolean
            get() = getBoolean(PREF_USER_ISNEW, false)
            set(isNewUser) {
                setBoolean(PREF_USER_ISNEW, isNewUser)
            }

        @JvmStatic
        var userFirstOrderOnApp: Boolean
            get() = getBoolean(PREF_USER_FIRST_ORDER_ONAPP, true)
            set(userFirstOrderOnApp) {
                setBoolean(PREF_USER_FIRST_ORDER_ONAPP, userFirstOrderOnApp)
            }

        @JvmStatic
        var userFirstChat: Boolean
            get() = getBoolean(PREF_USER_FIRST_CHAT_ONAPP, true)
            set(userFirstChat) {
                setBoolean(PREF_USER_FIRST_CHAT_ONAPP, userFirstChat)
            }

        @JvmStatic
        var lastTrackingState: String?
            get() = getString(PREF_LAST_TRACKING_STATE)
            set(lastTrackingState) {
                setString(PREF_LAST_TRACKING_STATE, lastTrackingState)
            }

        @JvmStatic
        var fcmToken: String?
            get() = getString(PREF_FCM_TOKEN)
            set(FCMToken) {
                setString(PREF_FCM_TOKEN, FCMToken)
            }

        @JvmStatic
        var apiToken: String?
            get() = getString(PREF_API_TOKEN, null)
            set(APIToken) {
                // trim(' ') strips only space characters from both ends; tabs and newlines stay,
                // and a null token is passed through unchanged.
                setString(PREF_API_TOKEN, APIToken?.trim(' '))
            }

        @JvmStatic
        var trackingObject: TrackingResult?
            get() = getObject(TRACKING_OBJECT)
            set(trackingObject) {
                setObject(TRACKING_OBJECT, trackingObject)
            }

        @JvmStatic
        var isDelayMessageClose: Boolean
            get() = getBoolean(ORDER_STATUS_DELAY_MESSAGE_CLOSED)
            set(closeDelayMessage) {
                setBoolean(ORDER_STATUS_DELAY_MESSAGE_CLOSED, closeDelayMessage)
            }

        var isShowingError503: Boolean = false

        @JvmStatic
        var city: City?
            get() = getObject(CITY_OBJECT)
            set(city) {
                setObject(CITY_OBJECT, city)
            }

        @JvmStatic
        var area: Area?
            get() = getObject(AREA_OBJECT)
            set(area) {
                setObject(AREA_OBJECT, area)
            }

        @JvmStatic
        var country: Country?
            get() = getObject(COUNTRY_OBJECT)
            set(country) {
                setObject(COUNTRY_OBJECT, country)
            }

        @JvmStatic
        var askedForLocationPermissions: Boolean
            get() = getBoolean(PREF_ASKED_FOR_LOCATION_PERMISSION, false)
            set(showAskedForLocationPermissions) {
                setBoolean(PREF_ASKED_FOR_LOCATION_PERMISSION, showAskedForLocationPermissions)
            }

        @JvmStatic
        var showWalkthroughScreen: Boolean
            get() = getBoolean(SHOW_WALKTHROUGH_SCREEN, true)
            set(showWalkthroughScreen) {
                setBoolean(SHOW_WALKTHROUGH_SCREEN, showWalkthroughScreen)
            }

        @JvmStatic
        var countryCode: String?
            get() = getString(PREF_COUNTRY_CODE, NO_COUNTRY_CODE)
            set(countryCode) {
                setString(PREF_COUNTRY_CODE, countryCode)
            }

        @JvmStatic
        var versionReinitcount: Int
            get() = getLong(PREF_VERSION_REINITCOUNT).toInt()
            set(PrefVersionReinitcount) {
                setLong(PREF_VERSION_REINITCOUNT, PrefVersionReinitcount.toLong())
            }

        @JvmStatic
        var registeredAppVersion: Long
            get() = getLong(PREF_APP_VERSION)
            set(appVersion) {
                setLong(PREF_APP_VERSION, appVersion)
            }

        @JvmStatic
        var automaticWhatsAppNotificationPermission: Boolean
            get() = getBoolean(REQUIRES_WHATSAPP_AUTOMATIC_PERMISSION, false)
            set(requiresWhatsAppAutomaticPermission) {
                setBoolean(
                    REQUIRES_WHATSAPP_AUTOMATIC_PERMISSION,
                    requiresWhatsAppAutomaticPermission
                )
            }

        @JvmStatic
        var appboyMoreExpensiveProductId: Long
            get() = getLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_ID)
            set(productID) {
                setLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_ID, productID)
            }

        @JvmStatic
        var appboyMoreExpensiveProductPrice: Int
            get() = getLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_PRICE).toInt()
            set(productPrice) {
                setLong(PREF_APPBOY_MOREEXPENSIVEPRODUCT_PRICE, productPrice.toLong())
            }

        @JvmStatic
        var launcherTooltipTimesShown: Long
            get() = getLong(PREF_LAUNCHER_TOOLTIP_TIMES_SHOWN)
            set(times) {
                setLong(PREF_LAUNCHER_TOOLTIP_TIMES_SHOWN, times)
            }

        @JvmStatic
        var animationTooltipTimesShown: Long
            get() = getLong(PREF_ANIMATION_TOOLTIP_TIMES_SHOWN)
            set(times) {
                setLong(PREF_ANIMATION_TOOLTIP_TIMES_SHOWN, times)
            }

        /**
         * T is inferred from the calling property's declared type; null comes back whenever no
         * LocalPersistence could be built.
         */
        private fun <T> getObject(tag: String): T? {
            val helper = localPersistence.get()
            if (helper != null) {
                return helper.readObjectFromFile<T>(tag)
            }
            return null
        }

        @JvmStatic
        fun init(context: Context) {
            // The caller's Context is held only weakly; once it is collected, the object-file
            // properties read null and ignore writes.
            Preferences.context = WeakReference(context)
            // Uses the package's default preferences file, so every key in this class shares one
            // store with any other code that uses that default.
            sharedPreferences = WeakReference(PreferenceManager.getDefaultSharedPreferences(context))
        }

        @JvmStatic
        fun reinitializeData() {
            if (sharedPreferences.get() != null) {
                // clear() removes every key in the default preferences, including tokens and
                // tracking values, but objects written by setObject stay in their files.
                sharedPreferences.get()!!.edit().clear().apply()
            }
        }

        @JvmStatic
        fun logout() {
            // Resets only these three values; tokens, tracking data and the stored location
            // objects are left as they are.
            userHash = String.empty()
            userId = 0
            automaticWhatsAppNotificationPermission = false
        }

        @JvmStatic
        fun setCoordinates(lat: String, longitude: String) {
            // Builds the same Pair the coordinates setter expects, so the "#" format and the "0"
            // latitude rule apply here too.
            coordinates = Pair(lat, longitude)
        }

        private fun getBoolean(tag: String, defaultValue: Boolean = false): Boolean {

            if (sharedPreferences.get() != null) {
                // The default is returned both for a missing key and when the preferences
                // reference has been collected.
                return sharedPreferences.get()!!.getBoolean(tag, defaultValue)
            }
            return defaultValue
        }

        private fun getLong(tag: String, defaultValue: Long = 0L): Long {
            if (sharedPreferences.get() != null) {
                try {
                    // SharedPreferences.getLong throws ClassCastException when the key holds a
                    // value of another type, such as an Int, and the catch then reads it as an
                    // int.
                    return sharedPreferences.get()!!.getLong(tag, defaultValue)
                } catch (e: Exception) {
                    // The stored value is not a long; read it as an int instead
                    return sharedPreferences.get()!!.getInt(tag, 0).toLong()
                }

            }
            // Without preferences the result is 0, whatever defaultValue is passed; every caller
            // in this class uses the default of 0.
            return 0
        }

        private fun getString(tag: String, defaultValue: String? = String.empty()): String? {
            if (sharedPreferences.get() != null) {
                // defaultValue applies only when the key is absent; a stored value is returned as
                // is.
                return sharedPreferences.get()!!.getString(tag, defaultValue)
            }
            return defaultValue
        }

        private fun setBoolean(tag: String, value: Boolean) {

            if (sharedPreferences.get() != null) {
                // apply() updates the in-memory map at once, so an immediate read sees the new
                // value, while the disk write happens asynchronously.
                sharedPreferences.get()!!.edit().putBoolean(tag, value).apply()
            }
        }

        private fun setLong(tag: String, value: Long) {
            if (sharedPreferences.get() != null) {
                // Stored with putLong, which is the type getLong tries first; Int-typed properties
                // widen their values with toLong before they get here.
                sharedPreferences.get()!!.edit().putLong(tag, value).apply()
            }
        }

        private fun setString(tag: String, value: String?) {
            if (sharedPreferences.get() != null) {
                // SharedPreferences treats putString with null as removing the key, so the next
                // read falls back to that property's default.
                sharedPreferences.get()!!.edit().putString(tag, value).apply()
            }
        }

        private fun <T : Any> setObject(tag: String, data: T?) {
            val helper = localPersistence.get()
            if (helper != null) {
                // Null data is handed to writeObjectToFile unchanged, keyed by tag like the
                // matching getObject read.
                helper.writeObjectToFile(data, tag)
            }
        }
    }

}

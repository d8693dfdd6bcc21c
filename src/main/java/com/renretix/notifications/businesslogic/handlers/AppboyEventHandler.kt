/*
 * Copies app activity into the Appboy SDK as custom user attributes and custom events, through
 * static companion functions that each call Appboy.getInstance(context) and mostly act on its
 * currentUser. Screens and flows call the public functions. Several of them write attributes first
 * and then log an event through a private log helper, so the event comes after the profile update.
 * Checkout ties the pieces together: it writes the last-order attributes, buckets the delivery
 * time through setTimeOrder, resets the stored most-expensive product in Preferences, clears the
 * abandoned-cart attributes written by appAbandonedCart, and asks the SDK to flush.
 */
package com.renretix.notifications.businesslogic.handlers

import android.content.Context
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.renretix.models.apidata.OrderDT
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.profile.User
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.servicecore.internal.localstorage.Preferences
import java.util.Calendar
import org.koin.core.KoinComponent
import org.koin.java.KoinJavaComponent

/**
 * Holds no instance state: every member lives in the companion object and is called statically,
 * and Koin is used only to resolve Preferences.
 */
class AppboyEventHandler : KoinComponent {

    companion object {
        /**
         * Koin resolves this lazily on first access, which happens only in checkoutAppboyParams,
         * so Preferences must be registered in Koin before a checkout is reported.
         */
        private val preferences: Preferences by KoinJavaComponent.inject(Preferences::class.java)
        private const val TAG = "AppboyEventHandler"

        // Constants

        // General and segmentation
        private const val APP_SEARCH_CITY = "app_search_city"
        private const val APP_SEARCH_COUNTRY = "app_search_country"
        private const val APP_RESTAURANT_OPENED = "app_restaurant_opened"
        private const val APP_DISH_OPENED = "app_dish_opened"
        private const val APP_ADD_TO_BASKET = "app_add_to_basket"

        // Registration
        private const val APP_START_REGISTRATION = "app_start_registration"
        private const val APP_FINISH_REGISTRATION = "app_finish_registration"
        private const val START_SOCIAL_LOGIN = "start_social_login"
        private const val FINISH_SOCIAL_LOGIN = "finish_social_login"

        // Server to Server events
        private const val STAMP_GENERATED = "app_stamp_generated"
        private const val FREE_ORDER = "app_free_order_used"
        private const val REVIEW_SENT = "app_review_sent"
        private const val FAVORITED_RESTO = "app_restaurant_favorited"
        private const val UNFAVORITED_RESTO = "app_restaurant_unfavorited"

        // GTM event key name
        private const val GTM_KEY_NAME = "name"

        /**
         * Does nothing when the SDK has no current user; the same null guard wraps most attribute
         * writes below.
         */
        fun appUserStatus(context: Context?, userType: String?) {
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_user_status", userType)
            }
        }

        fun setLoginAppboyParams(context: Context?, user: User, preAppboyUser: Boolean) {

            // The identity switch comes first, so the name, phone, email and flag attributes below
            // are written to the user keyed by user.id rather than to the previous user.
            Appboy.getInstance(context).changeUser(user.id.toString())
            Appboy.getInstance(context).currentUser.setFirstName(user.name)
            Appboy.getInstance(context).currentUser.setPhoneNumber(user.mobile)
            Appboy.getInstance(context).currentUser.setEmail(user.email)

            if (Appboy.getInstance(context).currentUser != null) {
                // Stores the id as its own attribute; user.id!! throws when the id is null, after
                // the profile fields above are already set.
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("appboy_user_id", user.id!!)
            }

            // This path only ever sets the pre-Appboy flag to true; writing false goes through
            // setPreAppboyUser.
            if (preAppboyUser && Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_pre_appboy_user", true)
            }

            // Copies the user's newsletter push preference into the same attribute that
            // setAppOptinNovedadesYPromociones and setRegisterAppboyUser write, so whichever call
            // runs last decides the stored value.
            Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_optin_novedades_y_promociones", user.receivesPushNewsletter)
        }

        fun setAppOptinNovedadesYPromociones(context: Context?, value: Boolean) {
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_optin_novedades_y_promociones", value)
            }
        }

        // Preappboy user
        fun setPreAppboyUser(context: Context?, preAppboyUser: Boolean) {
            // Unlike the login path, this can store false as well as true.
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_pre_appboy_user", preAppboyUser)
            }
        }

        // Register Appboy User
        fun setRegisterAppboyUser(context: Context, id: String?) {
            // The opt-in, the finish-registration event and the registration status are all
            // recorded before changeUser at the end, so they attach to whichever user is current
            // at call time, not to id.
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_optin_novedades_y_promociones", true)
            }

            logAppFinishRegistration(context)

            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_user_registration", "finished")
            }

            // Because the switch happens last, later calls in the flow target the newly registered
            // id.
            Appboy.getInstance(context).changeUser(id)
        }

        fun appUserDeliveryAddress(context: Context?, addresses: ArrayList<Address>) {
            // Builds one "street doorNumber" string per address, in list order, so a street S with
            // doorNumber 5 becomes "S 5". An empty list yields an empty array, which is still
            // written when a current user exists.
            val data = Array(addresses.size) { "" }
            for (i in data.indices) {
                data[i] = addresses[i].street + " " + addresses[i].doorNumber
            }
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomAttributeArray(
                    "app_user_delivery_address",
                    data
                )
            }
        }

        fun setLastKnownLocation(context: Context?, latitude: Double, longitude: Double) {
            if (Appboy.getInstance(context).currentUser != null) {
                // Forwards the coordinates with fixed values 0.0 and 100.0 for the two trailing
                // arguments, whatever the real location fix was.
                Appboy.getInstance(context).currentUser.setLastKnownLocation(latitude, longitude, 0.0, 100.0)
            }
        }

        fun appLastViewedProduct(context: Context, mpResult: MenuProduct) {
            if (Appboy.getInstance(context).currentUser != null) {
                // mpResult.id!! throws when the product has no id, and it does so before the name
                // is written or the dish-opened event is logged.
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_last_viewed_product_id", mpResult.id!!)
            }
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_last_viewed_product_name", mpResult.name)
            }
            logAppDishOpened(context)
        }

        fun appLastViewedRestaurant(context: Context, shop: Shop) {
            if (Appboy.getInstance(context).currentUser != null) {
                // Same order as appLastViewedProduct: id, then name, then the restaurant-opened
                // event; a null shop.id throws before anything is recorded.
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_last_viewed_restaurant_id", shop.id!!)
            }
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_last_viewed_restaurant_name", shop.name)
            }
            logAppRestaurantOpened(context)
        }

        fun appAbandonedCart(context: Context?, mMenuProduct: MenuProduct) {
            // These two attributes stay set until checkoutAppboyParams overwrites them with an
            // empty name and id 0.
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_abandoned_cart_product_name", mMenuProduct.name)
            }
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_abandoned_cart_product_id", mMenuProduct.id!!)
            }
        }

        // Analytics Events
        fun logAppAddToBasket(context: Context?) {
            // Logs a bare event with no properties.
            val name = APP_ADD_TO_BASKET
            Appboy.getInstance(context).logCustomEvent(name)
        }

        /**
         * Use only for GTM push into Appboy
         */
        fun setAttribute(context: Context?, parameters: Map<String, Any>) {
            // Each value is stored as its toString form, one attribute per map entry, and the user
            // check is repeated for each entry; an empty map writes nothing.
            for ((key, value) in parameters) {
                if (Appboy.getInstance(context).currentUser != null) {
                    Appboy.getInstance(context).currentUser.setCustomUserAttribute(key, value.toString())
                }
            }
        }

        /**
         * Use only for GTM push into Appboy
         */
        fun setTrackEvent(context: Context?, parameters: Map<String, Any>) {
            try {
                // The entry under GTM_KEY_NAME becomes the event name and every other entry
                // becomes a string property, so {name=X, a=1} logs event X with property a="1".
                // Map keys are unique, so iteration order does not change which name is used.
                var name = ""
                val properties = AppboyProperties()

                for ((key, value) in parameters) {
                    if (key == GTM_KEY_NAME) {
                        name = value.toString()
                    } else {
                        properties.addProperty(key, value.toString())
                    }
                }
                // The flush is requested after the event is logged, so it covers the event.
                Appboy.getInstance(context).logCustomEvent(name, properties)
                Appboy.getInstance(context).requestImmediateDataFlush()
            } catch (e: Exception) {
                // Any exception from building the properties or from the SDK calls is printed and
                // swallowed, so callers never see a failure.
                e.printStackTrace()
            }
        }

        /**
         * Generate timeorder
         */
        private fun setTimeOrder(context: Context, order: OrderDT) {
            // Starts as the current moment, so when the order has no delivery date, the time of
            // this call is what gets bucketed.
            var calendarOrder: Calendar = Calendar.getInstance()

            // Horas corte delivery
            // BREAKFAST DEL DIA 7 AL 11 HRS
            // LUNCH DEL DIA 11 AL 16 HRS
            // AFTERNOON DEL DIA 16 AL 19 HRS
            // DINNER DESDE LAS 19 HASTA LAS 7 HRS

            val calendarBreakfastLeft = Calendar.getInstance()
            // Each cutoff is today's date at an exact hour with seconds and milliseconds zeroed,
            // so the comparisons below depend only on the time of day, since calendarOrder also
            // keeps today's date.
            calendarBreakfastLeft[Calendar.HOUR_OF_DAY] = 7
            calendarBreakfastLeft[Calendar.MINUTE] = 0
            calendarBreakfastLeft[Calendar.SECOND] = 0
            calendarBreakfastLeft[Calendar.MILLISECOND] = 0

            val calendarLunchLeft = Calendar.getInstance()
            calendarLunchLeft[Calendar.HOUR_OF_DAY] = 11
            calendarLunchLeft[Calendar.MINUTE] = 0
            calendarLunchLeft[Calendar.SECOND] = 0
            calendarLunchLeft[Calendar.MILLISECOND] = 0

            val calendarAfternoonLeft = Calendar.getInstance()
            calendarAfternoonLeft[Calendar.HOUR_OF_DAY] = 16
            calendarAfternoonLeft[Calendar.MINUTE] = 0
            calendarAfternoonLeft[Calendar.SECOND] = 0
            calendarAfternoonLeft[Calendar.MILLISECOND] = 0

            val calendarDinnerLeft = Calendar.getInstance()
            calendarDinnerLeft[Calendar.HOUR_OF_DAY] = 19
            calendarDinnerLeft[Calendar.MINUTE] = 0
            calendarDinnerLeft[Calendar.SECOND] = 0
            calendarDinnerLeft[Calendar.MILLISECOND] = 0

            // Capturar dateHour
            val deliveryDateTime = order.deliveryDate
            if (deliveryDateTime != null && deliveryDateTime.isNotEmpty()) {
                val dateTime: Array<String> =
                    order.deliveryDate.split("T").toTypedArray() // 2015-10-21T13:30:31Z
                // Only the part after "T" is used. For "2015-10-21T08:05:00Z" the split gives
                // "08:05:00Z", the Z is dropped, and "08", "05" and "00" parse to 8, 5 and 0. The
                // date part is ignored.
                val time: Array<String> = dateTime[1].replace("Z", "").split(":").toTypedArray()

                // parseInt throws NumberFormatException on a non-numeric part, and a string with
                // no "T" or with fewer than three time parts throws an index error; neither is
                // caught here.
                calendarOrder[Calendar.HOUR_OF_DAY] = Integer.parseInt(time[0])
                calendarOrder[Calendar.MINUTE] = Integer.parseInt(time[1])
                calendarOrder[Calendar.SECOND] = Integer.parseInt(time[2])
                calendarOrder[Calendar.MILLISECOND] = 0
            }

            // Windows on today's date: 07:00–11:00 breakfast, 11:00–16:00 lunch, 16:00–19:00
            // afternoon, anything else dinner. For "2015-10-21T13:30:31Z" the time 13:30:31 lands
            // in lunch. A time equal to a cutoff starts the later window.
            if (!calendarOrder.before(calendarBreakfastLeft) && calendarOrder.before(calendarLunchLeft)) {
                // BREAKFAST
                if (Appboy.getInstance(context).currentUser != null) {
                    Appboy.getInstance(context).currentUser.incrementCustomUserAttribute("app_timeorder_breakfast")
                }
            } else if (!calendarOrder.before(calendarLunchLeft) && calendarOrder.before(calendarAfternoonLeft)) {
                // LUNCH
                if (Appboy.getInstance(context).currentUser != null) {
                    Appboy.getInstance(context).currentUser.incrementCustomUserAttribute("app_timeorder_lunch")
                }
            } else if (!calendarOrder.before(calendarAfternoonLeft) && calendarOrder.before(calendarDinnerLeft)) {
                // AFTERNOON
                if (Appboy.getInstance(context).currentUser != null) {
                    Appboy.getInstance(context).currentUser.incrementCustomUserAttribute("app_timeorder_afternoon")
                }
            } else {
                // The cutoffs rise from 7 to 19, so any time that reaches this else is before
                // 07:00 or at or after 19:00; this check therefore holds, and both 06:59 and 19:00
                // count as dinner.
                if (!calendarOrder.before(calendarDinnerLeft) || calendarOrder.before(calendarBreakfastLeft)) {
                    // DINNER
                    if (Appboy.getInstance(context).currentUser != null) {
                        Appboy.getInstance(context).currentUser.incrementCustomUserAttribute("app_timeorder_dinner")
                    }
                }
            }
        }

        /**
         * Booking parameters cat9
         *
         * @param context
         * @param favorite
         * @param resto
         */
        fun eventFavoritedResto(context: Context, favorite: Boolean, resto: Shop) {
            val name: String
            // Params
            setFavoriteParams(context, resto)

            // setFavoriteParams has already written the restaurant attributes, so both events
            // follow them: true logs FAVORITED_RESTO and false logs UNFAVORITED_RESTO.
            if (favorite) {
                // Event
                name = FAVORITED_RESTO
                Appboy.getInstance(context).logCustomEvent(name)
            } else {
                // Event
                name = UNFAVORITED_RESTO
                Appboy.getInstance(context).logCustomEvent(name)
            }
        }

        /**
         * Free order used
         *
         * @param context
         * @param lastStampNumer
         * @param stampsNeeded
         * @param restoName
         */
        fun eventFreeOrderUsed(context: Context, lastStampNumer: Int, stampsNeeded: Int, restoName: String) {
            // Params
            setStampParams(context, lastStampNumer, stampsNeeded, restoName)
            // Event
            val name = FREE_ORDER
            // Here and in eventStampGenerated the stamp attributes are written before the event;
            // the two functions differ only in the event name.
            Appboy.getInstance(context).logCustomEvent(name)
        }

        /**
         * Stamp generated
         *
         * @param context
         * @param lastStampNumer
         * @param stampsNeeded
         * @param restoName
         */
        fun eventStampGenerated(context: Context, lastStampNumer: Int, stampsNeeded: Int, restoName: String) {
            // Params
            setStampParams(context, lastStampNumer, stampsNeeded, restoName)
            // Event
            val name = STAMP_GENERATED
            Appboy.getInstance(context).logCustomEvent(name)
        }

        ////// Params for Server to Server events /////////

        /**
         * Fill params
         *
         * @param context
         * @param mSession
         * @param mShop
         * @param order
         * @param orderId
         * @param paymentStep
         */
        fun checkoutAppboyParams(
            context: Context,
            mSession: Session,
            mShop: Shop,
            order: OrderDT,
            orderId: Long?,
            paymentStep: String?
        ) {
            // Last Order City
            Appboy.getInstance(context).currentUser
                .setCustomUserAttribute("app_last_ordered_city", mSession.selectedCity.name)
            // Last Order Restaurant Name
            Appboy.getInstance(context).currentUser
                .setCustomUserAttribute("app_last_ordered_restaurant", mShop.name)
            // Last Order resto ID
            Appboy.getInstance(context).currentUser
                .setCustomUserAttribute("app_last_ordered_restaurant_id", mShop.id!!)

            // Last Order Zipcode
            Appboy.getInstance(context).currentUser
                .setCustomUserAttribute("app_last_ordered_zipcode", null as String?)

            // Last Order Delivery Address
            var address: String
            // A session without an address stores an empty string; otherwise the same "street
            // doorNumber" format as appUserDeliveryAddress is used.
            if (mSession.address == null) {
                address = ""
            } else {
                address = mSession.address.street + " " + mSession.address.doorNumber
            }

            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute(
                    "app_last_ordered_delivery_address",
                    address
                )
            }

            // ORDERS

            // Number Of Orders
            if (Appboy.getInstance(context).currentUser != null) {
                // Adds one per call, so reporting the same checkout twice counts two orders.
                Appboy.getInstance(context).currentUser.incrementCustomUserAttribute("app_number_of_orders")
            }

            // Last Order Date
            if (Appboy.getInstance(context).currentUser != null) {
                // Uses the device's current time at this call, not the order's delivery time.
                Appboy.getInstance(context).currentUser.setCustomUserAttributeToNow("app_last_order_date")
            }

            // Adds one to exactly one of the four time-of-day counters, chosen from the order's
            // delivery time.
            setTimeOrder(context, order)

            // Reset de más caro
            preferences.appboyMoreExpensiveProductId = 0L
            // Both stored values go back to zero, so the next basket starts with no remembered
            // most-expensive product.
            preferences.appboyMoreExpensiveProductPrice = 0

            // reset appboy_abandoned_cart_product_*
            if (Appboy.getInstance(context).currentUser != null) {
                // Clears the values set by appAbandonedCart, since the cart has now become an
                // order.
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_abandoned_cart_product_name", "")
            }
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser.setCustomUserAttribute("app_abandoned_cart_product_id", 0)
            }

            // Asks the SDK to send the queued attribute changes now instead of waiting for its
            // regular flush.
            Appboy.getInstance(context).requestImmediateDataFlush()
        }

        /**
         * Params cat9
         *
         * @param context
         * @param resto
         */
        private fun setFavoriteParams(context: Context?, resto: Shop) {
            // Last favorited restaurant name
            Appboy.getInstance(context).currentUser
                .setCustomUserAttribute("app_last_favorited_restaurant_name", resto.name.toString())
            // Last favorited restaurant link
            Appboy.getInstance(context).currentUser
                .setCustomUserAttribute("app_last_favorited_restaurant_link", resto.restaurantLink.toString())
            // Last favorited restaurant id
            if (Appboy.getInstance(context).currentUser != null) {
                // The id is stored as a string; resto.id!! throws when the id is null, after the
                // name and link are already written.
                Appboy.getInstance(context).currentUser
                    .setCustomUserAttribute("app_last_favorited_restaurant_id", resto.id!!.toString())
            }
        }

        /**
         * Params cat9
         *
         * @param context
         * @param generalScore
         * @param resto
         */
        private fun setReviewParams(context: Context?, generalScore: Double, resto: Shop) {
            // Last reviewed restaurant score
            if (Appboy.getInstance(context).currentUser != null) {
                // Stores the score as a string, so a generalScore of 4.5 becomes "4.5".
                Appboy.getInstance(context).currentUser
                    .setCustomUserAttribute("app_last_review_score", generalScore.toString())
            }
            // Last reviewed restaurant name
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser
                    .setCustomUserAttribute("app_last_reviewed_restaurant_name", resto.name.toString())
            }
            // Last reviewed restaurant link
            Appboy.getInstance(context).currentUser
                .setCustomUserAttribute("app_last_reviewed_restaurant_link", resto.restaurantLink.toString())
            // Last reviewed restaurant id
            if (Appboy.getInstance(context).currentUser != null) {
                // resto.id!! throws for a restaurant without an id, after the other three review
                // attributes are already written.
                Appboy.getInstance(context).currentUser
                    .setCustomUserAttribute("app_last_reviewed_restaurant_id", resto.id!!.toString())
            }
        }

        /**
         * Params cat9
         *
         * @param context
         * @param lastStampNumer
         * @param stampsNeeded
         * @param restoName
         */
        private fun setStampParams(context: Context, lastStampNumer: Int, stampsNeeded: Int, restoName: String?) {
            // Last generated stamp number
            if (Appboy.getInstance(context).currentUser != null) {
                // Both numbers are stored as strings, so 3 stamps needed becomes "3" rather than a
                // numeric attribute.
                Appboy.getInstance(context).currentUser
                    .setCustomUserAttribute("app_last_generated_stamp_number", lastStampNumer.toString())
            }
            // Last stampcard stamps needed
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser
                    .setCustomUserAttribute("app_last_stampcard_stamps_needed", stampsNeeded.toString())
            }
            // Last generated stamp restaurant name
            if (Appboy.getInstance(context).currentUser != null) {
                Appboy.getInstance(context).currentUser
                    .setCustomUserAttribute("app_last_generated_stamp_restaurant_name", restoName)
            }
            // Last stamp date
            if (Appboy.getInstance(context).currentUser != null) {
                // Records the time of this call as the stamp date, alongside the other three stamp
                // attributes.
                Appboy.getInstance(context).currentUser.setCustomUserAttributeToNow("app_last_stamp_date")
            }
        }

        // Analytics Events

        /**
         * App Action
         *
         * @param context
         */
        private fun logAppDishOpened(context: Context?) {
            // Called only from appLastViewedProduct, after the product attributes are written.
            val name = APP_DISH_OPENED
            Appboy.getInstance(context).logCustomEvent(name)
        }

        /**
         * App Action
         *
         * @param context
         */
        private fun logAppFinishRegistration(context: Context?) {
            // Called only from setRegisterAppboyUser, before the user switch.
            val name = APP_FINISH_REGISTRATION
            Appboy.getInstance(context).logCustomEvent(name)
        }

        /**
         * App Action
         *
         * @param context
         */
        private fun logAppRestaurantOpened(context: Context?) {
            // Called only from appLastViewedRestaurant, after the restaurant attributes are
            // written.
            val name = APP_RESTAURANT_OPENED
            Appboy.getInstance(context).logCustomEvent(name)
        }
    }
}

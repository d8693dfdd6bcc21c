/*
 * Holds app-wide session state: the selected country, city and area, payment and card data, cart,
 * loyalty, deep-link and coupon data, and per-country feature lists. Room maps it as an entity,
 * but the ignored columns, which include the cart, addresses, loyalty and deep-link objects, are
 * not stored. The init block gives the cart, deep link and channel data fresh objects and empties
 * the country and area lists, so these start non-null. Country lookups read through
 * selectedCountry and fall back to empty or zero when none is set, and each cleanup method resets
 * only its own group of fields.
 */
package com.renretix.models.models.profile

import androidx.room.Entity
import com.renretix.models.extensions.empty
import com.renretix.models.models.ChannelFromMyData
import com.renretix.models.models.coupon.couponsessioninformation.CouponSessionData
import com.renretix.models.models.deeplinks.DeepLink
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.loyalty.Loyalty
import com.renretix.models.models.payment.PaymentDataItem
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.Cart
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

@Entity(ignoredColumns = ["creditCard", "promotion", "address", "homeAddress", "areas", "enteredStreet", "cart", "loyalty", "channelFromMyData", "paymentToken", "deepLink" , "deepLinkRestaurant", "pendingOperationId", "transactionId" , "onTimeOrFree", "couponSessionData", "subscribeQualtrics"])
class Session @Inject constructor() {

    var selectedArea: Area? = null
    var selectedCity: City? = null

    var selectedCountry: Country? = null
    var availableCuntries: ArrayList<Country> = arrayListOf()
        set(value) {
            // The setter sorts the given list in place by country name before storing it, so the
            // caller's own list is reordered as well.
            value.sortWith { city, city2 -> city.name.compareTo(city2.name) }
            field = value
        }
    var isVerifiedUser: Boolean? = false

    var subtotal = 0.0

    var total = String.empty()

    var shippingAmount = String.empty()

    var contactPhone = String.empty()

    var paymentDataItems: List<PaymentDataItem>? = emptyList()

    var s2criteria = false

    var noSmsFlowEnabled = false
    var freeOrderPreviousOrderAmount = 0
    var newMinimumFromValidateCoordinates = 0.0

    var userCreditCardToken: String? = null

    var userCreditCardType: String? = null
    var hasToRefreshMPToken = false

    var paymentMethod: PaymentMethod? = null
    var decidirEnabled = false
    var emailModificationAvailable = false
    var ingenicoEnabled = false

    var freeOrderAverage: Double? = null
    var freeOrderRestoName: String? = null

    var deviceFingerprint: String? = null

    var address: Address? = null
    var homeAddress: Address? = null
    var areaId = 0
    var startingScreen: String? = null
    /**
     * Has no initializer, so the init block has to assign it.
     */
    var channelFromMyData: ChannelFromMyData
    var enteredStreet: Street?  = null
    var cart: Cart? = null
    var loyalty: Loyalty? = null
    var paymentToken: String? = null
    var deepLink: DeepLink? = null
    var deepLinkRestaurant: String? = null
    var pendingOperationId: String? = null
    var transactionId: String? = null
    var onTimeOrFree = false
    var couponSessionData: CouponSessionData? = null

    val selectedCityId: Long?
        get() = selectedCity?.id ?: 0L

    var subscribeQualtrics: Boolean = false
    var countryEnableExitPoll: Array<String> ?= null
    var countryOptionalReviewComments: Array<String> ?= null
    var countriesEnableSMS: Array<String> ?= null
    var areas: List<Area>? = null

    init {
        availableCuntries = arrayListOf()
        selectedCity = null
        areas = arrayListOf()
        cart = Cart()
        deepLink = DeepLink()
        channelFromMyData = ChannelFromMyData()
    }

    /**
     * Resets the restaurant, the s2criteria flag and the deep link's own data, but keeps the same
     * DeepLink object.
     */
    fun cleanDeepLinkData() {
        deepLinkRestaurant = null
        s2criteria = false
        deepLink?.clear()
    }

    fun clearCreditCardData() {
        // Token and type become empty strings rather than null.
        userCreditCardToken = String.empty()
        userCreditCardType = String.empty()
        hasToRefreshMPToken = false
    }

    fun getCitiesFromCountry(): List<City> {
        return selectedCountry?.cities ?: arrayListOf()
    }

    fun getCurrency(): String {
        return selectedCountry?.currency ?: String.empty()
    }

    fun getCurrencySymbol(): String {
        return selectedCountry?.currency ?: String.empty()
    }

    /**
     * The code only has to be non-empty. The match is made against the passed code.
     */
    fun isCountryEnableSMS(code: String = String.empty()): Boolean {
        var enable = false
        // Returns true if any listed code equals the given one. A null list gives false.
        if (countriesEnableSMS != null && code.isNotEmpty()) {
            for (countryEnable in countriesEnableSMS!!) {
                if (countryEnable == code) {
                    enable = true
                }
            }
        }
        return enable
    }

    fun isCountryOptionalReview(country : Country?): Boolean {
        // Matches the country's code against the optional-review list. A null list or country
        // gives false, and any exception is printed and also gives false.
        return try {
            var optionalReviewEnable = false
            if (countryOptionalReviewComments != null && country != null) {
                for (countryEnable in countryOptionalReviewComments!!) {
                    if (countryEnable == country.code) {
                        optionalReviewEnable = true
                    }
                }
            }
            optionalReviewEnable
        }catch (e: Exception){
            e.printStackTrace()
            false
        }

    }

    /**
     * Clears only the entered street, the coupon data and both addresses. The cart, loyalty,
     * payment data and country selection are left as they are.
     */
    fun logout() {
        enteredStreet = null
        couponSessionData = null
        address = null
        homeAddress = null
    }

    fun returnCountryCode(): String {
        return this.selectedCountry?.code ?: String.empty()
    }

    fun returnCountryId(): Long? {
        // Falls back to 0L when no country is selected, so the nullable result is never null.
        return this.selectedCountry?.id ?: 0L
    }

    /**
     * True only when loyalty is active and today falls within its start and end dates.
     */
    fun stampsEnabled(): Boolean {
        if(loyalty != null && loyalty?.isActive == true) {
            try {
                val dateFormat = SimpleDateFormat("MM/dd/yyyy")
                // Dropping the milliseconds and then zeroing the hours, minutes and seconds puts
                // today at local midnight. A date parsed from MM/dd/yyyy also lands at midnight,
                // so the two can compare equal.
                val todayDate = Date(System.currentTimeMillis() / 1000 * 1000)
                todayDate.hours = 0
                todayDate.minutes = 0
                todayDate.seconds = 0
                val startDate = dateFormat.parse(loyalty?.startDate)
                val endDate = dateFormat.parse(loyalty?.endDate)
                // The range is inclusive. When today is the start or end day, after or before is
                // false, but the equality check still returns true.
                return (todayDate.after(startDate) && todayDate.before(endDate)) || todayDate == startDate || todayDate == endDate
            } catch (e: Exception) {
                // An unparseable or null date string ends up here, and the method returns false.
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Only the country's code is passed on.
     */
    fun isCountryEnableSMS(country: Country): Boolean {
        return isCountryEnableSMS(country.code)
    }
}

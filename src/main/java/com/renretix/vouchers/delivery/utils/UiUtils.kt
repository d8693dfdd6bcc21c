/*
 * Formatting helpers for coupons: hours and days in a fixed Spanish (Uruguay) locale, dp-to-pixel
 * conversion, name lists joined with "y", and mapping of business-type codes and discount types to
 * colors, icons and display values. Each function depends only on its arguments, the companion's
 * constants and the device clock, density or hour setting.
 */
package com.renretix.vouchers.delivery.utils

import android.content.Context
import android.content.res.Resources
import com.renretix.models.extensions.empty
import com.renretix.vouchers.R
import com.renretix.vouchers.domain.model.BusinessTypesDatum
import com.renretix.vouchers.domain.model.City
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.CouponHolderValues
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UiUtils {
    companion object {

        private const val PATTERN_FULL_DATE = "EEE d 'de' MMM yyyy"
        private const val PATTERN_24_HOUR = "HH:mm'hs.'"
        private const val PATTERN_12_HOUR = "h:mm a"

        /**
         * Dates and hours use this locale rather than the device's, so month and weekday names
         * stay in Spanish.
         */
        private val defaultLocale = Locale("es", "UY")
        private val amPmStrings = arrayOf("a.m.", "p.m.")

        const val PRICE_DECIMAL_FORMAT = "###,##0"

        /**
         * Follows the device's 12/24-hour setting, so 14:05 gives "14:05hs." or "2:05 p.m." in the
         * JVM default time zone. A new formatter is built per call, so no SimpleDateFormat
         * instance is shared between threads.
         */
        fun getFormattedHour(timestamp: Long, context: Context): String {
            return Date(timestamp).let { date: Date ->
                if (android.text.format.DateFormat.is24HourFormat(context)) {
                    SimpleDateFormat(PATTERN_24_HOUR, defaultLocale).format(date)
                } else {
                    // 12-hour format with "a.m." / "p.m." markers
                    val symbols = DateFormatSymbols(defaultLocale)
                    symbols.amPmStrings = amPmStrings
                    SimpleDateFormat(PATTERN_12_HOUR, defaultLocale).apply {
                        dateFormatSymbols = symbols
                    }.format(date)
                }
            }
        }

        /**
         * A null timestamp returns default unchanged, and default may itself be null. Otherwise
         * the weekday and month are abbreviated, with "de" between day and month.
         */
        fun getFormattedDay(timestamp: Long?, default: String?): String? {
            return timestamp?.let {
                SimpleDateFormat(
                    PATTERN_FULL_DATE,
                    defaultLocale
                ).format(Date(it))
            } ?: default
        }

        /**
         * Uses the system display density, not an app context, and truncates, so 10 dp at density
         * 2.75 gives 27 px.
         */
        fun dpToPixels(dp: Int): Int {
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }

        /**
         * Joins names Spanish-style: [A] gives "A" and [A, B, C] gives "A, B y C".
         */
        fun getCityNames(cities: List<City>): String {
            return when(cities.size) {
                0 -> String.empty()
                1 -> cities.first().name
                else -> cities.dropLast(1).joinToString(", ") { it.name } + " y " + cities.last().name
            }
        }

        /**
         * Joins names the same way as getCityNames, but null names become empty strings. A single
         * element returns its name as is, so the result can be null.
         */
        fun getBusinessNames(businessTypeList: List<BusinessTypesDatum>): String? {
            return when(businessTypeList.size) {
                0 -> String.empty()
                1 -> businessTypeList.first().name
                else -> businessTypeList.dropLast(1).joinToString(", ", postfix = " y ") { it.name ?: "" } + (businessTypeList.last().name ?: "")
            }
        }

        /**
         * Coupons without business types get the free-shipping color only for FREE_SHIPPING
         * discounts. Coupons with two or more types fall to the default color, as does a single
         * type that is null or unrecognised.
         */
        fun getVerticalColor(coupon: Coupon): String {
            return resolveVerticalColor(
                    when{
                        coupon.businessTypesData.isNullOrEmpty() -> {
                            if (coupon.attributes?.discountType == "FREE_SHIPPING")
                                "FREE_SHIPPING"
                            else
                                String.empty()
                        }
                        coupon.businessTypesData?.size == 1 -> coupon.businessTypesData?.first()?.businessType
                        else -> String.empty()
                    })
        }

        // Restaurants and unknown types use the default color
        fun resolveVerticalColor(businessType: String?): String {
            return when(businessType) {
                "KIOSKS" -> "#F8417E"
                "PHARMACY" -> "#03BDED"
                "FLOWERS" -> "#FF237D"
                "PETS" -> "#FE9514"
                "SHOP" -> "#FECA11"
                "GROCERIES" ->  "#ADE800"
                "COURIER" -> "#2164ED"
                "COFFEE" -> "#C57D26"
                "DRINKS" -> "#F77EE9"
                "FREE_SHIPPING" -> "#f6f8f8"
                else -> "#F52F43"
            }
        }

        /**
         * Unlike resolveVerticalColor, RESTAURANT has its own icon here. Unknown or null types
         * return 0, which is not a valid resource id.
         */
        fun getUnavailableIcon(businessType: String?): Int {
            return when(businessType) {
                "KIOSKS" -> R.drawable.ic_kioskos_disabled
                "PHARMACY" -> R.drawable.ic_pharmacies_disabled
                "FLOWERS" -> R.drawable.ic_flowers_disabled
                "PETS" -> R.drawable.ic_pets_disabled
                "SHOP" -> R.drawable.ic_shops_disabled
                "GROCERIES" -> R.drawable.ic_groceries_disabled
                "COURIER" -> R.drawable.ic_courier_disabled
                "DRINKS" -> R.drawable.ic_drinks_disabled
                "COFFEE" -> R.drawable.ic_coffee_deli_disabled
                "RESTAURANT" -> R.drawable.ic_restaurants_disabled
                else -> 0
            }
        }

        /**
         * Compares year and day of year in the default time zone against the clock at call time. A
         * null timestamp gives false.
         */
        fun isToday(timestamp: Long?): Boolean {
            return timestamp?.let {
                val today: Calendar = Calendar.getInstance()
                val comparedDate: Calendar = Calendar.getInstance().apply { timeInMillis = it }
                today.get(Calendar.DAY_OF_YEAR) == comparedDate.get(Calendar.DAY_OF_YEAR) && today.get(Calendar.YEAR) == comparedDate.get(Calendar.YEAR)
            } ?: let { false }
        }

        /**
         * A missing discount amount counts as 0.0. DecimalFormat rounds half-even to whole units
         * and uses the default locale's grouping, so 1234.5 gives "1,234" under an English locale.
         * Percentage coupons append "%", so 15.0 gives "15%".
         */
        internal fun getCouponHolderValues(coupon: Coupon): CouponHolderValues {

            val amount = coupon.attributes?.discountAmount ?: 0.0
            return when(coupon.attributes?.discountType) {
                "PERCENTAGE" -> {
                    CouponHolderValues(
                            shouldShowPrice = true,
                            amount = "${DecimalFormat(PRICE_DECIMAL_FORMAT).format(amount)}%",
                            shouldShowPercentageOff = true
                    )
                }
                "FREE_SHIPPING" -> {
                    // Free-shipping coupons hide the price and ask for the larger name size.
                    CouponHolderValues(shouldShowPrice = false, shouldUseBigNameSize = true)
                }
                else -> {
                    CouponHolderValues(
                            shouldShowPrice = true,
                            currency = coupon.currency ?: "",
                            amount = DecimalFormat(PRICE_DECIMAL_FORMAT).format(amount)
                    )
                }
            }
        }
    }
}

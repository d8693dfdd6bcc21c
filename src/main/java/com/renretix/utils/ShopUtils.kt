/*
 * Shop helpers built on an injected Context and Session: choosing the schedule entry for a week
 * day and time, picking discount tags and loyalty benefits, building density-specific logo URLs,
 * sorting and joining categories, and deciding payment and order-note rules. Schedule lookups scan
 * restaurantSchedule in order and return the first match. The previous-day lookup changes the
 * start of the entry it returns. Category helpers sort the shop's categoriesObject list in place,
 * so callers later see that list reordered. The Session supplies the country and auth-and-capture
 * flags used by the payment checks.
 */
package com.renretix.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.annotation.StringRes
import com.renretix.R
import com.renretix.model.utils.CountryEnum
import com.renretix.models.extensions.empty
import com.renretix.models.models.Benefit
import com.renretix.models.models.Session
import com.renretix.models.models.filter.shops.Category
import com.renretix.models.models.shopping.RestaurantSchedule
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.utils.PizzaPizzaHelper
import com.renretix.shopdetail.extension.getTextClosed
import java.util.Calendar
import javax.inject.Inject

@Deprecated("")
class ShopUtils @Inject constructor(val context: Context, val session: Session) {

    /**
     * Turns the schedule's end string and the current clock time into comparable values, then lets
     * compareScheduleTime decide; the schedule is passed along to that comparison.
     */
    private fun isBeforeEndTime(shopSchedule: RestaurantSchedule): Boolean {
        val end: String = shopSchedule.end
        val shopScheduleHour = end.transformScheduleTime()
        val calendarNow = Calendar.getInstance()
        val currentDateTime = calendarNow.transformToTime()
        return shopScheduleHour.compareScheduleTime(
            currentDateTime,
            shopSchedule
        )
    }

    /**
     * Same conversion as isBeforeEndTime, but it compares with the suggested-time rule and does
     * not pass the schedule.
     */
    private fun isBeforeSuggestedEndTime(shopSchedule: RestaurantSchedule): Boolean {
        val end: String = shopSchedule.end
        val shopScheduleHour = end.transformScheduleTime()
        val calendarNow = Calendar.getInstance()
        val currentDateTime = calendarNow.transformToTime()
        return shopScheduleHour.compareScheduleSuggestedTime(
            currentDateTime
        )
    }

    /**
     * Entries with a null day are skipped. Returns null when no entry for that day still has time
     * left, so a shop past its closing time gets no schedule.
     */
    fun getCurrentScheduleIfAvailable(shop: Shop, currentDay: Long): RestaurantSchedule? {
        // contempt a schedule at the current week day and before the end time
        return shop.restaurantSchedule.toList().firstOrNull {
            it.day != null && it.day!! == currentDay && isBeforeEndTime(it)
        }
    }

    @StringRes
    fun getDiscountTag(shop: Shop): Int = when {
        isLoayaltyDiscount(shop) -> R.string.discount_infocard_cln
        else -> R.string.discount_infocard_3
    }

    /**
     * Returns the first benefit flagged isCLNDiscount whatever its value; null when benefits is
     * null or none is flagged.
     */
    fun getLoayaltyBenefit(shop: Shop): Benefit? {
        return shop.benefits?.firstOrNull {
            it.isCLNDiscount
        }
    }

    /**
     * A null name gives an empty string rather than a URL. Otherwise the base path follows screen
     * density: up to low density uses the small folder, up to high density the medium folder, and
     * anything denser the full-size path. For example, 160 dpi falls in the medium folder and 480
     * dpi uses the full-size path.
     */
    fun getLogoImageUrl(restaurantLogoImageUrl: String?): String {
        if (restaurantLogoImageUrl == null) {
            return String.empty()
        }
        val url: String
        val metrics = context.resources.displayMetrics
        val densityDpi = metrics.densityDpi
        url = when {
            densityDpi <= DisplayMetrics.DENSITY_LOW -> "https://img.app.example/restaurants/small/"
            densityDpi <= DisplayMetrics.DENSITY_HIGH -> "https://img.app.example/restaurants/medium/"
            else -> "https://img.app.example/restaurants/"
        }
        return url + restaurantLogoImageUrl
    }

    @Deprecated("migrate to extension models")
    fun getMainCategory(shop: Shop): String {
        return try {
            // Categories are ordered by sortingIndex when both have one, otherwise by percentage
            // when both have one, otherwise they count as equal. The shop's own list is reordered.
            shop.categoriesObject.sortWith { left: Category, right: Category ->
                when {
                    left.sortingIndex != null && right.sortingIndex != null -> left.sortingIndex!!.compareTo(right.sortingIndex!!)
                    left.percentage != null && right.percentage != null -> left.percentage!!.compareTo(right.percentage!!)
                    else -> 0
                }
            }
            shop.categoriesObject[0].name
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    /**
     * For example, currentDay 4 looks up day 3, and currentDay 1 looks up day 7.
     */
    fun getPreviousScheduleIfAvailable(shop: Shop, currentDay: Long, currentTime: String): RestaurantSchedule? {
        // Day 1 wraps around to the last day of the week, day 7.
        val dayOfTheWeek = if (currentDay <= 1L) 7L else currentDay - 1
        // take the previous day's schedule and start it at the current time
        return shop.restaurantSchedule.toList().firstOrNull {
            it.day != null && it.day == dayOfTheWeek
        }?.also {
            it.start = currentTime
        }
    }

    @Deprecated("temporal implementation", ReplaceWith("best implementation"))
    fun getShopClosedText(shop: Shop?): Int = getTextClosed(shop)

    /**
     * getShopMainCategories returns main categories of a shop
     * param limit return the most important categories of the shop
     * default should return up to 3 categories
     * */
    @JvmOverloads
    fun getShopMainCategories(shop: Shop, limit: Int = 3): String {
        return getSortedCategories(shop, limit).joinToString(", ") { it.name }
    }

    fun getSortedCategories(shop: Shop, limit: Int? = null): List<Category> {
        // This single-argument call resolves to the private overload, which has no defaulted
        // parameter, not back to this method.
        val sortedCategories = getSortedCategories(shop)
        // a missing or non-positive limit keeps all categories
        val maxCount = limit ?: 0
        // For example, limit 2 on five categories returns the first two in sorted order.
        return if (maxCount > 0) sortedCategories.take(maxCount) else sortedCategories
    }

    /**
     * Works like getCurrentScheduleIfAvailable but uses the suggested end-time comparison.
     */
    fun getSuggestedScheduleIfAvailable(shop: Shop, currentDay: Long): RestaurantSchedule? {
        // contempt a schedule at the current week day and before the end time
        return shop.restaurantSchedule.toList().firstOrNull {
            it.day != null && it.day!! == currentDay && isBeforeSuggestedEndTime(it)
        }
    }

    fun isAuthAndCapture(shop: Shop?): Boolean {
        // A null shop gives false; otherwise both the session switch and the shop's own flag must
        // be on.
        return (shop != null) && session.authAndCaptureEnable && shop.isAuthAndCaptureEnabled
    }

    fun isLoayaltyDiscount(shop: Shop): Boolean {
        val benefits = shop.benefits ?: return false
        val clnDiscount: Benefit? = benefits.firstOrNull { it.isCLNDiscount }
        // Only the first flagged benefit counts, and its value must be above zero, e.g. a value of
        // 0 gives false and getDiscountTag falls back to the generic tag.
        return clnDiscount?.value?.let { it > 0 } ?: false
    }

    fun onlyCreditCardAccepted(shop: Shop): Boolean {
        // Chile as the selected country forces card payment even when auth-and-capture is off.
        return CountryEnum.CHILE.getCode() == session.selectedCountry.code || this.isAuthAndCapture(shop)
    }

    fun orderNotes(shop: Shop, products: ArrayList<MenuProduct>): String {
        var notes = String.empty()
        // The name match needs the trailing space. Promotion labels are collected in a fixed
        // order; if none apply, the note is just the prefix followed by nothing.
        if (shop.name.contains("PizzaPizza ")) {
            val notesMap: MutableList<String> = mutableListOf()
            if (PizzaPizzaHelper.getPizzaPizzaHelper().hasTwoForOne(shop.isPickUp, products)) {
                notesMap.add("2x1")
            }
            if (PizzaPizzaHelper.getPizzaPizzaHelper().hasHappyHour(products)) {
                notesMap.add("Happy Hour")
            }
            notes = "Promociones activadas: " + notesMap.joinToString(", ")
        } else if (isLoayaltyDiscount(shop)) {
            // If no benefit is flagged, or the flagged benefit has no notes, the result stays
            // empty.
            notes = getLoayaltyBenefit(shop)?.notes ?: String.empty()
        }
        return notes
    }

    private fun getSortedCategories(shop: Shop): ArrayList<Category> {
        return try {
            // A null list is replaced by a new empty list that is not stored back on the shop.
            val categoriesObject = shop.categoriesObject ?: arrayListOf()
            categoriesObject.sortWith { left: Category, right: Category ->
                when {
                    left.sortingIndex != null && right.sortingIndex != null -> left.sortingIndex!!.compareTo(right.sortingIndex!!)
                    left.percentage != null && right.percentage != null -> left.percentage!!.compareTo(right.percentage!!)
                    else -> 0
                }
            }
            categoriesObject
        } catch (e: NullPointerException) {
            arrayListOf()
        }
    }

}

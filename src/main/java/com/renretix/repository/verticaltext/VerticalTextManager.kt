/*
 * Builds localized, gender-aware text about shop verticals for closed-shop notices, shop counts
 * and pre-order messages. Verticals are read from the injected VerticalTextRepository and matched
 * by business type ignoring case; update hands a new list to that repository, which later lookups
 * read. Most text methods first resolve a Vertical and return an empty string when none matches.
 * They then pick a male or female resource by the vertical's gender and join it with the
 * vertical's singular or plural name. Every string comes from ResourceProvider.
 */
package com.renretix.repository.verticaltext

import androidx.annotation.StringRes

import com.renretix.R
import com.renretix.models.extensions.empty
import com.renretix.models.models.filter.shops.SimpleVertical
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.filter.shops.Vertical.VerticalGender
import com.renretix.models.models.filter.shops.Vertical.VerticalGender.FEMALE
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType
import com.renretix.repository.ResourceProvider
import com.renretix.repository.verticaltext.VerticalType.*
import com.renretix.servicecore.repositories.VerticalTextRepository
import com.renretix.shopdetail.extension.getTextClosed

import kotlin.Pair

/**
 * Holds no state of its own; each lookup reads repository.verticals at call time.
 */
class VerticalTextManager(private val repository: VerticalTextRepository) {

    fun update(items: List<Vertical>) = repository.updateVerticals(items)
    /**
     * Matching ignores case, so "Restaurant" finds a vertical stored as "restaurant"; when several
     * verticals share a business type, the first in list order wins.
     */
    fun getVerticalByBusinessType(businessType: String?): Vertical? = repository.verticals.firstOrNull { it.businessType.equals(businessType, true) }

    /**
     * orEmpty turns an unmatched business type into "" rather than null.
     */
    fun getVerticalNameByBusinessType(businessType: String?): String? = getVerticalByBusinessType(businessType)?.name.orEmpty()

    /**
     * resto_closed takes two arguments: the THE phrase (article, a space, the singular name) and
     * the gender's closed word from getVerticalClosed.
     */
    fun getClosedItemText(businessType: String): String {
        getVerticalByBusinessType(businessType)?.let {
            val verticalText = getVerticalText(it, THE)
            val verticalClosed = getVerticalClosed(it)
            return ResourceProvider.getString(R.string.resto_closed, verticalText, verticalClosed)
        }
        return ""
    }

    /**
     * Gets the grammatically correct version of the message "<vertical name> closed or does not exists anymore".
     * This function doesn't consider vertical plurals
     * @param businessType: String indicating the vertical of the shop, eg:  restaurant, or grocery...
     */
    fun getClosedOrDeleteItemText(businessType: String): String {
        getVerticalByBusinessType(businessType)?.let {
            val verticalText = getVerticalText(it, THE)
            // Unlike getClosedItemText, only the THE phrase is passed, so this resource takes a
            // single argument.
            return ResourceProvider.getString(R.string.shop_closed_or_delete, verticalText)
        }
        return ""
    }

    fun getWillCloseText(businessType: String, minutesToShow: String): String {
        getVerticalByBusinessType(businessType)?.let {
            val verticalText = getVerticalText(it, THE)
            // The check compares strings: "0" and "1" select the minimum variant with one
            // argument, while "15" or even "01" goes to the general variant with the minutes as
            // its second argument.
            return if (minutesToShow == "1" || minutesToShow == "0") {
                ResourceProvider.getString(R.string.shop_will_close_warning_minimum, verticalText)
            } else {
                ResourceProvider.getString(R.string.shop_will_close_warning, verticalText, minutesToShow)
            }
        }
        return ""
    }

    /**
     * Unlike getVerticalText, this does not append the vertical's name. A female vertical gets the
     * apostrophe resource and the article joined by a space, and any other gender gets one
     * resource. Object types other than THE and THE_LOWERCASE yield "".
     */
    fun getVerticalNameForOrderStatus(vertical: Vertical, objectType: VerticalType): String {
        return when (objectType) {
            THE -> {
                if (vertical.gender == VerticalGender.FEMALE) {
                    val joinString = " "
                    val endString = ResourceProvider.getString(R.string.message_order_status_off_apostrophe) + joinString + ResourceProvider.getString(R.string.vertical_the_female)
                    endString
                } else {
                    ResourceProvider.getString(R.string.message_order_status_off_vertical_uppercase)
                }
            }
            THE_LOWERCASE -> {
                if (vertical.gender == VerticalGender.FEMALE) {
                    val joinString = " "
                    val endString = ResourceProvider.getString(R.string.message_order_status_off_apostrophe) + joinString + ResourceProvider.getString(R.string.vertical_the_lowercase_female)
                    endString
                } else {
                    ResourceProvider.getString(R.string.message_order_status_off_vertical_lowercase)
                }
            }
            else -> ""
        }
    }

    /**
     * Overload keyed by business type; an unmatched type yields "" before any resource is read.
     */
    fun getVerticalText(businessType: String, objectType: VerticalType): String {
        getVerticalByBusinessType(businessType)?.let {
            return getVerticalText(it, objectType)
        }
        return ""
    }

    /**
     * Each branch picks a female or a male resource id and hands it to getVerticalStringByGender.
     * Because this when is an expression with no else, adding a constant to VerticalType stops it
     * compiling until a branch is added.
     */
    fun getVerticalText(vertical: Vertical, objectType: VerticalType): String {
        return when (objectType) {
            THE -> getVerticalStringByGender(vertical, if (vertical.gender == FEMALE) R.string.vertical_the_female else R.string.vertical_the_male)
            THIS -> getVerticalStringByGender(vertical, if (vertical.gender == FEMALE) R.string.vertical_this_female else R.string.vertical_this_male)
            THIS_LOWERCASE -> getVerticalStringByGender(vertical, if (vertical.gender == FEMALE) R.string.vertical_this_lowercase_female else R.string.vertical_this_lowercase_male)
            THE_LOWERCASE -> getVerticalStringByGender(vertical, if (vertical.gender == FEMALE) R.string.vertical_the_lowercase_female else R.string.vertical_the_lowercase_male)
            THESE -> getVerticalStringByGender(vertical, if (vertical.gender == FEMALE) R.string.vertical_these_female else R.string.vertical_these_male)
            TO -> getVerticalStringByGender(vertical, if (vertical.gender == FEMALE) R.string.vertical_to_female else R.string.vertical_to_male)
            OTHER -> getVerticalStringByGender(vertical, if (vertical.gender == FEMALE) R.string.vertical_other_female else R.string.vertical_other_male)
        }
    }

    /**
     * Result is the resource text, a space, then vertical.singular; for example THE on a female
     * vertical gives the vertical_the_female text followed by the singular name.
     */
    private fun getVerticalStringByGender(vertical: Vertical, @StringRes genderString: Int) = ResourceProvider.getString(genderString) + " " + vertical.singular

    /**
     * quantity serves both as the plural selector and as the first format argument, with the
     * chosen name second. A null vertical is not FEMALE, so it takes the male resource and the
     * generic names.
     */
    fun getFoundShopsQuantity(vertical: Vertical?, quantity: Int = 1): String {
        val verticalName = getVerticalNameByQuantity(vertical, quantity)
        return if (vertical?.gender == FEMALE) {
            ResourceProvider.getResource().getQuantityString(R.plurals.home_separator_found_shops_female, quantity, quantity, verticalName)
        } else {
            ResourceProvider.getResource().getQuantityString(R.plurals.home_separator_found_shops_male, quantity, quantity, verticalName)
        }
    }

    /**
     * Same arguments as getFoundShopsQuantity, but one resource is used for every gender.
     */
    fun getOpenShopsQuantity(vertical: Vertical?, quantity: Int = 1): String {
        val verticalName = getVerticalNameByQuantity(vertical, quantity)
        return ResourceProvider.getResource().getQuantityString(R.plurals.home_separator_open_shops, quantity, quantity, verticalName)
    }

    /**
     * Same arguments as getOpenShopsQuantity, read from the _ab_test plurals resource.
     */
    fun getOpenShopsTextAbtest(vertical: Vertical?, quantity: Int = 1): String {
        val verticalName = getVerticalNameByQuantity(vertical, quantity)
        return ResourceProvider.getResource().getQuantityString(R.plurals.home_separator_open_shops_ab_test, quantity, quantity, verticalName)
    }

    /**
     * Only a quantity of exactly 1 picks the singular. For example, 0 with a vertical gives
     * vertical.plural, and 0 with no vertical gives home_generic_vertical_more.
     */
    private fun getVerticalNameByQuantity(vertical: Vertical?, quantity: Int): String {
        var verticalName: String
        if (vertical == null) {
            verticalName = if (quantity == 1) ResourceProvider.getString(R.string.home_generic_vertical_one) else ResourceProvider.getString(R.string.home_generic_vertical_more)
        } else {
            verticalName = if (quantity == 1) vertical.singular else vertical.plural
        }
        return verticalName
    }

    private fun getVerticalClosed(vertical: Vertical): String {
        return if (vertical.gender == FEMALE) ResourceProvider.getString(R.string.female_close_text) else ResourceProvider.getString(R.string.male_close_text)
    }

    /**
     * Yields null for a null or an empty list, otherwise the first entry.
     */
    fun getVerticalBySimpleList(verticals: List<SimpleVertical>?): SimpleVertical? = verticals?.firstOrNull()

    /**
     * Stays empty when the business type matches no vertical or when shop is null; otherwise it
     * delegates to the Shop/Vertical overload.
     */
    fun getPreOrder(shop: Shop?, businessType: String?): String {
        var preOrder = String.empty()
        getVerticalByBusinessType(businessType)?.let {
            if (shop != null) {
                preOrder = getPreOrder(shop, it)
            }
        }
        return preOrder
    }

    /**
     * subject is the capitalized gendered article plus the singular name. The when takes the first
     * true case, so order matters: a closed pick-up shop gets the closed message, not the pick-up
     * one. A restaurant vertical, compared with BusinessType.RESTAURANT.value, switches the first
     * two cases to restaurant-specific resources.
     */
    fun getPreOrder(shop: Shop, vertical: Vertical): String {
        val singularArticle = if (vertical.gender == FEMALE) ResourceProvider.getString(R.string.vertical_art_female_singular).capitalize() else ResourceProvider.getString(R.string.vertical_art_male_singular).capitalize()
        val subject = "$singularArticle ${vertical.singular}"
        val closed = getVerticalClosed(vertical)

        return when {
            shop.isClosedForDemand() -> if (vertical.businessType == BusinessType.RESTAURANT.value) {
                ResourceProvider.getString(R.string.results_no_delivery_advice_body_restaurants)
            } else {
                ResourceProvider.getString(R.string.results_no_delivery_advice_body)
            }
            // A shop that opens later but takes no pre-orders shares this message with a closed
            // shop.
            shop.isClosed || (shop.willOpenLater() && !shop.isAcceptsPreOrder) -> {
                if (vertical.businessType == BusinessType.RESTAURANT.value) {
                    ResourceProvider.getString(R.string.results_not_preorder_advice_body_restaurants, subject, closed)
                } else {
                    ResourceProvider.getString(R.string.results_not_preorder_advice_body, subject, closed)
                }
            }
            shop.willOpenLater() && shop.isAcceptsPreOrder -> ResourceProvider.getString(R.string.results_preorder_advice_body, subject, closed)
            shop.deliveryTypeEnum == Shop.DeliveryType.PICK_UP ->
                ResourceProvider.getString(R.string.results_preorder_advice_body_pickup, subject)
            // Used only when none of the cases above apply; deliveryTime is passed as the second
            // argument.
            shop.deliveryTime.contains("horas") -> ResourceProvider.getString(R.string.results_preorder_advice_body_24, subject, shop.deliveryTime)
            else -> String.empty()
        }
    }

    /**
     * When deliveryTime contains "horas", this returns empty without reading nextHour. Otherwise a
     * shop that opens later needs a nextHour with a "T" followed by "HH:mm", e.g. "…T09:30:00"
     * yields "09:30".
     */
    fun getPreOrderShopSchedule(shop: Shop): String {
        // The time of day follows the "T" separator of the next opening date
        val nextShopHour = shop.nextHour.split("T")
        var preOrderShopSchedule: String = String.empty()
        if (!shop.deliveryTime.contains("horas")) {
            // Being lazy, the time part is split only when the willOpenLater branch reads it;
            // hour[0] and hour[1] become the hour and the minute.
            val hour by lazy { nextShopHour[1].split(":") }
            preOrderShopSchedule = when {
                // Closed for demand is checked before closed, so a shop matching both gets
                // no_delivery_momentarily.
                shop.isClosedForDemand() -> ResourceProvider.getString(R.string.no_delivery_momentarily)
                // The message id comes from getTextClosed for this shop rather than from a fixed
                // resource.
                shop.isClosed() ->
                    ResourceProvider.getString(getTextClosed(shop))
                shop.willOpenLater() -> ResourceProvider.getString(R.string.closed_by_now) + " " + hour[0] + ":" + hour[1]
                else -> String.empty()
            }
        }
        return preOrderShopSchedule
    }

    companion object {
        /**
         * Returns a name or a resource id, never both. A null vertical gives an empty name with
         * the generic string id, while a known vertical gives its name with 0. For example,
         * quantity 3 with a vertical yields (plural, 0), so callers check which half to use.
         */
        fun getVerticalName(vertical: Vertical?, quantity: Int): Pair<String, Int> {
            return if (vertical == null) {
                val text = if (quantity == 1) R.string.home_generic_vertical_one else R.string.home_generic_vertical_more
                Pair(String.empty(), text)
            } else {
                val text = if (quantity == 1) vertical.singular else vertical.plural
                Pair(text, 0)
            }
        }
    }
}

/*
 * Builds localized, user-facing sentences about shop verticals by choosing gendered articles,
 * "closed" wording and singular or plural vertical names from string resources. Most public
 * methods first resolve a business type to a Vertical from the repository's in-memory list, then
 * format a string resource with the gendered phrase. When no vertical matches, those methods
 * return an empty string instead of text. The plural helpers accept a null Vertical and fall back
 * to generic names. update passes new verticals to the repository, which later lookups read.
 */
package com.renretix.home.repository

import androidx.annotation.StringRes
import com.renretix.home.R
import com.renretix.home.enums.VerticalGender
import com.renretix.repository.ResourceProviderContract
import com.renretix.models.models.filter.shops.SimpleVertical
import com.renretix.home.network.Vertical
import com.renretix.repository.verticaltext.VerticalType
import com.renretix.repository.verticaltext.VerticalType.OTHER
import com.renretix.repository.verticaltext.VerticalType.THE
import com.renretix.repository.verticaltext.VerticalType.THESE
import com.renretix.repository.verticaltext.VerticalType.THE_LOWERCASE
import com.renretix.repository.verticaltext.VerticalType.THIS
import com.renretix.repository.verticaltext.VerticalType.THIS_LOWERCASE
import com.renretix.repository.verticaltext.VerticalType.TO
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType

/**
 * Every lookup reads repository.verticals, so results depend on that list having been filled by
 * update or by the repository's database load.
 */
class VerticalTextManager(
    private val resourceProvider: ResourceProviderContract,
    val repository: VerticalTextRepository
) {

    fun getWillCloseText(businessType: String, minutesToShow: String) =
        getVerticalByBusinessType(businessType)?.let { vertical ->
            if (minutesToShow == "1" || minutesToShow == "0") {
                resourceProvider.getString(
                    R.string.text_shop_will_close_warning_minimum,
                    getVerticalText(vertical, THE)
                )
            } else {
                resourceProvider.getString(
                    R.string.text_shop_will_close_warning,
                    getVerticalText(vertical, THE),
                    minutesToShow
                )
            }
        }.orEmpty()

    /**
     * Formats the closed message with the gendered "the" phrase and the gendered closed word for
     * the same vertical.
     */
    fun getClosedItemText(businessType: String) = getVerticalByBusinessType(businessType)?.let { vertical ->
        resourceProvider.getString(
            R.string.text_resto_closed,
            getVerticalText(vertical, THE),
            getVerticalClosed(vertical)
        )
    }.orEmpty()

    fun getClosedOrDeleteItemText(businessType: String) =
        getVerticalByBusinessType(businessType)?.let { vertical ->
            resourceProvider.getString(
                R.string.text_shop_closed_or_delete,
                getVerticalText(vertical, THE)
            )
        }.orEmpty()

    /**
     * Uses the OTHER phrase and falls back to String.empty() when the business type matches no
     * vertical.
     */
    fun getVerticalErrorCta(businessType: String) =
        getVerticalByBusinessType(businessType)?.let { vertical ->
            resourceProvider.getString(
                R.string.text_payment_error_vertical_action,
                getVerticalText(vertical, OTHER)
            )
        } ?: String.empty()

    fun getHighRiskVerticalErrorCta(businessType: String) =
        getVerticalByBusinessType(businessType)?.let { vertical ->
            resourceProvider.getString(
                R.string.text_payment_error_high_risk_vertical_action,
                getVerticalText(vertical, OTHER)
            )
        } ?: String.empty()

    /**
     * Quantity 1 picks the singular form and every other value, including 0, picks the plural
     * form; a null vertical uses the generic resource strings instead.
     */
    private fun getVerticalNameByQuantity(vertical: Vertical?, quantity: Int) : String {
        return if(vertical != null) {
            if (quantity == 1) vertical.singular else vertical.plural
        } else {
            if (quantity == 1) {
                resourceProvider.getString(R.string.text_home_generic_vertical_one)
            } else {
                resourceProvider.getString(R.string.text_home_generic_vertical_more)
            }
        }
    }

    fun getOpenShopsQuantity(vertical: Vertical?, quantity: Int = 1): String {
        val verticalName = getVerticalNameByQuantity(vertical, quantity)
        // The quantity is passed twice: once to select the plural form and once as the first
        // format argument, followed by the vertical name.
        return resourceProvider.resource.getQuantityString(
            R.plurals.plurals_home_separator_open_shops,
            quantity,
            quantity,
            verticalName
        )
    }

    fun getFoundShopsQuantity(vertical: Vertical?, quantity: Int = 1): String {
        val verticalNameByQuantity = getVerticalNameByQuantity(vertical, quantity)
        // A null vertical has no gender, so it takes the male resource.
        return if (vertical?.gender == VerticalGender.FEMALE) {
            resourceProvider.resource.getQuantityString(
                R.plurals.plurals_home_separator_found_shops_female, quantity, quantity, verticalNameByQuantity
            )
        } else {
            resourceProvider.resource.getQuantityString(
                R.plurals.plurals_home_separator_found_shops_male, quantity, quantity, verticalNameByQuantity
            )
        }
    }

    fun getOpenShopsTextAbtest(vertical: Vertical?, quantity: Int = 1): String {
        val showQuantity = getVerticalNameByQuantity(vertical, quantity)
        return resourceProvider.resource.getQuantityString(
            R.plurals.plurals_home_separator_open_shops_ab_test,
            quantity,
            quantity,
            showQuantity
        )
    }

    /**
     * Returns an empty string when the business type matches no vertical; otherwise delegates to
     * the Vertical overload.
     */
    fun getPreOrder(shop: Shop, businessType: String): String {
        var preOrder = ""
        getVerticalByBusinessType(businessType)?.also {
            vertical -> preOrder = getPreOrder(shop, vertical)
        }
        return preOrder
    }

    fun getPreOrderShopSchedule(shop: Shop): String {
        var preOrderString = ""
        val preOrderArray = shop.nextHour.split("T")
        // Delivery times containing "horas" skip the schedule text and return an empty string.
        if (!shop.deliveryTime.contains("horas")) {
            // Lazy, so the part after "T" is split only when the willOpenLater branch reads it.
            val timeArray by lazy { preOrderArray[1].split(":") }
            // Branch order matters: demand closure wins over isClosed, and both win over the
            // reopening time.
            preOrderString = when {
                shop.isClosedForDemand -> resourceProvider.getString(R.string.text_no_delivery_momentarily)
                shop.isClosed -> resourceProvider.getString(R.string.text_closed_definetly)
                // A nextHour whose part after "T" is "09:30:00" splits into hours and minutes, so
                // "09:30" is appended after the closed-for-now text.
                shop.willOpenLater() -> "${resourceProvider.getString(R.string.text_closed_by_now)} ${timeArray[0]}:${timeArray[1]}"
                else -> ""
            }
        }
        return preOrderString
    }

    fun getPreOrder(shop: Shop, vertical: Vertical): String {
        val verticalGender = if(vertical.gender == VerticalGender.FEMALE){
            resourceProvider.getString(R.string.text_vertical_art_female_singular)
        } else {
            resourceProvider.getString(R.string.text_vertical_art_male_singular)
        }
        // For example, an article "la" with singular "farmacia" becomes "La farmacia".
        val verticalName = "${verticalGender.capitalize()} ${vertical.singular}"
        val verticalVariableClosed = getVerticalClosed(vertical)
        // First match wins, so a closed shop never reaches the pickup or "horas" branches even if
        // those also hold.
        return when {
            shop.isClosedForDemand -> {
                if (vertical.businessType == BusinessType.RESTAURANT.value) {
                    resourceProvider.getString(R.string.text_results_no_delivery_advice_body_restaurants)
                } else {
                    resourceProvider.getString(R.string.text_results_no_delivery_advice_body)
                }
            }
            // A shop that opens later but takes no pre-orders gets the same not-available text as
            // a closed shop.
            shop.isClosed || (shop.willOpenLater() && !shop.isAcceptsPreOrder) -> {
                if (vertical.businessType == BusinessType.RESTAURANT.value) {
                    resourceProvider.getString(
                        R.string.text_results_not_preorder_advice_body_restaurants,
                        verticalName, verticalVariableClosed
                    )
                } else {
                    resourceProvider.getString(
                        R.string.text_results_not_preorder_advice_body,
                        verticalName, verticalVariableClosed
                    )
                }
            }
            shop.willOpenLater() && shop.isAcceptsPreOrder -> resourceProvider.getString(
                R.string.text_results_preorder_advice_body, verticalName, verticalVariableClosed
            )
            // Reached only for shops that are open now; pickup shops get the pickup text with just
            // the vertical name.
            shop.deliveryTypeEnum == Shop.DeliveryType.PICK_UP -> resourceProvider.getString(R.string.text_results_preorder_advice_body_pickup, verticalName)
            // Passes the raw deliveryTime as the second format argument.
            shop.deliveryTime.contains("horas") -> resourceProvider.getString(R.string.text_results_preorder_advice_body_24, verticalName, shop.deliveryTime)
            else -> ""
        }
    }

    fun update(items: List<Vertical>) {
        repository.updateVerticals(items)
    }

    fun getVerticalBySimpleList(verticals: List<SimpleVertical>?) = verticals?.firstOrNull()

    /**
     * Compares case-insensitively and returns the first match, so duplicate business types resolve
     * to the earliest entry; a null argument finds no vertical.
     */
    fun getVerticalByBusinessType(businessType: String?) =
        repository.verticals.firstOrNull { it.businessType.equals(businessType, true) }

    fun getVerticalText(businessType: String, objectType: VerticalType): String {
        var verticalText = ""
        getVerticalByBusinessType(businessType)?.also { vertical ->
            verticalText = getVerticalText(vertical, objectType)
        }
        return verticalText
    }

    /**
     * Returns an empty string rather than null when nothing matches, despite the nullable return
     * type.
     */
    fun getVerticalNameByBusinessType(businessType: String?): String? {
        return getVerticalByBusinessType(businessType)?.name.orEmpty()
    }

    /**
     * Each VerticalType maps to a female or male article resource, and the singular name is
     * appended to it.
     */
    fun getVerticalText(vertical: Vertical, objectType: VerticalType) = when(objectType) {
        THE -> {
            getVerticalStringByGender(vertical, if (vertical.gender == VerticalGender.FEMALE) R.string.text_vertical_the_female else R.string.text_vertical_the_male)
        }
        TO -> {
            getVerticalStringByGender(vertical, if (vertical.gender == VerticalGender.FEMALE) R.string.text_vertical_to_female else R.string.text_vertical_to_male)
        }
        THIS -> {
            getVerticalStringByGender(vertical, if (vertical.gender == VerticalGender.FEMALE) R.string.text_vertical_this_female else R.string.text_vertical_this_male)
        }
        THESE -> {
            getVerticalStringByGender(vertical, if (vertical.gender == VerticalGender.FEMALE) R.string.text_vertical_these_female else R.string.text_vertical_these_male)
        }
        OTHER -> {
            getVerticalStringByGender(vertical, if (vertical.gender == VerticalGender.FEMALE) R.string.text_vertical_other_female else R.string.text_vertical_other_male)
        }
        THIS_LOWERCASE -> {
            getVerticalStringByGender(vertical, if (vertical.gender == VerticalGender.FEMALE) R.string.text_vertical_this_lowercase_female else R.string.text_vertical_this_lowercase_male)
        }
        THE_LOWERCASE -> {
            getVerticalStringByGender(vertical, if (vertical.gender == VerticalGender.FEMALE) R.string.text_vertical_the_lowercase_female else R.string.text_vertical_the_lowercase_male)
        }
    }

    /**
     * Only FEMALE selects the female text; any other gender gets the male text.
     */
    fun getVerticalClosed(vertical: Vertical) = if (vertical.gender  == VerticalGender.FEMALE){
        resourceProvider.getString(R.string.text_female_close_text)
    } else {
        resourceProvider.getString(R.string.text_male_close_text)
    }

    /**
     * Joins the resource string and the singular name with one space, for example "the" plus
     * "pharmacy".
     */
    private fun getVerticalStringByGender(vertical: Vertical, @StringRes id: Int): String
            = "${resourceProvider.getString(id)} ${vertical.singular}"

}

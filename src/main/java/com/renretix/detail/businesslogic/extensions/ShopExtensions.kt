package com.renretix.detail.businesslogic.extensions

import com.renretix.commons.util.extensions.toCurrencyFormat
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel
import com.renretix.models.cart.data.CartDataInformation
import com.renretix.models.models.db.ShopRecentlySearch
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.utils.BusinessType

/**
 * A closed shop that takes no order now: not open, and not opening later with pre-orders.
 */
fun Shop.isClosedWithoutPreOrder(): Boolean = !acceptsNewOrders()

/**
 * The shop's first three categories in their sorting order, e.g. "Pizza, Empanadas, Sushi".
 */
fun Shop.getShopMainCategories(limit: Int = 3): String {
    val categories = categoriesObject ?: return ""
    return categories.sortedWith { left, right ->
        when {
            left.sortingIndex != null && right.sortingIndex != null -> left.sortingIndex!!.compareTo(right.sortingIndex!!)
            left.percentage != null && right.percentage != null -> left.percentage!!.compareTo(right.percentage!!)
            else -> 0
        }
    }.take(limit).joinToString(", ") { it.name }
}

/**
 * A product needing the age check is kept only for adult users.
 */
fun MenuProduct.filterItemForAdults(isAdultUser: Boolean): Boolean = !isRequiresAgeCheck || isAdultUser

/**
 * The cart's total with its currency; an unknown cart gives an empty text.
 */
fun CartDataInformation?.getAmountFormatted(): String =
    this?.let { "$currencySymbol ${totalAmount.toCurrencyFormat()}" }.orEmpty()

fun List<ShopRecentlySearch>?.asUiModel(): List<LocalSuggestionUiModel> = orEmpty().map {
    LocalSuggestionUiModel(searchQuery = it.text, shopId = it.shopId, saved = true).apply { userId = it.userId }
}

/**
 * Whether the free delivery progress applies to the shop: a new vertical's shop with a free
 * delivery threshold.
 */
fun Shop.enableFreeDelivery(): Boolean =
    maxShippingAmount > 0 && !isBusinessType(BusinessType.RESTAURANT.value)

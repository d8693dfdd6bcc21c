/*
 * Carries one shelf section's menu items, display flags and item click listener for rendering.
 */
package com.renretix.shopdetail.cells.shelve

import com.renretix.listadapters.items.RestaurantMenuItem
import com.renretix.models.extensions.empty
import com.renretix.shopdetail.ShelveMenuItemClickedListener

class ShelveSectionViewModel(
    val sectionId: Long,
    val sectionName: String = "",
    val menuItems: List<RestaurantMenuItem>,
    val totalProducts: Long,
    private val imageUrlValue: String?,
    val isBranded: Boolean = false,
    val isVoucherProducts: Boolean,
    private val discountVoucher: Double?,
    val hidePrices: Boolean,
    val menuItemClickedListener: ShelveMenuItemClickedListener?,
    val requiresAgeCheck: Boolean
) {
    var viewType: Int = 0

    /**
     * A null URL falls back to an empty string and a null discount to 0.0, so callers of these
     * getters never handle null.
     */
    fun getImageUrl() = imageUrlValue ?: String.empty()
    fun getVoucherDiscount() = discountVoucher ?: 0.0
}

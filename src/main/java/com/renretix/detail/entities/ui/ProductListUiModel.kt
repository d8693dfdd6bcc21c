/*
 * Holds one product row for a renderer-based list, wrapping a MenuProduct with shop, price, image
 * and display flags. The nullable raw name, description and category stay private and are read
 * through getters that fall back to String.empty(), so callers never get null text. Fields such as
 * loading, productQuantity, businessType and clickLocation are mutable and can change after
 * construction.
 */
package com.renretix.detail.entities.ui

import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.detail.entities.tracking.attr.ClickLocation
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.MeasurementUnit
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.utils.BusinessType

class ProductListUiModel(
    val id: Long,
    val shopId: Long,
    private val rawName: String?,
    val price: Double,
    val priceDiscount: Double,
    private val rawDescription: String?,
    val isMostRequested: Boolean,
    private val rawCategory: String?,
    val isPriceFrom: Boolean,
    val image: String?,
    val menuProduct: MenuProduct,
    var businessType: BusinessType? = null,
    val hidePrices: Boolean,
    val requiresAgeCheck: Boolean,
    val measurementUnit: MeasurementUnit?,
    val pricePerMeasurementUnit: Double?,
    val enableOnClick: Boolean = false,
    val isLastItem: Boolean = false,
    val currency: String = String.empty()
) : RendererViewModel() {

    var loading = false

    var productQuantity = 0

    var viewType = 0
        private set

    var clickLocation: ClickLocation = ClickLocation.CARD

    val category: String
        get() = this.rawCategory ?: String.empty()

    val description: String
        get() = this.rawDescription ?: String.empty()

    /**
     * Returns the simple name of the runtime class, so a subclass reports its own name rather than
     * ProductListUiModel.
     */
    override val type: String get() = this.javaClass.simpleName

    val name: String get() = this.rawName ?: String.empty()

    /**
     * Uses rawName rather than name, so a null name prints as the text null followed by the price.
     */
    override fun toString(): String {
        return "$rawName ${price}"
    }
}

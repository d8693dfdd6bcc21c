/*
 * Adapts a product for detail display through ProductItemUiModel. Prices become strings prefixed
 * with the currency and formatted with the ##.## pattern. The image comes from the product URL,
 * with one placeholder drawable for both fallback slots. position and type are mutable, and type
 * starts at DEFAULT.
 */
package com.renretix.detail.entities.ui

import com.renretix.baseui.models.ImageResource
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.detail.R
import com.renretix.detail.entities.domain.SimpleMenuSection
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.MeasurementUnit
import com.renretix.models.models.shopping.product.MenuProduct

class ProductUiModel(
    val id: Long,
    val name: String,
    val price: Double,
    private val priceWithDiscount: Double,
    val description: String,
    private val mostRequested: Boolean,
    val sectionName: String,
    val menuSection: SimpleMenuSection,
    val priceFrom: Boolean,
    private val productImageUrl: String,
    val menuProduct: MenuProduct,
    val unit: MeasurementUnit?,
    val pricePerMeasurementUnit: Double,
    val currency: String,
    private val hidePrice: Boolean,
    val requireAgeCheck: Boolean = false
) : ProductItemUiModel {

    var position: Int = 0
    var type: Int = DEFAULT

    override fun imageResource() = ImageResource(productImageUrl, R.drawable.ic_no_photo_placeholder, R.drawable.ic_no_photo_placeholder)

    /**
     * The price is hidden only when this model's flag and the menu product's isHidesPrice are both
     * true. If either one is false, the price shows.
     */
    override fun mustHidePrice(): Boolean = hidePrice && menuProduct.isHidesPrice

    /**
     * Only a positive discounted price gives text. A price with discount of 0.0 or below yields an
     * empty string.
     */
    override fun textOldPrice() = if (this.priceWithDiscount > 0) "$currency${this.priceWithDiscount.toFormatted("##.##")}" else String.empty()

    override fun textPrice() = "$currency${this.price.toFormatted("##.##")}"

    /**
     * Most-requested titles get leading spaces, which pairs with withStart returning true for the
     * same flag.
     */
    override fun textTitle() = if (mostRequested) "      $name" else name

    override fun withStart() = mostRequested

    companion object {
        const val DEFAULT = 1
        const val SMALL = 2
    }
}

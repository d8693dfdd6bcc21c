/*
 * Builds shelve product view models from menu products. Each product's measurement unit is
 * resolved against a fetched units map, its image goes through the image url provider, and the
 * currency comes from the session. The collection overloads map each product through
 * asProductDomainModel; the short overload uses an empty section, no discount and no units map.
 */
package com.renretix.detail.businesslogic.manager

import com.renretix.detail.businesslogic.manager.interfaces.ModelManager
import com.renretix.detail.entities.domain.SimpleMenuSection
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.models.models.shopping.MeasurementUnit
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.session.interfaces.SessionDataRepository
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.servicecore.repositories.MeasurementUnitsRepository
import kotlinx.coroutines.runBlocking

/**
 * Maps menu products to the product cards of a shelve. When the shop's discount applies to a
 * product, the card shows the discounted price with the original one as the old price.
 */
internal class ModelManagerImpl(
    private val measurementUnitsRepository: MeasurementUnitsRepository,
    private val imageUrlProvider: ImageUrlProvider,
    private val sessionDataRepository: SessionDataRepository,
) : ModelManager {

    /**
     * Read from the session once, on first use, blocking until the suspend call returns, and then
     * reused for every product; a null symbol becomes an empty string.
     */
    private val currency: String by lazy { runBlocking { sessionDataRepository.getCurrencySymbol() }.orEmpty() }

    override fun asProductDomainModelCollection(
        showMoreProducts: Boolean,
        hidePrice: Boolean,
        products: List<MenuProduct>,
        menuSection: SimpleMenuSection,
        discount: Double,
        measurementUnits: Map<Long, MeasurementUnit>?
    ): List<ProductUiModel> = products.map {
        asProductDomainModel(showMoreProducts, hidePrice, it, menuSection, discount, measurementUnits)
    }

    override fun asProductDomainModel(
        showMoreProducts: Boolean,
        hidePrice: Boolean,
        menuProduct: MenuProduct,
        menuSection: SimpleMenuSection,
        discount: Double,
        measurementUnits: Map<Long, MeasurementUnit>?
    ): ProductUiModel {
        // A missing price counts as 0.0.
        val price = menuProduct.price ?: 0.0
        // The discount is a percentage and applies only when the product accepts it and the
        // discount is above zero. For example, a price of 200.0 with a discount of 15.0 gives
        // price 170.0 and priceWithDiscount 200.0; without a discount, priceWithDiscount is 0.0.
        val applyDiscount = menuProduct.isAppliesDiscount && discount > 0
        // A unit from the units map replaces the product's own unit that has the same id; with no
        // map, or no entry for that id, the product's unit is kept.
        val unit = menuProduct.measurementUnit?.let { measurementUnits?.get(it.id) ?: it }
        // A missing id becomes 0, and a missing name or description becomes empty text;
        // showMoreProducts selects the SMALL card type instead of DEFAULT.
        return ProductUiModel(
            id = menuProduct.id ?: 0L,
            name = menuProduct.name.orEmpty(),
            price = if (applyDiscount) price - price * discount / 100 else price,
            priceWithDiscount = if (applyDiscount) price else 0.0,
            description = menuProduct.description.orEmpty(),
            mostRequested = menuProduct.isMostRequested,
            sectionName = menuSection.name,
            menuSection = menuSection,
            priceFrom = menuProduct.isPriceFrom,
            productImageUrl = menuProduct.image?.let { imageUrlProvider.getDHCustomPhotos(it) }.orEmpty(),
            menuProduct = menuProduct,
            unit = unit,
            pricePerMeasurementUnit = menuProduct.pricePerMeasurementUnit ?: 0.0,
            currency = currency,
            hidePrice = hidePrice,
            requireAgeCheck = menuProduct.isRequiresAgeCheck,
        ).apply { type = if (showMoreProducts) ProductUiModel.SMALL else ProductUiModel.DEFAULT }
    }

    override fun asProductDomainModelCollection(hidePrice: Boolean, products: List<MenuProduct>): List<ProductUiModel> =
        asProductDomainModelCollection(false, hidePrice, products, SimpleMenuSection(), 0.0, null)

    /**
     * Hands the callback to the units repository as its success handler, so results arrive only
     * through the callback.
     */
    override fun getUnitsMap(result: (Map<Long, MeasurementUnit>) -> Unit, refresh: Boolean) {
        measurementUnitsRepository.getUnitsMap(success = result)
    }
}

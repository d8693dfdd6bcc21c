/*
 * Declares how menu products become product UI models. The long overloads also take section,
 * discount and measurement-unit context, and the short one takes only the price-hiding flag.
 */
package com.renretix.detail.businesslogic.manager.interfaces

import com.renretix.detail.entities.domain.SimpleMenuSection
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.models.models.shopping.MeasurementUnit
import com.renretix.models.models.shopping.product.MenuProduct

interface ModelManager {
    /**
     * The unit map may be null. Its Long keys match those of the map that getUnitsMap delivers.
     */
    fun asProductDomainModelCollection(
        showMoreProducts: Boolean,
        hidePrice: Boolean,
        products: List<MenuProduct>,
        menuSection: SimpleMenuSection,
        discount: Double,
        measurementUnits: Map<Long, MeasurementUnit>?
    ): List<ProductUiModel>
    fun asProductDomainModel(
        showMoreProducts: Boolean,
        hidePrice: Boolean,
        menuProduct: MenuProduct,
        menuSection: SimpleMenuSection,
        discount: Double,
        measurementUnits: Map<Long, MeasurementUnit>?
    ): ProductUiModel

    fun asProductDomainModelCollection(
        hidePrice: Boolean,
        products: List<MenuProduct>
    ): List<ProductUiModel>
    /**
     * The unit map comes back through a callback instead of a return value, so callers must act on
     * it inside result.
     */
    fun getUnitsMap(result: (Map<Long, MeasurementUnit>) -> Unit, refresh: Boolean)
}

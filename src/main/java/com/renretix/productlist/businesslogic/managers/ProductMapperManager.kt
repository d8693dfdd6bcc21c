/*
 * Turns product list domain items into UI models, either one item or a whole list at once.
 */
package com.renretix.productlist.businesslogic.managers

import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.view.uimodels.BaseItemUiModel

interface ProductMapperManager {
    fun asUiModel(domainModel: ProductListItem): BaseItemUiModel
    fun asUiModel(products: List<ProductListItem>): List<BaseItemUiModel>
}

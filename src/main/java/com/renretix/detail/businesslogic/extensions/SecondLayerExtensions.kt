/*
 * Builds the requests and view models of the second layer catalogue. A screen's shop and menu
 * become a value object, which together with an offset and a page size becomes the categories
 * request. Each category result becomes an expandable or a single category view model. A category
 * view model then becomes the request for its sections, and those sections map to expandable or
 * single section models in the same way.
 */
package com.renretix.detail.businesslogic.extensions

import com.renretix.detail.entities.network.request.GetSecondLayerCategoriesRequest
import com.renretix.detail.entities.network.request.GetSecondLayerSectionsRequest
import com.renretix.detail.entities.network.response.GetSecondLayerCategoryResult
import com.renretix.detail.entities.network.response.GetSecondLayerSectionsResult
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.ui.BaseSectionUiModel
import com.renretix.detail.entities.ui.CategoryUiModel
import com.renretix.detail.entities.ui.SecondLayerUiModel
import com.renretix.detail.entities.ui.SectionUiModel
import com.renretix.detail.entities.ui.SingleCategoryUiModel
import com.renretix.detail.entities.ui.SingleSectionUiModel
import com.renretix.detail.entities.vo.SecondLayerVo

/**
 * Keeps only the shop and menu ids; asNetworkModel adds the paging.
 */
fun SecondLayerUiModel.asValueObject() = SecondLayerVo(shopId = shopId, menuId = menuId)

/**
 * The page of categories from offset, at most max; the shop is sent as the partner.
 */
fun SecondLayerVo.asNetworkModel(offset: Int, max: Int) =
    GetSecondLayerCategoriesRequest(menuId = menuId, partnerId = shopId, offset = offset, max = max)

/**
 * The sections of a category of the catalogue.
 */
fun BaseCategoryUiModel.asNetworkModel() = GetSecondLayerSectionsRequest(menuId = menuId, categoryId = id, partnerId = shopId)

/**
 * A category with children expands into its sections; one without opens its products.
 */
fun List<GetSecondLayerCategoryResult>.asUiModel(menuId: Long, shopId: Long): List<BaseCategoryUiModel> = map {
    // Only the expandable model receives the hasChildren flag; for example, hasChildren true gives
    // a CategoryUiModel, and false gives a SingleCategoryUiModel.
    val category = if (it.hasChildren) {
        CategoryUiModel(it.id, it.name, it.hasChildren, it.requiresAgeCheck, it.totalProducts)
    } else {
        SingleCategoryUiModel(it.id, it.name, it.requiresAgeCheck, it.totalProducts)
    }
    // The result carries no menu or shop id, so both are set on each model here; the sections
    // request built from a category later reads them.
    category.apply {
        this.menuId = menuId
        this.shopId = shopId
    }
}

fun GetSecondLayerSectionsResult.asUiModel(menuId: Long): List<BaseSectionUiModel> = sections.map {
    val section = if (it.hasChildren) {
        SectionUiModel(it.id, it.parentId, it.name, it.hasChildren, it.requiresAgeCheck)
    } else {
        SingleSectionUiModel(it.id, it.parentId, it.name, it.totalProducts, it.requiresAgeCheck)
    }
    // Only the menu id is set; sections receive no shop id here.
    section.apply { this.menuId = menuId }
}

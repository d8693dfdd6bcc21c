/*
 * Maps business categories to cuisine item UI models, one per category in input order. Each model
 * takes the category's id, name, index and business type, and its image URL is formed by inserting
 * the category's image name into a fixed template after removing the part matched by the extension
 * pattern.
 */
@file:JvmName("BusinessCategoriesConverterKt")

package com.renretix.shoplist.converter

import com.renretix.home.ui.component.cuisines.CuisineItemType
import com.renretix.home.ui.component.cuisines.CuisineItemUiModel
import com.renretix.models.models.filter.shops.BusinessCategory

fun List<BusinessCategory>?.asUiModel(cuisineItemType: CuisineItemType): List<CuisineItemUiModel> {
    val categories: MutableList<CuisineItemUiModel> = mutableListOf()
    // A null receiver yields an empty list. Callers sort the result by order afterwards.
    this?.forEach { category ->
        categories.add(
            CuisineItemUiModel(
                id = category.id,
                title = category.name,
                imageUrl = "https://images.example/image/shop/header-backgrounds/categories/%1\$s.png?webp=1".format(
                    category.image.replace("(.jpg)|(.png)".toRegex(), "")
                ),
                order = category.index,
                type = cuisineItemType).apply {
                // businessType is set on the built model rather than passed to the constructor.
                this.businessType = category.businessType
            }
        )
    }
    return categories
}

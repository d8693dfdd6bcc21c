/*
 * Builds shop display data: the swim lane card model and the shop's header background. The
 * background comes from the header image first, then from the first food category after sorting
 * with the Category comparison defined here, and is None otherwise.
 */
package com.renretix.home.extension

import com.renretix.baseui.models.ImageResource
import com.renretix.home.ui.component.shop.model.ShopItemSwimLaneUiModel
import com.renretix.models.extensions.notNull
import com.renretix.models.models.filter.shops.Category
import com.renretix.models.models.shopping.Shop
import com.renretix.servicecore.internal.providers.impl.ImageUrlExtension

/**
 * Matches the JVM class name Kotlin gives this file's top-level functions.
 */
const val SHOP_EXTENSION_PATH = "com.renretix.home.extension.ShopsExtensionsKt"

/**
 * Delivery time renders as min-max, e.g. 20 and 35 give "20-35 min"; a null businessTypeId becomes
 * an empty string.
 */
fun Shop.asItemSwimLaneShop(backgroundImage: ImageResource, logoFileName: String): ShopItemSwimLaneUiModel {
    return ShopItemSwimLaneUiModel(
        id = id,
        name = name,
        businessTypeId = businessTypeId ?: "",
        score = generalScore,
        discount = discount,
        deliveryTime = "${deliveryTimeMinMinutes}-${deliveryTimeMaxMinutes} min",
        logoUrl =logoFileName,
        backgroundImage = backgroundImage,
    )
}

/**
 * Compares by sortingIndex, then percentage, only when both sides pass notNull for that field;
 * e.g. indices 1 and 3 give a negative result, so 1 sorts first. Otherwise it returns 0, and the
 * stable sortWith keeps such pairs in their existing order.
 */
operator fun Category.compareTo(category: Category): Int {
    return when {
        this.sortingIndex.notNull() && category.sortingIndex.notNull() -> {
            this.sortingIndex.compareTo(category.sortingIndex)
        }
        this.percentage.notNull() && category.percentage.notNull() -> {
            this.percentage.compareTo(category.percentage)
        }
        else -> 0
    }
}

fun Shop.getBackground(): BackgroundImage {
    return if (headerImage.isNullOrEmpty().not()) {
        BackgroundImage.Profile(
            headerImage,
            isHeaderCustom,
        )
    } else if (sortedFoodCategories.isNotEmpty()) {
        val category = sortedFoodCategories.firstOrNull()
        val categoryBackgrounds = category?.foodCategory?.foodCategoryImages.orEmpty()
        if (categoryBackgrounds.isEmpty()) {
            BackgroundImage.S3HeaderBackground(category?.foodCategory?.image.orEmpty())
        } else {
            // random() can pick a different image on each call, so repeated calls may give the
            // same shop different backgrounds; the name is requested as JPG.
            BackgroundImage.DHHeaderBackground(categoryBackgrounds.random().name.orEmpty(), ImageUrlExtension.JPG)
        }
    } else {
        BackgroundImage.None
    }
}

val Shop.sortedFoodCategories: List<Category>
    get() {
        if (foodCategories.isNullOrEmpty()) return emptyList()
        // Sorts the shop's own list in place on every read, so foodCategories stays reordered
        // afterwards.
        foodCategories.sortWith { c1, c2 -> c1.compareTo(c2) }
        return foodCategories ?: emptyList()
    }

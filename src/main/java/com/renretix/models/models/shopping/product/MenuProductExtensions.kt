/*
 * Derives display and pricing values from a MenuProduct: popularity, a deep copy, counts of
 * selected options split by selection mode, section name, unit prices and a photo-type label.
 */
package com.renretix.models.models.shopping.product

import android.text.TextUtils

import com.google.gson.Gson
import com.renretix.models.extensions.empty

fun MenuProduct.isPopularDish(): Boolean {
    // Non-short-circuit or, so rating is read even with a custom photo; a rating of 0.9 truncates
    // to 0 and is not popular.
    return hasCustomPhoto() or (rating.toInt() > 0)
}

/**
 * Deep copy by a Gson round-trip, so only fields Gson serializes carry over.
 */
fun MenuProduct.asOriginal(): MenuProduct = Gson().let { gson ->
    gson.fromJson(gson.toJson(this), MenuProduct::class.java)
}

fun MenuProduct.getMandatoryChoiceQuantitySelected(): Int {
    return countSelectedOptions { option -> option.isMandatory() }
}

fun MenuProduct.getOptionalChoiceQuantitySelected(): Int =
    countSelectedOptions { option -> option.isOptional() }

@Suppress("NOTHING_TO_INLINE")
inline fun MenuProduct.getSectionName(): String {
    return section?.sectionName ?: String.empty()
}

fun MenuProduct.getUnitPrice(): Double = calculateMenuProductPrice(false) ?: 0.0

/**
 * A null price from calculateMenuProductPrice becomes 0.0, as in getUnitPrice.
 */
fun MenuProduct.getUnitSalePrice(): Double = calculateMenuProductPrice(isAppliesDiscount) ?: 0.0

fun MenuProduct.getPhotoType() = when {
    hasCustomPhoto() -> CUSTOM_PHOTO
    !TextUtils.isEmpty(image) -> PHOTO
    else -> "(not set)"
}

// Counts the options that have at least one selected detail and match the predicate
private fun MenuProduct.countSelectedOptions(predicate: (MenuProductOption) -> Boolean): Int {
    return options
        .orEmpty()
        .filter { option -> option.details.orEmpty().count { it.isSelected } > 0 }
        .count { option -> predicate(option) }
}

fun MenuProductOption.isMandatory(): Boolean {
    // Any mode other than OPTIONAL counts as mandatory, so isMandatory and isOptional are exact
    // complements.
    return selectionMode != MenuProductOption.SelectionMode.OPTIONAL
}

fun MenuProductOption.isOptional(): Boolean {
    return selectionMode == MenuProductOption.SelectionMode.OPTIONAL
}

private const val PHOTO = "photo"
private const val CUSTOM_PHOTO = "custom_photo"

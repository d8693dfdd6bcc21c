/*
 * Holds the parcelable state of a shelf detail screen and builds it from a ShelveDetailFlowArg.
 * The asUiModel extension turns the arg's origin string into a TypeOfDetailShelve, copies the
 * remaining fields one to one, and wraps the section name, tags and age-check flag into a
 * SimpleMenuSection. The model's helper methods then read that origin to tell category from search
 * and to pick the text used as the tag message.
 */
package com.renretix.detail.entities.ui.shelve

import android.os.Parcelable
import com.renretix.detail.entities.domain.SimpleMenuSection
import com.renretix.detail.entities.vo.TypeOfDetailShelve
import com.renretix.detail.views.activity.commons.ShelveDetailFlowArg
import com.renretix.models.extensions.empty
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each of them must
 * itself be parcelable.
 */
@Parcelize
data class ShopDetailShelveUiModel(
    var simpleMenuSection: SimpleMenuSection,
    var originTracking: String = String.empty(),
    var hidePrices: Boolean = false,
    var menuId: Long = 0L,
    var categoryId: Int = 0,
    var categoryIndex: Int = 0,
    var sectionId: Long = 0L,
    var shopId: Long = 0L,
    val isDarkstore: Boolean = false,
    val businessType: String = String.empty(),
    var secondLayerEnabled: Boolean = false,
    var fromSection: TypeOfDetailShelve = TypeOfDetailShelve.NONE,
    var title: String = String.empty(),
    var enableFreeDeliveryProgress: Boolean = true,
    val shopName: String = String.empty()
): Parcelable {
    fun fromCategory() = fromSection == TypeOfDetailShelve.CATEGORY
    fun fromSearch() = fromSection == TypeOfDetailShelve.SEARCH

    /**
     * Only a search origin uses title; every other origin, NONE included, uses shopName.
     */
    fun tagMessage() = if (fromSearch()) title else shopName
}

fun ShelveDetailFlowArg.asUiModel(): ShopDetailShelveUiModel {
    // Any origin string not listed maps to NONE, so both fromCategory and fromSearch then return
    // false; "second_layer_origin" maps to CATEGORY.
    val typeOfDetailShelve = when (fromSection) {
        "section_origin" -> TypeOfDetailShelve.SECTION
        "second_layer_origin" -> TypeOfDetailShelve.CATEGORY
        "search_origin" -> TypeOfDetailShelve.SEARCH
        else -> TypeOfDetailShelve.NONE
    }

    return ShopDetailShelveUiModel(
        simpleMenuSection = SimpleMenuSection(sectionName,  tags, requiresAgeCheck),
        originTracking = originTracking,
        hidePrices = hidePrices,
        businessType = businessType,
        isDarkstore = isDarkStore,
        menuId = menuId,
        categoryId = categoryId,
        categoryIndex = categoryIndex,
        sectionId = sectionId,
        shopId = shopId,
        secondLayerEnabled = secondLayerEnabled,
        fromSection = typeOfDetailShelve,
        title = title,
        enableFreeDeliveryProgress = enableFreeDeliveryProgress,
        shopName = shopName
    )
}

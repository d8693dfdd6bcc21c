/*
 * Converts a ShelveDetailNavArg into the builder-made ShelveDetailFlowArg used to start the shelve
 * detail flow. It copies the nav fields one to one, turns the section enum into an origin string
 * and adds the free-delivery flag passed in by the caller.
 */
package com.renretix.detail.businesslogic.viewmodel

import com.renretix.detail.entities.navigation.ShelveDetailNavArg
import com.renretix.detail.entities.navigation.TypeOfSection
import com.renretix.detail.views.activity.commons.ShelveDetailFlowArg

internal fun ShelveDetailNavArg.asFlowArg(enableProgressFreeDelivery: Boolean): ShelveDetailFlowArg {
    val origin =
        when (fromSection) {
            TypeOfSection.SEARCH -> "search_origin"
            TypeOfSection.SECTION -> "section_origin"
            // CATEGORY is reported as the second-layer origin, not as a category origin.
            TypeOfSection.CATEGORY -> "second_layer_origin"
        }

    return ShelveDetailFlowArg
        .Builder()
        .withTitle(title)
        .withShopId(shopId)
        .withBusinessType(businessType)
        .withIsDarkStore(isDarkStore)
        .withSectionId(sectionId)
        .withCategoryId(categoryId)
        .withCategoryIndex(categoryIndex)
        .withEnableFreeDelivery(enableProgressFreeDelivery)
        .withFromSection(origin)
        .withHidePrices(hidePrices)
        .withMenuId(menuId)
        .withShopName(shopName)
        .withOriginTracking(originTracking)
        .withRequiredAgeValidation(requiresAgeCheck)
        .withSecondLayerEnabled(secondLayerEnabled)
        .withSectionName(sectionName)
        .withSectionTags(tags)
        .build()
}

/*
 * Builds a SwimLaneSetting from a ShopListDataEntity. Swim lanes, vertical, channels and layout
 * flags come from the entity, while locale and whitelabel values come from the caller.
 */
@file:JvmName("SwimLaneSettingKt")

package com.renretix.shoplist.converter

@Deprecated("move to home module")
fun ShopListDataEntity.asSwimLaneSetting(
    countryCode: String,
    currencySymbol: String,
    swimLanesWhitelabel: Boolean,
    featuredProductsWhitelabel: Boolean,
    hasNotCategorySelected: Boolean = false,
) = SwimLaneSetting(
    swimLanes = swimLanes,
    countryCode = countryCode,
    currencySymbol = currencySymbol,
    vertical = vertical,
    channels = channels,
    hasNotCategorySelected = hasNotCategorySelected,
    swimLanesWhitelabel = swimLanesWhitelabel,
    featuredProductsWhitelabel = featuredProductsWhitelabel,
    featureProductNewLayout = featureProductNewLayout,
    fwfLastPartners = fwfLastPartner,
    showCategorizedLayout = showCategorizedLayout,
).apply {
    // Set inside apply because this flag is a body property, not a constructor parameter. The
    // labelled this reads the entity's value rather than the new setting's own.
    featureProductNewVertical = this@asSwimLaneSetting.enableFeatureProductNewVertical
}

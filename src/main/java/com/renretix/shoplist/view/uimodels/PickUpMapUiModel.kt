/*
 * Holds a business type plus either a deep-link URL or coordinates for showing a pick-up map.
 */
package com.renretix.shoplist.view.uimodels

import com.renretix.models.extensions.empty

data class PickUpMapUiModel(
    val businessType: String,
    val deepLinkUrl: String = String.empty(),
    val latitude: Double = 0.00,
    val longitude: Double = 0.00
) {

    /**
     * A whitespace-only URL counts as no deep link.
     */
    val fromDeepLink: Boolean
    get() = deepLinkUrl.isNotBlank()
}

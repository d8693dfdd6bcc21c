package com.renretix.models.models.banner

/**
 * Equality, hashing and copy consider only image and productId, never the two download flags
 * below.
 */
data class MenuBanner(
    var image: String? = null,
    var productId: Long = 0
) {
    // any variable to check if the banner is already downloaded
    var downlaoded: Boolean = false

    // any variable to check if we are already downloading the banner
    var downloadStarted: Boolean = false
}

package com.renretix.detail.entities.ui

/**
 * Where a banner comes from: a branded campaign or the shop's own banners.
 */
enum class BannerOrigin(val value: String) {
    DEFAULT("default"),
    BRANDED("branded")
}

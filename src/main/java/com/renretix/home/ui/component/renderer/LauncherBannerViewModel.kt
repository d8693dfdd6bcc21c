/*
 * Holds the promos for one banner carousel and an optional section name.
 */
package com.renretix.home.ui.component.renderer

import com.renretix.models.models.banner.BannerPromo

class LauncherBannerViewModel(
    val promos: List<BannerPromo> = listOf(),
    val sectionName: String?
)

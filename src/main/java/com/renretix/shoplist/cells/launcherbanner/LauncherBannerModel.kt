/*
 * Carries the carousel's promos and an optional section name to LauncherBannerView.
 */
package com.renretix.shoplist.cells.launcherbanner

import com.renretix.models.models.banner.BannerPromo

class LauncherBannerModel(val promos: MutableList<BannerPromo> , val sectionName : String?)

/*
 * Wraps one BannerPromo as the model type BannerPromoRenderer is built for.
 */
package com.renretix.shoplist.cells.bannerpromo

import com.renretix.models.models.banner.BannerPromo

class BannerPromoViewModel(val bannerPromo: BannerPromo)

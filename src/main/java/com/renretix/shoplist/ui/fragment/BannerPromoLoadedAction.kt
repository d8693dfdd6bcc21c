/*
 * Adapts a one-argument callback: each loaded BannerPromo is passed unchanged to the presenter's
 * bannerPromoLoaded.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.models.models.banner.BannerPromo
import com.renretix.shoplist.ui.presenter.ShopListPresenter

private class BannerPromoLoadedAction(
    private val presenter: ShopListPresenter
) : Function1<BannerPromo, Unit> {
    override operator fun invoke(bannerPromo: BannerPromo) {
        presenter.bannerPromoLoaded(bannerPromo)
    }
}

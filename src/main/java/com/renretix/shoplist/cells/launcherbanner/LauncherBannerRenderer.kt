/*
 * Creates a LauncherBannerView for each row and binds it to a LauncherBannerModel. The view's
 * promotion click and load events go to handlers registered by the caller. onClick and onLoad
 * replace the stored handlers. A single promotionListener reads them at event time, so every bound
 * view can share it.
 */
package com.renretix.shoplist.cells.launcherbanner

import android.view.ViewGroup
import com.renretix.activities.customviews.promotions.PromotionListener
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.models.models.banner.BannerPromo
import javax.inject.Inject

class LauncherBannerRenderer @Inject constructor() : ViewRenderer<LauncherBannerModel, LauncherBannerView>(LauncherBannerModel::class){
    /**
     * The no-op defaults drop events until handlers are registered.
     */
    private var onLoad: (BannerPromo) -> Unit = { _ -> }
    private var onClick: (BannerPromo) -> Unit = { _ -> }
    fun onClick(onClick: (BannerPromo) -> Unit) {
        this.onClick = onClick
    }

    fun onLoad(onLoad: (BannerPromo) -> Unit) {
        this.onLoad = onLoad
    }

    private val promotionListener = object : PromotionListener {
        override fun onClickPromotion(banner: BannerPromo) {
            onClick(banner)
        }

        override fun onLoadPromotion(banner: BannerPromo) {
            onLoad(banner)
        }
    }

    override fun bind(view: LauncherBannerView, model: LauncherBannerModel, position: Int) {
        // The listener must be set before bind, because the view reports the first promo's load
        // during its own bind.
        view.setPromotionListener(promotionListener)
        view.bind(model)
    }

    override fun create(parent: ViewGroup): LauncherBannerView = LauncherBannerView(parent.context)
}

/*
 * Shows BannerPromoViewModel items as CustomPromotionView banners and routes their click and load
 * events to lambdas registered through onClick and onLoad.
 */
package com.renretix.home.ui.component.renderer

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.module.baseui.OnPromotionListener
import com.renretix.home.module.baseui.component.CustomPromotionView
import com.renretix.models.models.banner.BannerPromo

class BannerPromoRenderer : ViewRenderer<BannerPromoViewModel, CustomPromotionView>(
    BannerPromoViewModel::class
) {
    /**
     * The no-op defaults let bind run before any handler is registered.
     */
    private var _onLoad: (item: BannerPromo) -> Unit = { _ -> }
    private var _onClick: (item: BannerPromo) -> Unit = { _ -> }

    fun onClick(onClick: (item: BannerPromo) -> Unit) {
        _onClick = onClick
    }

    fun onLoad(onLoad: (item: BannerPromo) -> Unit) {
        _onLoad = onLoad
    }

    /**
     * The listener calls the current _onClick or _onLoad when each event fires, so a handler
     * registered later also reaches banners that are already bound.
     */
    override fun bind(view: CustomPromotionView, model: BannerPromoViewModel, position: Int) {
        view.setData(
            model.bannerPromo.asSimpleItem(),
            object : OnPromotionListener<BannerPromo> {
                override fun onClick(item: BannerPromo) {
                    _onClick(item)
                }

                override fun onLoad(item: BannerPromo) {
                    _onLoad(item)
                }
            }
        )
    }

    override fun create(parent: ViewGroup): CustomPromotionView = CustomPromotionView(parent.context)
}

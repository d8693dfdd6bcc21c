/*
 * Renders one BannerPromo cell as a CustomPromotionView. Callers register click and load handlers
 * through onClick and onLoad. Each bind then resets the padding and centering, hands the view its
 * banner, and forwards the view's promotion events to those handlers.
 */
package com.renretix.shoplist.cells.bannerpromo

import android.view.Gravity
import android.view.ViewGroup
import com.renretix.activities.customviews.promotions.CustomPromotionView
import com.renretix.activities.customviews.promotions.PromotionListener
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.models.models.banner.BannerPromo
import com.renretix.shoplist.R
import javax.inject.Inject

class BannerPromoRenderer @Inject constructor() : ViewRenderer<BannerPromoViewModel, CustomPromotionView>(
    BannerPromoViewModel::class) {


    /**
     * Both handlers default to no-ops, so events that fire before a caller registers one are
     * dropped instead of failing.
     */
    private var onLoad: (BannerPromo) -> Unit = { _ -> }
    private var onClick: (BannerPromo) -> Unit = { _ -> }

    fun onClick(onClick: (BannerPromo) -> Unit) {
        this.onClick = onClick
    }

    fun onLoad(onLoad: (BannerPromo) -> Unit) {
        this.onLoad = onLoad
    }

    override fun bind(view: CustomPromotionView, model: BannerPromoViewModel, position: Int) {
        // Vertical padding uses the 8dp dimension and horizontal padding the standardization
        // margin, and both are applied again on every bind.
        val mTop = view.resources.getDimensionPixelSize(R.dimen.dimen_8dp)
        val mSide = view.resources.getDimensionPixelSize(R.dimen.margin_two_standardization)
        view.setPadding(mSide, mTop, mSide, mTop)
        view.gravity = Gravity.CENTER_HORIZONTAL
        // The listener reads the onClick and onLoad properties only when an event arrives, so a
        // handler registered after binding is still used.
        view.setData(model.bannerPromo, object : PromotionListener {
            override fun onClickPromotion(banner: BannerPromo) {
               onClick(banner)
            }

            override fun onLoadPromotion(banner: BannerPromo) {
                onLoad(banner)
            }
        })
    }

    override fun create(parent: ViewGroup): CustomPromotionView {
         return CustomPromotionView(parent.context)
    }

}

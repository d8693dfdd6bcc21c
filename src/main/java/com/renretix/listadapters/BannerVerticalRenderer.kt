/*
 * Renders BannerPromo items as CustomVerticalBannerView rows; each bind gives the view a listener
 * whose click callback forwards the banner to the handler last set through onClick.
 */
package com.renretix.listadapters

import android.view.ViewGroup
import com.renretix.activities.customviews.promotions.CustomVerticalBannerView
import com.renretix.activities.customviews.promotions.PromotionListener
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.models.models.banner.BannerPromo
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject

class BannerVerticalRenderer @Inject constructor(
    val imageLoader: ImageLoader,
) : ViewRenderer<BannerPromo, CustomVerticalBannerView>(
    type = BannerPromo::class,
) {

    /**
     * Defaults to a no-op, so clicks before any handler is set do nothing.
     */
    private var onClick: (BannerPromo) -> Unit = {}

    override fun create(parent: ViewGroup) = CustomVerticalBannerView(parent.context)

    override fun bind(view: CustomVerticalBannerView, model: BannerPromo, position: Int) {
        view.bindView(
            model,
            imageLoader,
            object : PromotionListener {
                // Load events are received but ignored.
                override fun onLoadPromotion(banner: BannerPromo) {
                }

                // Reads the field at click time, so a handler set after binding still takes
                // effect.
                override fun onClickPromotion(banner: BannerPromo) {
                    onClick.invoke(banner)
                }
            },
        )
    }

    fun onClick(onClick: (BannerPromo) -> Unit) {
        this.onClick = onClick
    }
}

/*
 * Renders a banner carousel model into a BannerCarouselView and relays the carousel's page events
 * to the renderer's action. create registers the renderer itself as the view's page listener, so
 * banner loads and clicks come back through onItemLoaded and onItemClick and are forwarded to
 * action.
 */
package com.renretix.detail.views.cell.branded

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.pager.PageItemListener
import com.renretix.baseui.components.rendereradapter.BaseViewRenderer
import com.renretix.detail.entities.ui.BannerCarouselUiModel
import com.renretix.detail.entities.ui.BannerUiModel

import javax.inject.Inject

class BannerCarouselRender @Inject constructor() :
    BaseViewRenderer<BannerCarouselUiModel, BannerCarouselUiModel, BannerCarouselView, OnBannerListener<BannerUiModel>>(BannerCarouselUiModel::class),
    PageItemListener<BannerUiModel> {

    override fun bind(view: BannerCarouselView, model: BannerCarouselUiModel, position: Int) {
        view.bind(model)
    }

    override fun create(parent: ViewGroup): BannerCarouselView {
        return BannerCarouselView(parent.context).apply {
            setPageListener(this@BannerCarouselRender)
        }
    }

    override fun onItemLoaded(item: BannerUiModel, position: Int) {
        // When no action has been set, the safe call drops the event.
        action?.onItemLoaded(item, position)
    }

    override fun onItemClick(item: BannerUiModel) {
        action?.onItemClick(item)
    }
}

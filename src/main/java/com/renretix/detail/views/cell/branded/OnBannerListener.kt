package com.renretix.detail.views.cell.branded

import com.renretix.baseui.components.adapters.pager.PageItemListener
import com.renretix.baseui.components.rendereradapter.RendererAction
import com.renretix.detail.entities.ui.BannerCarouselUiModel

/**
 * What the host does with a carousel's banners: each banner shown and each banner tapped.
 */
interface OnBannerListener<T> : RendererAction<BannerCarouselUiModel>, PageItemListener<T>

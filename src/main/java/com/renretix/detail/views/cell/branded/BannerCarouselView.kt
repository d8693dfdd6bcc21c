/*
 * Shows a horizontal carousel of banners behind a shimmer placeholder that is swapped out once
 * data is bound. The init block builds the adapter and wires it to the recycler. setPageListener
 * and bind both go through that adapter. bind pushes the configuration and banner list, then fades
 * the shimmer out and the recycler in.
 */
package com.renretix.detail.views.cell.branded

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.renretix.baseui.components.adapters.pager.PageItemListener
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.fadeIn
import com.renretix.baseui.extensions.fadeOut
import com.renretix.detail.databinding.LayoutBannerCarouselBinding
import com.renretix.detail.entities.ui.BannerCarouselUiModel
import com.renretix.detail.entities.ui.BannerUiModel
import com.renretix.detail.views.adapter.BannerCarouselAdapter

class BannerCarouselView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseDataBindingComponent<
    BannerCarouselUiModel,
    BannerUiModel,
    LayoutBannerCarouselBinding,
    >(
    context,
    attrs,
    defStyleAttr,
) {

    private lateinit var adapter: BannerCarouselAdapter
    private var pageItemListener: PageItemListener<BannerUiModel>? = null

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        // setPageListener and bind both dereference this lateinit field, so calling either before
        // this line runs throws.
        adapter = BannerCarouselAdapter()
        binding.recyclerBanner.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerBanner.adapter = adapter
        // The adapter attaches its scroll listener and pager snap helper to the same recycler it
        // feeds.
        adapter.addScrollListener(binding.recyclerBanner)
        adapter.attachOnPagerSnapHelper(binding.recyclerBanner)
        // Hidden until the first banners are bound
        binding.recyclerBanner.fadeOut()
    }

    fun setPageListener(pageItemListener: PageItemListener<BannerUiModel>) {
        this.pageItemListener = pageItemListener
        adapter.setPageItemListener(pageItemListener)
    }

    override fun bind(model: BannerCarouselUiModel) {
        // The configuration is set before the list is submitted, so items bound from this list see
        // the new configuration.
        adapter.setBannerConfiguration(model.bannerConfiguration)
        adapter.submitList(model.banners)

        // The recycler fades in only from the fade-out completion callback, so the banners appear
        // after the shimmer has gone.
        binding.shimmerContainer.fadeOut {
            binding.recyclerBanner.fadeIn()
        }
    }

    override fun inflateLayout(from: LayoutInflater): LayoutBannerCarouselBinding =
        LayoutBannerCarouselBinding.inflate(from, this, true)
}

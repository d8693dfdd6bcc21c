/*
 * Renders a horizontally paged banner carousel. bind sets an adapter over the model's promos,
 * wires a fresh snap helper and the page indicator to the list, and reports promos as they become
 * fully visible. Clicks go to the handler set by onClick, and first sightings go to the one set by
 * onLoad. itemShown clears each promo's firstTime flag, so a promo object is reported at most
 * once, even across binds. The binding comes from create, which must run before bind.
 */
package com.renretix.home.ui.component.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.databinding.LayoutLauncherBannerBinding
import com.renretix.home.module.baseui.viewholder.ItemViewHolder
import com.renretix.home.ui.adapter.LauncherBannerAdapter
import com.renretix.models.models.banner.BannerPromo

internal class LauncherBannerRenderer(

) : ViewRenderer<LauncherBannerViewModel, View>(LauncherBannerViewModel::class) {

    override fun create(parent: ViewGroup): View {
        _binding = LayoutLauncherBannerBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return _binding.root
    }

    private lateinit var _binding: LayoutLauncherBannerBinding
    private var snapHelper = PagerSnapHelper()
    private var onLoad: (BannerPromo) -> Unit = {}
    private var onClick: (BannerPromo) -> Unit = {}

    fun onClick(onClick: (BannerPromo) -> Unit) {
        this.onClick = onClick
    }

    fun onLoad(onLoad: (BannerPromo) -> Unit) {
        this.onLoad = onLoad
    }

    override fun bind(view: View, model: LauncherBannerViewModel, position: Int) {
        val RvLauncherBanner = _binding.rvLauncherBanner
        RvLauncherBanner.adapter = LauncherBannerAdapter(model.promos, ItemViewHolder.ItemClick<BannerPromo> {
            onClick.invoke(it)
        })
        _binding.rvLauncherBanner.apply {
            // Drops the listeners of an earlier bind (its promos', its snap helper's and the
            // indicator's, which attach again below), so only this model's promos are reported.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Once scrolling stops, this finds the first fully visible page. A value
                        // of -1 means there is none, and the size check keeps the index inside
                        // this model's list.
                        val position =
                            (RvLauncherBanner.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        val size = model.promos.size
                        if (position > -1 && size > position) {
                            itemShown(model.promos[position])
                        }
                    }
                }
            })
            // A RecyclerView holds one fling listener, and attaching a snap helper fails while one
            // is set, so the earlier helper's listener is cleared before the new helper attaches.
            onFlingListener = null
            snapHelper = PagerSnapHelper()
        }
        snapHelper.attachToRecyclerView(_binding.rvLauncherBanner)
        _binding.rvIndicator.apply {
            attachToRecyclerView(
                _binding.rvLauncherBanner,
            )
        }
        itemShown(model.promos.firstOrNull())
        // Only exactly one promo hides the indicator; an empty list still shows it.
        _binding.showIndicator = model.promos.size != 1
    }

    private fun itemShown(banner: BannerPromo?) {
        banner?.let {
            if (it.firstTime) {
                it.firstTime = false
                onLoad.invoke(it)
            }
        }
    }
}
